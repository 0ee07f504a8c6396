// Stand-in for QuickSDK's Sdk (a channel sign-in and billing SDK that can't be had here): init
// checks its parameters, exit answers at once, and each lifecycle call is logged under "QuickSDK".
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Sdk
{
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() { return instance; }

	/** Succeeds when both the product code and key are given. */
	public void init(Activity activity, String productCode, String productKey)
	{
		QuickSDK sdk = QuickSDK.getInstance();
		if (productCode != null && !productCode.isEmpty() && productKey != null && !productKey.isEmpty()) {
			sdk.initNotifier.onSuccess();
		} else {
			sdk.initNotifier.onFailed("product code or key is empty", "");
		}
	}

	public void exit(Activity activity)
	{
		Log.d("QuickSDK", "exit");
		QuickSDK.getInstance().exitNotifier.onSuccess();
	}

	public void onCreate(Activity activity) { Log.d("QuickSDK", "onCreate"); }
	public void onStart(Activity activity) { Log.d("QuickSDK", "onStart"); }
	public void onRestart(Activity activity) { Log.d("QuickSDK", "onRestart"); }
	public void onResume(Activity activity) { Log.d("QuickSDK", "onResume"); }
	public void onPause(Activity activity) { Log.d("QuickSDK", "onPause"); }
	public void onStop(Activity activity) { Log.d("QuickSDK", "onStop"); }
	public void onDestroy(Activity activity) { Log.d("QuickSDK", "onDestroy"); }
	public void onNewIntent(Intent intent) { Log.d("QuickSDK", "onNewIntent"); }

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
	{
		Log.d("QuickSDK", "onActivityResult " + requestCode + " " + resultCode);
	}
}
