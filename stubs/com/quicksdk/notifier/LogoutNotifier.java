// Stand-in for QuickSDK's LogoutNotifier callback (the channel SDK can't be had here).
package com.quicksdk.notifier;

public interface LogoutNotifier
{
	void onSuccess();

	void onFailed(String message, String trace);
}
