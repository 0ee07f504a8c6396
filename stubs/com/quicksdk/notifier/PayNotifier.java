// Stand-in for QuickSDK's PayNotifier callback (the channel SDK can't be had here).
package com.quicksdk.notifier;

public interface PayNotifier
{
	void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

	void onFailed(String cpOrderID, String message, String trace);

	void onCancel(String cpOrderID);
}
