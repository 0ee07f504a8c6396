/*
 * Checks, through a real MainActivity, how the helper turns game calls into QuickSDK calls and
 * QuickSDK answers into game messages. User, Payment and QuickSDK are single static instances
 * whose settings outlive a test. So setUp resets the login answer, the paid flag and the
 * exit-dialog flag before it builds a fresh activity. It then clears the message list so that only
 * messages from the test's own calls are compared. loggedIn brings a test to a signed-in state
 * with that list empty again.
 */
package com.dranoro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import com.dranoro.plugins.MainActivity;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JoySdkHelperTest
{
	/**
	 * Each value can be traced in the order asserted below: cpOrderId o-1 becomes cpOrderID,
	 * itemName becomes goodsName, and rid 101 becomes goodsID. Price 6 fills both amount and price
	 * as 6.0, and extension ext becomes extrasParams.
	 */
	private static final String PAY = "{\"serverId\":\"7\",\"serverName\":\"S7\",\"name\":\"Hero\",\"roleId\":\"r1\",\"createRoleTime\":1700000000,"
		+ "\"level\":12,\"vip\":\"3\",\"cpOrderId\":\"o-1\",\"itemName\":\"Gems\",\"price\":6,\"rid\":101,\"itemDes\":\"60 gems\",\"extension\":\"ext\"}";

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private IBaseSdkHelper sdk;

	@Before
	public void setUp()
	{
		User.getInstance().setLoginAnswer(User.LOGIN_SUCCESS);
		Payment.getInstance().setPaid(false);
		QuickSDK.getInstance().setShowExitDialog(false);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		sdk = activity.GetSdkHelper();
		UnityPlayer.messages.clear();
	}

	private void loggedIn()
	{
		sdk.InitSDKWithParam("code", "key");
		sdk.login();
		UnityPlayer.messages.clear();
	}

	/**
	 * Login before any init sends nothing, and so does login after an init with an empty key; only
	 * once init gets both a code and a key does login send loginSuccess.
	 */
	@Test
	public void loginIsIgnoredUntilInitSucceeds()
	{
		sdk.login();
		sdk.InitSDKWithParam("code", "");
		sdk.login();
		assertEquals(List.of(), UnityPlayer.messages);

		sdk.InitSDKWithParam("code", "key");
		sdk.login();
		assertEquals(List.of("loginSuccess"), UnityPlayer.messages);
	}

	@Test
	public void loginSendsTheOutcomeAndKeepsTheAccount()
	{
		// Before any sign-in, the account getters answer empty strings rather than null.
		assertEquals("", sdk.GetSdkUserId());
		assertEquals("", sdk.GetUserName());
		assertEquals("", sdk.GetSDKToken());
		sdk.InitSDKWithParam("code", "key");

		// A cancelled login sends nothing, and a failed one sends loginFail and keeps the user id
		// empty. The later success is appended after it, so the list reads loginFail,
		// loginSuccess.
		User.getInstance().setLoginAnswer(User.LOGIN_CANCELLED);
		sdk.login();
		assertEquals(List.of(), UnityPlayer.messages);
		User.getInstance().setLoginAnswer(User.LOGIN_FAILED);
		sdk.login();
		assertEquals(List.of("loginFail"), UnityPlayer.messages);
		assertEquals("", sdk.GetSdkUserId());

		User.getInstance().setLoginAnswer(User.LOGIN_SUCCESS);
		sdk.login();
		assertEquals(List.of("loginFail", "loginSuccess"), UnityPlayer.messages);
		assertNotEquals("", sdk.GetSdkUserId());
		assertNotEquals("", sdk.GetUserName());
		assertNotEquals("", sdk.GetSDKToken());
	}

	/**
	 * A game-side logout and switchLogin each send onSwitchAccount. A switch made inside the SDK's
	 * own screen sends a third message and replaces the uid and the token, because each new
	 * account takes the next number from User's counter and a fresh random token.
	 */
	@Test
	public void logoutAndSwitchSendOnSwitchAccount()
	{
		loggedIn();
		String uid = sdk.GetSdkUserId();
		String token = sdk.GetSDKToken();
		sdk.logout();
		sdk.switchLogin();
		assertEquals(List.of("onSwitchAccount", "onSwitchAccount"), UnityPlayer.messages);

		User.getInstance().switchAccount(activity);
		assertEquals(3, UnityPlayer.messages.size());
		assertNotEquals(uid, sdk.GetSdkUserId());
		assertNotEquals(token, sdk.GetSDKToken());
	}

	/**
	 * When unpaid, Pay still hands Payment the order and the role but sends the game nothing; when
	 * paid, it sends only paySuccess. Renaming rid stops Pay before Payment is reached: the old
	 * order object stays, a toast starting with 调用充值失败 shows, and no message is added.
	 */
	@Test
	public void payHandsTheOrderOnAndSendsOnlyPaySuccess() throws Exception
	{
		loggedIn();
		sdk.Pay(PAY);
		assertEquals(List.of(), UnityPlayer.messages);
		assertEquals("{cpOrderID=o-1, goodsName=Gems, count=1, amount=6.0, goodsID=101, goodsDesc=60 gems, price=6.0, extrasParams=ext}",
			Payment.getInstance().getOrderInfo().toString());
		assertTrue(Payment.getInstance().getGameRoleInfo().toString().startsWith(
			"{serverID=7, serverName=S7, gameRoleName=Hero, gameRoleID=r1, roleCreateTime=1700000000, gameUserLevel=12, vipLevel=3,"));

		Payment.getInstance().setPaid(true);
		sdk.Pay(PAY);
		assertEquals(List.of("paySuccess"), UnityPlayer.messages);

		Object order = Payment.getInstance().getOrderInfo();
		sdk.Pay(PAY.replace("\"rid\"", "\"ridx\""));
		assertSame(order, Payment.getInstance().getOrderInfo());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("调用充值失败"));
		assertEquals(List.of("paySuccess"), UnityPlayer.messages);
	}

	/**
	 * A create-role report with serverID "12", a role id and a null vipLevel fills every other
	 * field. Text fields become empty, numbers and the null become 0, and the party, profession
	 * and friend-list names become 无.
	 */
	@Test
	public void roleReportsFilterTypesAndFillDefaults() throws Exception
	{
		sdk.SubmitExtraData("{\"serverID\":\"12\",\"roleID\":\"r1\",\"vipLevel\":null}", IBaseSdkHelper.TYPE_CREATE_ROLE);
		GameRoleInfo role = User.getInstance().getGameRoleInfo();
		assertTrue(User.getInstance().isCreateRole());
		assertEquals("{serverID=12, serverName=, gameRoleName=, gameRoleID=r1, gameBalance=0, vipLevel=0, gameUserLevel=0, partyName=无, "
			+ "roleCreateTime=0, partyId=0, gameRoleGender=0, gameRolePower=0, partyRoleId=0, partyRoleName=无, professionId=0, "
			+ "profession=无, friendlist=无}", role.toString());

		// A select-server report, a download-start report and an enter-game report whose serverID
		// is the text S1 all leave the stored role object untouched.
		sdk.SubmitExtraData("{\"serverID\":1}", IBaseSdkHelper.TYPE_SELECT_SERVER);
		sdk.SubmitExtraData("{\"serverID\":1}", IBaseSdkHelper.TYPE_DOWNLOAD_RESOURCE_START);
		sdk.SubmitExtraData("{\"serverID\":\"S1\"}", IBaseSdkHelper.TYPE_ENTER_GAME);
		assertSame(role, User.getInstance().getGameRoleInfo());

		// A level-up report replaces the role with isCreate false, and the number 1 arrives as the
		// text 1.
		sdk.SubmitExtraData("{\"serverID\":1}", IBaseSdkHelper.TYPE_LEVEL_UP);
		assertFalse(User.getInstance().isCreateRole());
		assertTrue(User.getInstance().getGameRoleInfo().toString().startsWith("{serverID=1,"));
	}

	@Test
	public void exitAsksFirstUnlessTheChannelHasItsOwnDialog() throws Exception
	{
		// With no channel dialog, the helper asks first in a dialog titled 退出; its negative button
		// closes it and the activity keeps running.
		sdk.exit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		ShadowAlertDialog.reset();
		// Called from a thread other than the main one, exit still shows its dialog once the main
		// looper idles, so the dialog work is posted to the main thread.
		Thread game = new Thread(sdk::exit);
		game.start();
		game.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

		sdk.exit();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());

		// The previous activity is finishing, so setUp builds a new one and restores the flags
		// before the channel-dialog case.
		setUp();
		ShadowAlertDialog.reset();
		QuickSDK.getInstance().setShowExitDialog(true);
		// When the channel shows its own exit dialog, the helper shows none and the activity
		// finishes at once.
		sdk.exit();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(activity.isFinishing());
	}

	/**
	 * Drives every forwarded callback, then compares the set of first words logged under QuickSDK
	 * with the nine Sdk lifecycle calls; the set drops both repeats and order.
	 */
	@Test
	public void lifecycleReachesTheSdk()
	{
		controller.newIntent(new Intent("again"));
		activity.startActivityForResult(new Intent("pick"), 7);
		shadowOf(activity).receiveResult(new Intent("pick"), Activity.RESULT_OK, null);
		controller.configurationChange(new Configuration());
		controller.pause().stop().restart().start().resume().pause().stop().destroy();

		Set<String> calls = new TreeSet<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QuickSDK")) {
			// Only the first word is kept because onActivityResult also logs its codes, for
			// example onActivityResult 7 -1 for request 7 with RESULT_OK.
			calls.add(item.msg.split(" ")[0]);
		}
		assertEquals(new TreeSet<String>(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onNewIntent", "onActivityResult",
			"onStop", "onRestart", "onDestroy")), calls);
	}

	/**
	 * These queries return fixed values, and the privacy, account-centre and online-time calls
	 * send the game nothing.
	 */
	@Test
	public void channelQueriesAnswerAsWritten()
	{
		JoySdkHelper helper = (JoySdkHelper) sdk;
		assertEquals(0, helper.GetChannelId());
		assertEquals(0, helper.GetSubChannelID());
		assertEquals("", helper.GetSubChannelSubName());
		assertEquals(0, helper.GetUserId());
		assertEquals(1, helper.GetEvn());
		assertEquals("", helper.GetSdkExtension());
		assertEquals("", helper.GetSDKVersionCode());
		assertEquals(0, helper.isSupportFunc("any"));
		assertEquals(1, helper.isSupportExit());
		assertEquals(1, helper.IsSupportSwitchLogin());
		assertEquals("", helper.GetCommonInfo());
		helper.SetPrivaryStatu(true);
		helper.ShowAccountCenter();
		helper.PushOnlineTime(60);
		assertEquals(List.of(), UnityPlayer.messages);
	}
}
