// Stand-in for QuickSDK's User (a channel sign-in service that can't be had here). Its login screen
// signs in a new stand-in account each time, unless a run sets it to fail or to be cancelled;
// switchAccount plays an account switch made in that screen.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User
{
	public static final int LOGIN_SUCCESS = 0;
	public static final int LOGIN_FAILED = 1;
	public static final int LOGIN_CANCELLED = 2;

	private static final User instance = new User();

	private int loginAnswer = LOGIN_SUCCESS;
	private int accounts = 0;
	private GameRoleInfo gameRoleInfo;
	private boolean createRole;

	public static User getInstance() { return instance; }

	public void login(Activity activity)
	{
		QuickSDK sdk = QuickSDK.getInstance();
		if (loginAnswer == LOGIN_FAILED) {
			sdk.loginNotifier.onFailed("login failed", "");
		} else if (loginAnswer == LOGIN_CANCELLED) {
			sdk.loginNotifier.onCancel();
		} else {
			sdk.loginNotifier.onSuccess(newAccount());
		}
	}

	public void logout(Activity activity)
	{
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate)
	{
		gameRoleInfo = role;
		createRole = isCreate;
	}

	/** What the login screen answers next: LOGIN_SUCCESS, LOGIN_FAILED or LOGIN_CANCELLED. */
	public void setLoginAnswer(int answer) { loginAnswer = answer; }

	/** Plays an account switch made in the SDK's own screen. */
	public void switchAccount(Activity activity)
	{
		QuickSDK.getInstance().switchAccountNotifier.onSuccess(newAccount());
	}

	public GameRoleInfo getGameRoleInfo() { return gameRoleInfo; }

	public boolean isCreateRole() { return createRole; }

	private UserInfo newAccount()
	{
		String uid = String.valueOf(10000 + ++accounts);
		return new UserInfo(uid, "player" + uid, UUID.randomUUID().toString());
	}
}
