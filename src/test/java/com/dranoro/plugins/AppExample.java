/*
 * Plays a full session and prints it instead of asserting anything. It opens the package's
 * launcher activity, runs the main looper until that screen has started MainActivity, and builds
 * MainActivity from the recorded intent. It then drives the helper through init, login, a role
 * report, a payment and exit. After each call, print shows the messages the game got since the
 * previous print and what User or Payment was handed.
 */
package com.dranoro.plugins;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dranoro.sdk.IBaseSdkHelper;
import com.dranoro.sdk.SplashActivity;
import com.quicksdk.Payment;
import com.quicksdk.User;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app in its Android host as the launcher does, then makes the game's calls and prints
 * what the game received and what the stand-ins were handed. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample
{
	@Test
	public void run() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		System.out.println("started: " + splash.getClass().getName());
		// Robolectric runs delayed posts only as looper time moves; five seconds lets the splash's
		// timed step start the next activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

		Intent next = shadowOf(splash).getNextStartedActivity();
		// Robolectric records started activities but does not launch them, so MainActivity is
		// built here from that recorded intent.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		System.out.println("started: " + main.getClass().getName() + " (splash finished: " + splash.isFinishing() + ")");
		IBaseSdkHelper sdk = main.GetSdkHelper();

		// Init must succeed before login does anything, and it needs both the code and the key to
		// be non-empty.
		sdk.InitSDKWithParam("product-code", "product-key");
		sdk.login();
		print("login", "user " + sdk.GetSdkUserId() + " " + sdk.GetUserName() + " token " + sdk.GetSDKToken());

		sdk.SubmitExtraData("{\"serverID\":1,\"serverName\":\"S1\",\"roleID\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"10\"}", IBaseSdkHelper.TYPE_ENTER_GAME);
		print("SubmitExtraData", "User got " + User.getInstance().getGameRoleInfo() + ", new role: " + User.getInstance().isCreateRole());

		sdk.Pay("{\"serverId\":\"1\",\"serverName\":\"S1\",\"name\":\"Hero\",\"roleId\":\"r1\",\"createRoleTime\":1700000000,\"level\":10,"
			+ "\"vip\":\"0\",\"cpOrderId\":\"order-1\",\"itemName\":\"Gems\",\"price\":6,\"rid\":101,\"itemDes\":\"60 gems\",\"extension\":\"\"}");
		// Payment answers unpaid unless setPaid(true) was called, so the game gets no message
		// here.
		print("Pay", "Payment got " + Payment.getInstance().getOrderInfo());

		sdk.exit();
		// With no channel exit dialog the helper shows its own; pressing its positive button and
		// idling the looper lets the activity finish.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		print("exit", "MainActivity finishing: " + main.isFinishing());
	}

	private static void print(String call, String handed)
	{
		System.out.println(call + ": game received " + UnityPlayer.messages + "; " + handed);
		// Clearing keeps each print to the messages its own call caused.
		UnityPlayer.messages.clear();
	}
}
