// Stand-in for QuickSDK's ExitNotifier callback (the channel SDK can't be had here).
package com.quicksdk.notifier;

public interface ExitNotifier
{
	void onSuccess();

	void onFailed(String message, String trace);
}
