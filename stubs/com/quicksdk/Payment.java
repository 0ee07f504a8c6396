// Stand-in for QuickSDK's Payment (a channel billing service that can't be had here). It keeps the
// order and role it is handed and answers unpaid, unless a test's own call has set it paid.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

public class Payment
{
	private static final Payment instance = new Payment();

	private boolean paid = false;
	private OrderInfo orderInfo;
	private GameRoleInfo gameRoleInfo;

	public static Payment getInstance() { return instance; }

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role)
	{
		orderInfo = order;
		gameRoleInfo = role;
		if (paid) {
			QuickSDK.getInstance().payNotifier.onSuccess(UUID.randomUUID().toString(), order.getCpOrderID(), "");
		} else {
			QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(), "unpaid", "");
		}
	}

	/** Only a test's own call may set the payment paid. */
	public void setPaid(boolean isPaid) { paid = isPaid; }

	public OrderInfo getOrderInfo() { return orderInfo; }

	public GameRoleInfo getGameRoleInfo() { return gameRoleInfo; }
}
