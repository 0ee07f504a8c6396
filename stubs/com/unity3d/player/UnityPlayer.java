// Stand-in for Unity's player (the game engine is not part of this project): UnitySendMessage
// logs each message and keeps its text, so that a run can read what the game received.
package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer
{
	/**游戏收到的消息，按顺序**/
	public static final List<String> messages = new ArrayList<String>();

	/**
	 * Unity's version calls the GameObject's method; this one only logs and records.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		Log.d("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
		messages.add(message);
	}
}
