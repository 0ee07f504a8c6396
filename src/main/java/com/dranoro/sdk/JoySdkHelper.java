/*
 * Connects the game's IBaseSdkHelper calls to the QuickSDK library, using the activity passed to
 * SetActivity for almost every SDK call and posting many of those calls to its UI thread.
 * InitSDKWithParam starts SDK initialization, and InitSdk registers the notifiers through which
 * the SDK reports init, login, logout, account-switch, payment and exit results. Init success sets
 * the flag that login checks. Login and account-switch results are stored in _userInfo, which the
 * token, name and uid getters read, and outcomes reach the game as message names passed to the
 * activity's UnitySendMessage. Pay and SubmitExtraData convert JSON strings from the game into
 * role and order objects for the SDK.
 */
package com.dranoro.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.Toast;

import com.dranoro.plugins.MainActivity;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class JoySdkHelper implements IBaseSdkHelper
{
	/**选择服务器**/
	public static final int TYPE_SELECT_SERVER = 1;
	/**创建角色**/
	public static final int TYPE_CREATE_ROLE = 2;
	/**进入游戏**/
	public static final int TYPE_ENTER_GAME = 3;
	/**升级游戏**/
	public static final int TYPE_LEVEL_UP = 4;
	/**退出游戏**/
	public static final int TYPE_EXIT_GAME = 5;
	
	/**
	 * Set by SetActivity; the SDK-facing methods use it without a null check, so SetActivity must
	 * run before them.
	 */
	private MainActivity _context = null;
	private boolean _isLogOut = false;
	/**
	 * Set true when a login is requested and when login succeeds, and false when login fails or is
	 * cancelled.
	 */
	private boolean _isLogining = false;
	/**
	 * Only the init notifier sets this, on success; login does nothing while it is false, so a
	 * login requested before then is dropped, not queued.
	 */
	private boolean _isSDKInitSuccess = false;
	/**
	 * Holds the last user from login or an account switch; a logout clears it. While it is null,
	 * the token, name and id getters return "".
	 */
	private UserInfo _userInfo = null;
	
	public void SetActivity(Context activity){
	   // The cast throws ClassCastException unless the context is a MainActivity, whose
	   // UnitySendMessage and finish the notifiers use.
	   _context = (MainActivity)activity;
	}
   
	public void InitSDKWithParam(final String productCode, final String productKey){
		// Posted to the UI thread; the outcome comes back through the InitNotifier that InitSdk
		// registers.
		_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d("Unity", "--------------> init sdk ");
				Sdk.getInstance().init(_context, productCode, productKey);
			}
		});
	}
	
	public int isSupportExit(){
		// 1 is "exit directly" in the interface's 0/1 scheme.
		return 1;
	}
	
	public int isSupportFunc(String tag){
		// Every tag is reported as unsupported (0).
		return 0;
	}
	
	public int IsSupportSwitchLogin(){
		// 1 means switching is supported; switchLogin carries it out through a logout.
		return 1;
	}
	
	public void ShowAccountCenter(){
	}
	
	public int GetEvn(){
		// 1 is the production environment in the interface's 1/2 scheme.
		return 1;
	}
	
	/**
	 * Always 0; the SDK's user id is a string, returned by GetSdkUserId.
	 */
	public int GetUserId(){
		return 0;
	}
	
	public int GetSubChannelID(){
		return 0;
	}
	
	
	public String GetSdkExtension(){
		return "";
	}
	
	public String GetSubChannelSubName(){
		return "";
	}
	
	public String GetSDKVersionCode(){
		return "";
	}
	
   /**
    * sdk的初始化，在启动Activity的OnCreate()方法中调用
    */
	public void InitSdk()
	{		
		_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Passes the activity's creation to the SDK before any notifier is registered.
				Sdk.getInstance().onCreate(_context);

				QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
					@Override
					public void onSuccess() {
						// login reads this flag, so every login call before this callback runs is
						// ignored.
						_isSDKInitSuccess = true;
						Log.d("Unity", "onSuccess: sdk init");
					};

					@Override
					public void onFailed(String arg0, String arg1) {
						Log.d("Unity", "onFailed: sdk init");
					};
				});

				QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

					@Override
					public void onSuccess(UserInfo userInfo) {
						// Stores the user for the token, name and uid getters, then sends the game
						// "loginSuccess".
						_userInfo = userInfo;
						_isLogining = true;
						_context.UnitySendMessage("loginSuccess");

						Log.d("Unity", "onSuccess: sdk login");

					}
					@Override
					public void onFailed(String arg0, String arg1) {
						// Failure sends "loginFail"; a cancel below clears the flag but sends the
						// game no message.
						_isLogining = false;
						_context.UnitySendMessage("loginFail");
						Log.d("Unity", "onFailed: sdk login");
					}
					@Override
					public void onCancel() {
						_isLogining = false;
						Log.d("Unity", "onCancel: sdk login");
					}
				});

				QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
					@Override
					public void onSuccess() {
						// After this the getters return "", and the game gets the same
						// "onSwitchAccount" name that a completed account switch sends.
						_userInfo = null;
						_context.UnitySendMessage("onSwitchAccount");
					}

                    // A failed logout leaves _userInfo as it was and sends the game nothing.
                    @Override
                    public void onFailed(String s, String s1) {

                    }
                });
				
				QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
					@Override
					public void onSuccess(UserInfo userInfo) {
					    // The stored user is replaced directly by the new account, with no logout
					    // step in between.
					    _userInfo = userInfo;
					    _context.UnitySendMessage("onSwitchAccount");
					}

                    @Override
                    public void onFailed(String s, String s1) {

                    }

                    @Override
                    public void onCancel() {
                    }
                });
				
				
				QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
					@Override
					public void onSuccess(String arg0, String arg1, String arg2) {
						// Only success reaches the game; failed and cancelled payments send it no
						// message.
						_context.UnitySendMessage("paySuccess");
					}

					@Override
					public void onFailed(String arg0, String arg1, String arg2) {
						// 充值失败
					}

					@Override
					public void onCancel(String arg0) {
						// 取消支付
					}
				});
				
				QuickSDK.getInstance().setExitNotifier(new ExitNotifier(){
					@Override
					public void onSuccess() {
					     
					      // Once the SDK confirms exit, the activity is finished; exit() is the
					      // path that leads here.
					      if(_context != null){
						      _context.finish();
						   }
					}

                    @Override
                    public void onFailed(String s, String s1) {

                    }
                });
			}
		});
	}
	/**
	 * sdk的onstart()方法，在启动Activity的OnStart()方法中调用
	 * */
	public void onStart()
	{
		Log.d("Unity", "--------> onStart");
		// Unlike onStop, onDestroy, onRestart and onNewIntent, this method, onPause and onResume
		// call the SDK on the caller's thread instead of posting to the UI thread.
		Sdk.getInstance().onStart(_context);
	}
	/**
	 * sdk的onpause()方法，在启动Activity的OnPasue()方法中调用
	 * */
	public void onPause()
	{
		Log.d("Unity", "--------> onPause");
		Sdk.getInstance().onPause(_context);
	}
	/**
	 * sdk的onResume()方法，在启动Activity的OnResume()方法中调用
	 * */
	public void onResume()
	{
		Log.d("Unity", "--------> onResume");
		Sdk.getInstance().onResume(_context);
	}
	
	/**
	 * sdk的onNewIntent()方法，在启动Activity的OnNewIntent()方法中调用
	 * */
	public void onNewIntent(final Intent newIntent)
	{
		// Posted to the UI thread, so the SDK receives the intent after this method returns.
		_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Sdk.getInstance().onNewIntent(newIntent);
			}
		});
	}
	/**
	 * sdk的onStop()方法，在启动Activity的OnStop()方法中调用
	 * */
	public void onStop()
	{
		_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Sdk.getInstance().onStop(_context);
			}
		});
	}
	/**
	 * sdk的onDestroy()方法，在启动Activity的OnDestroy()方法中调用
	 * */
	public void onDestroy()
	{
		_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Sdk.getInstance().onDestroy(_context);
			}
		});
	}
	/**
	 * sdk的onRestart()方法，在启动Activity的OnRestart()方法中调用
	 * */
	public void onRestart()
	{
		_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Sdk.getInstance().onRestart(_context);
			}
		});
	}

	/**
	 * 登陆
	 * */
	public void login()
	{
		Log.d("Unity", "Login, _isSDKInitSuccess:" + _isSDKInitSuccess);
		// If init has not succeeded, the call is dropped and no LoginNotifier result will follow.
		if (_isSDKInitSuccess) {
			_context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// 结果将通过 LoginNotifier 返回
					User.getInstance().login(_context);
				}
			});

			// Set right after posting, before the SDK has shown any login screen.
			_isLogining = true;
		}
	}

	public void switchLogin()
	{
		_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Switching is done as a logout, so the result arrives through the LogoutNotifier,
				// which clears the user and sends "onSwitchAccount".
				User.getInstance().logout(_context);
			}
		});
	}
	
	/**
	 * 充值
	 * */
	public void Pay(String data) throws JSONException {
		try {
			
			// A missing or non-numeric key already throws inside the log statement below, so the
			// catch runs and no payment is started.
			JSONObject json = new JSONObject(data);
			Log.d("Unity", "SubmitExtraData " +
			"\nsetServerID ------------------>" + json.getString("serverId") +
			"\nsetServerName ------------------>" + json.getString("serverName") +
			"\nsetGameRoleName ------------------>" + json.getString("name") +
			"\nsetGameRoleID ------------------>" + json.getString("roleId") +
			"\nsetRoleCreateTime ------------------>" + String.valueOf(json.getLong("createRoleTime")) + 
			"\nsetGameUserLevel ------------------>" + String.valueOf(json.getInt("level")) +
			"\nsetVipLevel ------------------>" + json.getString("vip") +
			
			"\nOrderInfo ------------------------------------------------" + 
			"\nsetCpOrderID ------------------>" + json.getString("cpOrderId") +
			"\nsetGoodsName ------------------>" + json.getString("itemName") +
			"\nsetCount ------------------>1" + 
			"\nsetAmount ------------------>" + json.getInt("price") +
			"\nsetGoodsID ------------------>" + String.valueOf(json.getInt("rid")) +
			"\nsetGoodsDesc ------------------>" + json.getString("itemDes") +
			"\nsetPrice ------------------>" + json.getInt("price") +
			"\nsetExtrasParams ------------------>" + json.getString("extension")) ;
			 
			// The payment JSON uses its own keys (serverId, name, roleId), which differ from the
			// ones SubmitExtraData reads (serverID, roleName, roleID).
			final GameRoleInfo gameRoleInfo = new GameRoleInfo();
			gameRoleInfo.setServerID(json.getString("serverId")); // 设置区服id
			gameRoleInfo.setServerName(json.getString("serverName")); // 设置区服名称
			gameRoleInfo.setGameRoleName(json.getString("name")); // 角色名称
			gameRoleInfo.setGameRoleID(json.getString("roleId")); // 角色id
			gameRoleInfo.setRoleCreateTime(String.valueOf(json.getLong("createRoleTime"))); // 角色创建时间
			gameRoleInfo.setGameUserLevel(String.valueOf(json.getInt("level"))); // 角色等级
			gameRoleInfo.setVipLevel(json.getString("vip")); //VIP等级
			gameRoleInfo.setGameBalance("0"); // 当前角色余额
			gameRoleInfo.setPartyName(""); // 工会/帮派
			
			final OrderInfo orderInfo = new OrderInfo();
			orderInfo.setCpOrderID(json.getString("cpOrderId"));
			orderInfo.setGoodsName(json.getString("itemName"));
			orderInfo.setCount(1);// 不可修改
			// Amount and price are both read from "price", and count is fixed at 1: a price of 6
			// gives amount 6, price 6 and count 1.
			orderInfo.setAmount(json.getInt("price"));
			orderInfo.setGoodsID(String.valueOf(json.getInt("rid")));
			orderInfo.setGoodsDesc(json.getString("itemDes"));
			orderInfo.setPrice(json.getInt("price"));
			orderInfo.setExtrasParams(json.getString("extension"));

			// Both objects are built on the calling thread and only the pay call is posted; the
			// result returns through the PayNotifier.
			_context.runOnUiThread(new Runnable() {
		         @Override
		         public void run() {
		     		Payment.getInstance().pay(_context, orderInfo, gameRoleInfo); // 打开充值界面
		         }
		       }); 				

		} catch (final Exception e) {
			// The game receives no payment event on this path, only the toast, shown on the UI thread.
			_context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(_context, "调用充值失败" + e, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
		
	/**
	 * 提交用户游戏登录后的角色等信息
	 * 没有可以传""
	 * 
	 */
	public void SubmitExtraData(String msg, int exType) throws JSONException {
		
		Log.d("Unity", "SubmitExtraData上传数据 检查前 type:" + exType);
		// Returns for TYPE_SELECT_SERVER and any type above TYPE_EXIT_GAME. For example, type 8 is
		// dropped, types 2 to 5 go on, and zero or negative values also pass.
		if (exType > TYPE_EXIT_GAME || exType == TYPE_SELECT_SERVER) {
			return;
		}
	   
	    try {
			// isNull is true for a missing key as well as a JSON null, so absent fields fall back
			// to defaults. Fields read with getInt or getLong still throw on non-numeric text such
			// as serverID "s1"; the catch only logs that, and nothing is submitted.
			JSONObject json = new JSONObject(msg);
			
	    	// For example, {"serverID":3,"roleName":"Ann"} gives server id "3", role name "Ann",
	    	// role id "", VIP level and role level "0", and guild name "无".
	    	final GameRoleInfo gameRoleInfo = new GameRoleInfo();
			// 此处的内容请严格按照获取到的内容填写注意大小写
			// 游戏区服ID，必传，值为int/String类型
			gameRoleInfo.setServerID(json.isNull("serverID") ? "" : String.valueOf(json.getInt("serverID")));
			// 游戏区服名称，必传，值为String类型
			gameRoleInfo.setServerName(json.isNull("serverName") ? "" : json.getString("serverName"));
			// 游戏角色名，必传，值为String类型
			gameRoleInfo.setGameRoleName(json.isNull("roleName") ? "" : json.getString("roleName"));
			// 游戏角色ID，必传，值为String类型
			gameRoleInfo.setGameRoleID(json.isNull("roleID") ? "" : json.getString("roleID"));
			// 当前角色余额，必传，值为int/String类型
			gameRoleInfo.setGameBalance("0");
			// VIP等级，必传，值为int/String类型
			gameRoleInfo.setVipLevel(json.isNull("vipLevel") ? "0" : String.valueOf(json.getInt("vipLevel")));
			// 游戏角色等级，必传，值为int/String类型
			gameRoleInfo.setGameUserLevel(json.isNull("roleLevel") ? "0" : json.getString("roleLevel"));
			// 工会/帮派，必传，值为String类型
			gameRoleInfo.setPartyName(json.isNull("guildName") ? "无" : json.getString("guildName"));
			// 角色创建时间，必传，值为int/String类型
			gameRoleInfo.setRoleCreateTime(json.isNull("createRoleTime") ? "0" : String.valueOf(json.getLong("createRoleTime")));
			// 帮派ID，必传，值为String类型
			gameRoleInfo.setPartyId("0");
			// 角色性别，必传，值为String类型
			gameRoleInfo.setGameRoleGender("0");
			// 角色战力，必传，值为int/String类型
			gameRoleInfo.setGameRolePower(json.isNull("power") ? "0" : String.valueOf(json.getInt("power")));
			// 角色在工会／帮派的角色id,必传，值为String类型。
			gameRoleInfo.setPartyRoleId(json.isNull("guildRoleId") ? "0" : String.valueOf(json.getInt("guildRoleId")));
			// 角色在工会／帮派的角色名, 必传，值为String类型。
			gameRoleInfo.setPartyRoleName(json.isNull("guildRoleName") ? "无" : json.getString("guildRoleName"));
			// 职业id
			gameRoleInfo.setProfessionId(json.isNull("career") ? "0" : String.valueOf(json.getInt("career")));
			// 职业名称
			gameRoleInfo.setProfession(json.isNull("carerName") ? "无" : json.getString("carerName"));
			// 角色的是否有关系链, 必传，值为String类型	
			gameRoleInfo.setFriendlist("无");
			
			_context.runOnUiThread(new Runnable() {
		         @Override
		         public void run() {
		        	 // 创建角色时上报为新角色，其余类型上报为角色数据更新
		 			User.getInstance().setGameRoleInfo(_context, gameRoleInfo, exType == TYPE_CREATE_ROLE);
		          }
		     }); 
			
			// Logged as soon as the call is posted, before the SDK has handled it.
			Log.d("Unity", "上传数据 type:" + exType);
		} catch (Exception e) {
			Log.d("Unity", "上传数据失败" + e.toString());
		}
	}

	/**
	 * 登出（切换账号的注销） *
	 */
	public void logout() {
		// This is the same SDK call that switchLogin makes.
		_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 结果将通过 LogoutNotifier 返回
				User.getInstance().logout(_context);
			}
		});
	}
	/**
	 * 退出 *
	 */
	public void exit()
	{
		// If the SDK supplies its own exit dialog, exit is called directly; otherwise a local
		// confirmation dialog comes first, and its cancel button just closes it.
		if(QuickSDK.getInstance().isShowExitDialog())
		{
			_context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
				           Sdk.getInstance().exit(_context);
				    }
			});
		}
		else
		{
			// The dialog is built and shown on the UI thread, whichever thread the game calls from.
			_context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					new AlertDialog.Builder(_context).setTitle("退出").setMessage("是否退出游戏?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The click handler already runs on the UI thread; posting only delays
							// the exit call until the handler returns.
							_context.runOnUiThread(new Runnable() {
								@Override
								public void run() {
								           Sdk.getInstance().exit(_context);
								 }
							 });
						}
					}).setNegativeButton("取消", null).show();
				}
			});
		}
	}

	/**
	 * 获取用户Token
	 * @return
	 */
	public String GetSDKToken()
	{
		if(_userInfo==null){
		   return "";
		}
		
		return _userInfo.getToken();
	}

	/**
	 * 获取用户名
	 * @return
	 */
	public String GetUserName()
	{
	    if(_userInfo==null){
		   return "";
		}
	
		return _userInfo.getUserName();
	}
	
	/**
	 * 获取SdkUserId
	 * @return
	 */
	public String GetSdkUserId(){
	   if(_userInfo==null){
		  return "";
		}
		return _userInfo.getUID();
	}
	
	/**
	 * 设置隐私协议状态
	 */
	public void SetPrivaryStatu(boolean isAgree){
		// Only logs the choice; nothing is passed to the SDK.
		Log.i("Unity","SetPrivaryStatu"+String.valueOf(isAgree));
	}	
	
	/**
	 * Not part of IBaseSdkHelper; always returns "".
	 */
	public String GetCommonInfo(){
		return "";
	}
	
	/**
	 * 上传在线时长
	 */
	public void PushOnlineTime(int onlineTime){
	}
	
	/**
	 * 获取渠道号
	 * 
	 * @return
	 */   
	public int GetChannelId() {
		return 0;
	}	
	
	public void onWindowFocusChanged(boolean hasFocus){
	   
	}	
	
	public void onConfigurationChanged(Configuration newConfig){
	}
	
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		// Posted to the UI thread with the activity and the request code, result code and intent
		// unchanged.
		_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
		        Sdk.getInstance().onActivityResult(_context,requestCode, resultCode, data);
			}
		});
	}
	
	/**
	 * Permission results are not passed to the SDK.
	 */
	public void onRequestPermissionsResult(int requestCode,String []permissions, int[] grantResults){
	 
	}
}
