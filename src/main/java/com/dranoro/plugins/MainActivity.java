/*
 * Hosts the game and owns its SDK helper: onCreate builds a JoySdkHelper, gives it this activity
 * and starts it. Every later lifecycle, intent, result, configuration, focus and permission
 * callback then goes to that helper after the base class has run, except onDestroy, where the
 * helper goes first. Each activity instance builds its own helper, so a recreated activity starts
 * a new one.
 */
package com.dranoro.plugins;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dranoro.sdk.IBaseSdkHelper;
import com.dranoro.sdk.JoySdkHelper;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's activity. It creates the SDK helper, starts the SDK and forwards its own callbacks
 * to the helper. The game reaches the helper through GetSdkHelper and hears back through
 * UnitySendMessage.
 */
public class MainActivity extends UnityPlayerActivity
{
	/**接收SDK消息的游戏对象及方法**/
	private static final String UNITY_OBJECT = "SdkManager";
	private static final String UNITY_METHOD = "OnSdkMessage";

	/**
	 * Null until onCreate; the forwarding methods below use it unchecked and rely on Android
	 * calling onCreate before any of them.
	 */
	private IBaseSdkHelper _sdkHelper = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		_sdkHelper = new JoySdkHelper();
		_sdkHelper.SetActivity(this);
		_sdkHelper.InitSdk();
	}

	/**
	 * 游戏获取SDK接口
	 */
	public IBaseSdkHelper GetSdkHelper()
	{
		// Returns the helper built by this instance's onCreate, or null before it has run.
		return _sdkHelper;
	}

	/**
	 * 向游戏发送SDK事件
	 */
	public void UnitySendMessage(String event)
	{
		// Only the event text reaches the game, so an event such as loginSuccess carries no
		// account data; the game reads that back through the helper's getters.
		UnityPlayer.UnitySendMessage(UNITY_OBJECT, UNITY_METHOD, event);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		_sdkHelper.onStart();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		_sdkHelper.onRestart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		_sdkHelper.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		_sdkHelper.onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		_sdkHelper.onStop();
	}

	@Override
	protected void onDestroy()
	{
		// The helper shuts down before super.onDestroy, while the activity is still whole.
		_sdkHelper.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		_sdkHelper.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		_sdkHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// Android calls this only for changes the manifest says the activity handles; any other
		// change recreates the activity, and the new instance builds a new helper.
		_sdkHelper.onConfigurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		_sdkHelper.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		_sdkHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
