package com.dranoro.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import org.json.JSONException;

/**
 * Contract for a channel SDK wrapper. The lifecycle methods at the end mirror the Activity
 * callbacks of the same name and are forwarded from the host activity.
 */
public interface IBaseSdkHelper{

	/**
	 * These are the type values for SubmitExtraData. Keep the numbering, because an implementation
	 * may filter by range (JoySdkHelper drops everything above TYPE_EXIT_GAME).
	 */
	int TYPE_SELECT_SERVER = 1;
	/**创建角色**/
	int TYPE_CREATE_ROLE = 2;
	/**进入游戏**/
	int TYPE_ENTER_GAME = 3;
	/**升级游戏**/
	int TYPE_LEVEL_UP = 4;
	/**退出游戏**/
	int TYPE_EXIT_GAME = 5;
	
	/**开始下载资源**/
	int TYPE_DOWNLOAD_RESOURCE_START = 6;
	/**下载完成**/
	int TYPE_DOWNLOAD_RESOURCE_END = 7;
	/**vip等级提升**/
	int TYPE_VIP_LEVEL_UP = 8;
	/**完成引导**/
	int TYPE_FINISH_GUIDE = 9;
	/**自定义**/
	int TYPE_TAIYOU_CUSTOM = 10;
	/**成就解锁**/
	int TYPE_ACHIVEMENT_UNLOCK = 11;		
	
	/**
	 * 获取渠道号
	 * @return
	 */
	public int GetChannelId();
	
	/**
	 * 获取子渠道ID
	 * @return
	 */
	public int GetSubChannelID();
	
	/**
	 * 获取子渠道详细信息
	 * @return
	 */
	public String GetSubChannelSubName();
	
	/**
	 * 获取帐号ID
	 * @return
	 */
	public int GetUserId();
	
	/**
	 * 获取用户名
	 * @return
	 */
	public String GetUserName();
	
	/**
	 * 获取SdkUserId
	 * @return
	 */
	public String GetSdkUserId();
	
	/**
	 * 获取用户Token
	 * @return
	 */
	public String GetSDKToken();
	
	/**
	 * 获取SdkVersionCode
	 * @return
	 */
	public String GetSDKVersionCode();
	
	/**
	 * 获取游戏环境1：正式，2：测试
	 * @return
	 */
	public int GetEvn();
	
	/**
	 * 获取SDK附加数据
	 * @return
	 */
	public String GetSdkExtension();
	
	/**
	 * 功能是否支持
	 * @return
	 * 0:当参数modTag不被支持返回0;
	 * 1:当参数modTag被支持返回1;
	 * 2:多账号切换(有工具条)返回2;
	 * 3:多账号切换(无工具条)返回3;
	 */
	public int isSupportFunc(String modTag);
	
	/**
	 * 是否支持直接退出
	 * @return
	 * 0:不直接退出
	 * 1:直接退出
	 * 
	 */
	public int isSupportExit();
	
	/**
	 * 是否支持切换账号
	 * @return
	 */
	public int IsSupportSwitchLogin();
	
	/**
	 * 显示账号中心
	 */
	public void ShowAccountCenter();
	
	/**
	 * 设置隐私协议状态
	 * @param isAccept
	 */
	public void SetPrivaryStatu(boolean isAccept);	
	
	/**
	 * SDK初始化
	 */
	public void InitSdk();
	
	/**
	 * SDK后台配置数据初始化
	 */
	public void InitSDKWithParam(String productCode, String productKey);
	
	
	/**
	 * Call this before InitSdk, login or any lifecycle forwarding. JoySdkHelper casts the argument
	 * to MainActivity, so any other Context fails there.
	 */
	public void SetActivity(Context activity);
	
	/**
	 * 登录
	 */
	public void login();

	/**
	 * 切换登录
	 */
	public void switchLogin();
	
	/**
	 * 退出
	 */
	public void exit();

	/**
	 * 登出
	 */
	public void logout();
	
	/**
	 * 上传账号数据
	 * @param json
	 * @param type
	 * @throws JSONException
	 */
	public void SubmitExtraData(String json, int type) throws JSONException;
	
	/**
	 * 支付
	 * @param payTag
	 * @throws JSONException
	 */
	public void Pay(String payTag) throws JSONException;
	
	/**
	 * Called from the host activity's own callback; an implementation may leave it empty.
	 */
	public void onWindowFocusChanged(boolean hasFocus);
	
	public void onActivityResult(int requestCode, int resultCode, Intent data);
	
	public void onConfigurationChanged(Configuration config);
	
	public void onNewIntent(Intent intent);
	
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
	
	public void onResume();

	public void onPause();

	public void onStop();

	public void onDestroy();

	public void onStart();

	public void onRestart();
}
