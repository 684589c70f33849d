/*
 * Connects a Unity game to native Android services. onCreate sets up crash reporting, the platform
 * login SDK, voice, payment, location, photo, QR, share, push and input-field helpers, and public
 * methods then forward game requests to them. Results reach the game as JSON text sent through
 * AndroidCallbackUnity's "OnAndroidCallback" callback. That JSON is built either by splicing
 * key/value text with an Action tag or with JSONObject. Most SDK calls are posted to the UI
 * thread, and the init-success flag gates the user listener and update check. Each lifecycle
 * override forwards its event to the SDK whenever the SDK singleton exists.
 */
package com.telvatia.fnsdk;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.telvatia.InputFiled.CustomHandler;
import com.telvatia.InputFiled.InputFieldManager;
import com.telvatia.fnjm.SpecialApi4399;
import com.telvatia.fnjm.SpecialApiUtil;
import com.telvatia.fnsdk.utils.ACTION_BACK;
import com.telvatia.fnsdk.utils.PhoneTools;
import com.telvatia.utils.OpenUrl;
import com.telvatia.utils.StartMusic;
import com.telvatia.utils.Utils;
import com.telvatia.xgpush.XGPush;
import com.telvatia.xgpush.XGPushReceiver;
import com.iflytek.voicedemo.SdkRecord;
import com.iflytek.voicedemo.SpeechIat;
import com.lanvelor.fnsdk.core.FNInfo;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.SsjjFNSpecial;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.platform.FNConfigBDGame;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.gcloud.voice.GCloudVoiceEngine;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FnSdkUnityActivity extends UnityPlayerActivity {

	/**
	 * Application context captured in onCreate and null before it; used for crash reporting,
	 * voice, start music, device queries and the restart alarm.
	 */
	private Context context = null;
	private String LogTab = " ddt log  ";

	/**
	 * Hands the target game object name to AndroidCallbackUnity, the single channel every callback
	 * in this class goes through.
	 */
	public void setAndroidCallbackUnityObjectName(String GameObjectName) {
		AndroidCallbackUnity.getInstance().Init(GameObjectName);
	}

	public void onActionToUnity(String params, ACTION_BACK op) {
		// params must be bare JSON members without braces: "\"res\":\"0\"" with op ACT_INIT_SUCC
		// becomes {"res":"0","Action":"<op.toString()>"}, so any quotes inside params values must
		// already be escaped.
		String jsonStr = "{" + params + ",\"Action\":\"" + op.toString() + "\"}";
		AndroidCallbackUnity.getInstance().Callback("OnAndroidCallback", jsonStr);

	}

	/**
	 * jsonStr is passed through untouched, so callers must supply a complete JSON object that
	 * already carries its own Action key.
	 */
	public void onActionToUnityJson(String jsonStr) {
		AndroidCallbackUnity.getInstance().Callback("OnAndroidCallback", jsonStr);
	}

	public void showTip(final String str) {
		// Posting to the UI thread lets the toast be requested from any thread.
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(FnSdkUnityActivity.this, str, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * Keeps the start music to one play per activity instance even though onStart, which triggers
	 * it, runs again after every return from the background.
	 */
	private boolean play_music = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(LogTab, "  onCreate  00  ");
		this.context = getApplicationContext();

		//初始化crash上报
		CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);

		OpenUrl.init(this);

		// onCreate runs on the UI thread, so runOnUiThread inside onInitFNSDK and initSpeech
		// executes its runnable immediately rather than queuing it.
		onInitFNSDK();
		initSpeech();
		// 初始化FnSdkPay

		FnSdkPay.init(this);
		FnSdkLocation.init(this);
		FnSdkPhoto.init(this);
		FnSdkQRCode.init(this);
		FnSdkShare.init(this);
		// 初始化信鸽推送
		XGPush.init(this);
		XGPushReceiver.init(this);
		Log.i(LogTab, "  onCreate  99  ");
		
		//初始化声音
		GCloudVoiceEngine.getInstance().init(context,this);
		
		// The input-field manager is given the decor root view so it can attach native edit boxes
		// over the Unity surface.
		InputFieldManager.Init(this, getWindow().getDecorView().getRootView());
		
		
	}

	/**
	 * True only after the SDK init listener's onSucceed has run.
	 */
	public boolean getHasInitSDKSucc() {
		return bIsInitSdk;
	}

	public void onPlayStartMusic() {
		if (play_music == false) {
			StartMusic.PlayMusic(context, R.raw.sd_start);
			play_music = true;
		}
	}


	/**
	 * Read and written only inside UI-thread runnables; once true, later onInitFNSDK calls just
	 * re-announce success without initialising the SDK again.
	 */
	boolean bIsInitSdk = false;

	public void onInitFNSDK() {

		// SsjjFNSDK 初始化
		Runnable runnable = new Runnable() {
			public void run() {

				if (bIsInitSdk) {
					// A repeated request still gets the success event, so the game can call init
					// at any time to learn the state.
					onActionToUnity("\"res\":\"0\"", ACTION_BACK.ACT_INIT_SUCC);
					return;
				}

				// If the SDK singleton is missing, nothing is sent to the game at all, neither
				// success nor failure.
				if (SsjjFNSDK.getInstance() != null) {
					SsjjFNSDK.getInstance().init(UnityPlayer.currentActivity, new SsjjFNInitListener() {

						@Override
						public void onSucceed() {
							// The flag is set before the user listener and update check so that a
							// re-entrant onInitFNSDK from those paths takes the early return.
							bIsInitSdk = true;
							onSetUserListener();

							checkUpdate();

							onActionToUnity("\"res\":\"0\"", ACTION_BACK.ACT_INIT_SUCC);
						}

						@Override
						public void onFailed(String msg) {
							// Failure is reported first, then a dialog is shown whose positive
							// button calls onInitFNSDK again, giving an unbounded retry loop
							// driven by the user.
							onActionToUnity("\"res\":\"-1\"", ACTION_BACK.ACT_INIT_FAILD);
							ShowDialogMessage("登陆平台初始化失败", new MethodCallback() {
								@Override
								public void Excute() {
									onInitFNSDK();
								}
							}, "重新初始化", "");

						}
					});
				}

			}
		};
		this.runOnUiThread(runnable);

	}

	public void onSetUserListener() {
		// 设置用户监听
		Runnable runnable = new Runnable() {
			public void run() {
				if (SsjjFNSDK.getInstance() != null) {
					// Login results only reach the game through this listener, which is installed
					// only after a successful init, so login must follow ACT_INIT_SUCC.
					SsjjFNSDK.getInstance().setUserListener(new SsjjFNUserListener() {

						@Override
						public void onLoginSucceed(SsjjFNUser user) {
							// A null user produces no event, so the game hears nothing for that
							// login.
							if (user != null) {
								// With name a, uid 1 and ext {"k":1} this yields
								// "username":"a","suid":"1","ext":{"k":1}; ext is spliced
								// unquoted, so it must itself be valid JSON text.
								String jsonStr = "\"username\":\"" + user.name + "\"," + "\"suid\":\"" + user.uid + "\","
										+ "\"ext\":" + user.ext;
								onActionToUnity(jsonStr, ACTION_BACK.ACT_LOGIN_SUCC);
							}
						}

						@Override
						public void onLoginFailed(String msg) {
							onActionToUnity("\"res\":\"" + "-1\",\"msg\":\"" + msg + "\"", ACTION_BACK.ACT_LOGIN_FAILD);
						}

						@Override
						public void onLoginCancel() {
							// Cancelling is reported exactly like a failure, with res -1 but no
							// msg field.
							onActionToUnity("\"res\":\"-1\"", ACTION_BACK.ACT_LOGIN_FAILD);
						}

						@Override
						public void onSwitchUser(SsjjFNUser user) {
							if (user != null) {
								String jsonStr = "\"username\":\"" + user.name + "\"," + "\"suid\":\"" + user.uid + "\","
										+ "\"ext\":" + user.ext;
								onActionToUnity(jsonStr, ACTION_BACK.ACT_LOGIN_SWITCH);
							}
						}

						@Override
						public void onLogout() {
							onActionToUnity("\"res\":\"0\"", ACTION_BACK.ACT_LOGIN_LOGOUT);
						}

						@Override
						public void onLogoutException(String msg) {
							// A logout error is sent as a login failure, not as a logout event.
							onActionToUnity("\"res\":\"-1\"", ACTION_BACK.ACT_LOGIN_FAILD);
						}
					});
				}

			}
		};
		this.runOnUiThread(runnable);

	}

	/**
	 * Builds and shows the dialog on the UI thread; ok labels the positive button and cancel the
	 * optional negative one.
	 */
	public void ShowDialogMessage(final String message, final MethodCallback callback, final String ok, final String cancel) {
		Runnable runnable = new Runnable() {
			public void run() {

				AlertDialog.Builder builder = new AlertDialog.Builder(FnSdkUnityActivity.this);
				builder.setMessage(message);
				builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The positive button reports ACT_EXIT_GAME_CANCEL with res 1 and then
						// runs the callback if one was given.
						onActionToUnity("\"res\":\"1\"", ACTION_BACK.ACT_EXIT_GAME_CANCEL);
						if (callback != null) {
							callback.Excute();
						}

					}
				});

				if (cancel != "") {
					builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The negative button reports ACT_EXIT_GAME_OK and then starts the SDK
							// exit sequence.
							onActionToUnity("\"res\":\"0\"", ACTION_BACK.ACT_EXIT_GAME_OK);
							onRequestExitGame();
						}
					});
				}
				builder.show();

			}
		};
		FnSdkUnityActivity.this.runOnUiThread(runnable);
	}

	public void onRequestExitGame() {
		Runnable runnable = new Runnable() {
			public void run() {

				if (SsjjFNSDK.getInstance() != null) {
					// The game is told ACT_FINISH_GAME only after the SDK reports its exit
					// complete; then the activity finishes and the process kills itself, so
					// nothing after this callback runs.
					SsjjFNSDK.getInstance().exit(new SsjjFNExitListener() {
						@Override
						public void onCompleted() {
							onActionToUnity("\"res\":\"0\"", ACTION_BACK.ACT_FINISH_GAME);
							finish();
							android.os.Process.killProcess(android.os.Process.myPid());
						}
					});
				}
			}
		};
		FnSdkUnityActivity.this.runOnUiThread(runnable);
	}

	// 登陆
	public void login() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Results arrive asynchronously through the listener set in onSetUserListener.
				SsjjFNSDK.getInstance().login(UnityPlayer.currentActivity);
			}
		});
	}

	// 进入个人中心
	public void showUserCenter() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Each show/hide method asks the SDK whether the platform offers the feature and
				// silently does nothing when it does not.
				boolean result = isSurportFunc(SsjjFNTag.FUNC_showUserCenter);
				if (result) {
					SsjjFNSDK.getInstance().showUserCenter(FnSdkUnityActivity.this);
				}
			}
		});
	}

	// 进入社区
	public void showBBS() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				boolean result = isSurportFunc(SsjjFNTag.FUNC_showBBS);
				if (result) {
					SsjjFNSDK.getInstance().showBBS(FnSdkUnityActivity.this);
				}
			}
		});
	}

	// 进入游戏礼包
	public void showGameCenter() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				boolean result = isSurportFunc(SsjjFNTag.FUNC_showGameCenter);
				if (result) {
					SsjjFNSDK.getInstance().showGameCenter(FnSdkUnityActivity.this);
				}
			}
		});
	}

	// 显示悬浮窗
	public void showFloatBar() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				boolean result = isSurportFunc(SsjjFNTag.FUNC_showFloatBar);
				if (result) {
					SsjjFNSDK.getInstance().showFloatBar(FnSdkUnityActivity.this);
				}
			}
		});
	}

	// 隐藏悬浮窗
	public void hideFloatBar() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				boolean result = isSurportFunc(SsjjFNTag.FUNC_hideFloatBar);
				if (result) {
					SsjjFNSDK.getInstance().hideFloatBar(FnSdkUnityActivity.this);
				}
			}
		});
	}

	// 登出
	public void logout() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (SsjjFNSDK.getInstance() != null) {
					boolean result = isSurportFunc(SsjjFNTag.FUNC_logout);
					if (result) {
						SsjjFNSDK.getInstance().logout(FnSdkUnityActivity.this);
					}
				}
			}
		});
	}

	// 切换账号
	public void switchUser() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (SsjjFNSDK.getInstance() != null) {
					boolean result = isSurportFunc(SsjjFNTag.FUNC_switchUser);
					if (result) {
						SsjjFNSDK.getInstance().switchUser(FnSdkUnityActivity.this);
					} else {
						// When the platform cannot switch accounts, logging out is the fallback;
						// logout posts another runnable and repeats its own FUNC_logout check.
						logout();
					}
				}
			}
		});

	}

	/**
	 * Set once the SDK exit completes inside releaseSDKAndExitApp, so later calls in the same
	 * process return at once.
	 */
	Boolean bHadRestart = false;

	public void releaseSDKAndExitApp() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (bHadRestart)
					return;

				if (SsjjFNSDK.getInstance() != null) {
					SsjjFNSDK.getInstance().exit(new SsjjFNExitListener() {
						@Override
						public void onCompleted() {
							bHadRestart = true;
							// The launch intent of this app's own package is what the alarm fires
							// to bring the game back after the process ends.
							Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
							// FLAG_IMMUTABLE is accepted on all API levels and is required when
							// targeting Android 12 or later.
							PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent,
									PendingIntent.FLAG_IMMUTABLE);
							AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
							// 重启应用，得使用AlarmManager来间隔一段时间后enable pIntent
							manager.set(AlarmManager.RTC, System.currentTimeMillis() + 2, pIntent);
							// The alarm is held by the system AlarmManager, so it outlives this
							// process exit and relaunches the app.
							System.exit(2);
						}
					});
				}
			}
		});
	}

	// 显示退出对话框
	public void showExitDialog() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Both branches emit the same pairs: exit sends res 0 with ACT_EXIT_GAME_OK and
				// then the SDK exit, while cancel sends res 1 with ACT_EXIT_GAME_CANCEL. The
				// platform dialog is used when supported, otherwise a local AlertDialog.
				if (SsjjFNSDK.getInstance() != null) {
					boolean result = isSurportFunc(SsjjFNTag.FUNC_showPlatformExitDialog);
					if (result) {
						SsjjFNSDK.getInstance().showPlatformExitDialog(new SsjjFNExitDialogListener() {
							@Override
							public void onExit() {
								onActionToUnity("\"res\":\"0\"", ACTION_BACK.ACT_EXIT_GAME_OK);
								onRequestExitGame();
							}

							@Override
							public void onCancel() {
								onActionToUnity("\"res\":\"1\"", ACTION_BACK.ACT_EXIT_GAME_CANCEL);
							}
						});

					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(FnSdkUnityActivity.this);
						builder.setMessage("确定退出吗？");
						builder.setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								onActionToUnity("\"res\":\"0\"", ACTION_BACK.ACT_EXIT_GAME_OK);
								onRequestExitGame();
							}
						});

						builder.setNegativeButton("取消退出", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								onActionToUnity("\"res\":\"1\"", ACTION_BACK.ACT_EXIT_GAME_CANCEL);

							}
						});
						builder.show();

					}
				}

			}
		});
	}

	// 充值
	public void pay(String uid, String payParam) {
		// Payment is delegated to FnSdkPay, which was bound to this activity in onCreate.
		FnSdkPay.pay(uid, payParam);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The SDK receives new intents and activity results so its own login or payment screens
		// can complete.
		SsjjFNSDK.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SsjjFNSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.i(LogTab, "  onStart  00  ");
		// Every lifecycle forward is guarded against a missing SDK singleton, unlike most other
		// SDK calls in this class.
		if (SsjjFNSDK.getInstance() != null) {
			SsjjFNSDK.getInstance().onStart();
		}
		
		// Called on every start; play_music limits it to the first.
		onPlayStartMusic();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i(LogTab, "  onResume  00  ");
		if (SsjjFNSDK.getInstance() != null) {
			SsjjFNSDK.getInstance().onResume();
		}
		// The push helper is told when the activity becomes visible and, in onPause, when it
		// leaves.
		XGPush.onActivityStarted();
		
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.i(LogTab, "  onStop  00  ");
		if (SsjjFNSDK.getInstance() != null) {
			SsjjFNSDK.getInstance().onStop();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.i(LogTab, "  onRestart  00  ");
		if (SsjjFNSDK.getInstance() != null) {
			SsjjFNSDK.getInstance().onRestart();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i(LogTab, "  onPause  00  ");
		if (SsjjFNSDK.getInstance() != null) {
			SsjjFNSDK.getInstance().onPause();
		}
		XGPush.onActivityStoped();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i(LogTab, "  onDestroy  00  ");
		if (SsjjFNSDK.getInstance() != null) {
			SsjjFNSDK.getInstance().onDestroy();
		}
		
		// Voice and share resources are released after the SDK has handled destruction.
		mSpeechIat.onDestroy();
		releaseShare();
	}

	public void logLoginFinish(final String uid) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Report methods are posted to the UI thread, so they return before the SDK has
				// recorded anything.
				SsjjFNSDK.getInstance().logLoginFinish(uid);
			}
		});

	}

	public void logSelectServer(final String roleLevel, final String userName, final String serverId) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjFNSDK.getInstance().logSelectServer(roleLevel, userName, serverId);
			}
		});
	}

	public void logCreateRole(final String roleId, final String roleName, final String serverId, final String serverName) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjFNSDK.getInstance().logCreateRole(roleId, roleName, serverId, serverName);
			}
		});
	}

	public void logEnterGame(final String roleId, final String roleName, final String roleLevel, final String serverId,
			final String serverName) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjFNSDK.getInstance().logEnterGame(roleId, roleName, roleLevel, serverId, serverName);
			}
		});
	}

	public void logRoleLevel(final String roleLevel, final String serverId) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjFNSDK.getInstance().logRoleLevel(roleLevel, serverId);
			}
		});
	}

	public void logGiftCode(final String infomationjson) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Each of the seven keys must be present; a missing key throws JSONException,
					// which is printed, and the game then receives no gift-code event.
					JSONObject jsonObj = new JSONObject(infomationjson);
					SsjjFNParams params = new SsjjFNParams();
					params.add("uid", jsonObj.getString("uid"));
					params.add("roleId", jsonObj.getString("roleId"));
					params.add("roleName", jsonObj.getString("roleName"));
					params.add("roleLevel", jsonObj.getString("roleLevel"));
					params.add("serverId", jsonObj.getString("serverId"));
					params.add("serverName", jsonObj.getString("serverName"));
					params.add("giftCode", jsonObj.getString("giftCode"));

					SsjjFNSDK.getInstance().invoke(FnSdkUnityActivity.this, "logGiftCodeActive", params,
							new SsjjFNListener() {
								@Override
								public void onCallback(int code, String msg, SsjjFNParams data) {
									JSONObject result = new JSONObject();
									try {
										// Code 0 gives {"is_ok":true,"Action":"on_log_gift_code"};
										// any other code sets is_ok false and adds the SDK
										// message.
										if (code == 0) {
											result.put("is_ok", true);
										} else {
											result.put("is_ok", false);
											result.put("msg", msg);
										}
										result.put("Action", "on_log_gift_code");
										onActionToUnityJson(result.toString());
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	// /############### 用于检查平台是否支持某些特定功能

	// FUNC_showPlatformExitDialog 退出时是否显示平台退出窗口
	// FUNC_showFloatBar 是否支持显示悬浮窗
	// FUNC_hideFloatBar 是否支持隐藏悬浮窗
	// FUNC_showUserCenter 是否支持显示用户中心
	// FUNC_showGameCenter 是否支持显示游戏礼包中心
	// FUNC_showBBS 是否支持显示游戏论坛
	// FUNC_switchUser 是否支持切换账号
	// FUNC_logout 是否支持注销

	private boolean isSurportFunc(String pFunc) {
		return SsjjFNSDK.getInstance().isSurportFunc(pFunc);
	}

	/**
	 * A control character with code 1 separates fields in the support-list message, since it
	 * cannot clash with tag names.
	 */
	private static final String Separator = Character.toString((char) 1);

	public void initSupportFuncCallBackUnity() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The eight feature tags are queried in a fixed order so the game can read the
				// message as alternating tag and boolean fields.
				String[] list = { SsjjFNTag.FUNC_hideFloatBar, SsjjFNTag.FUNC_logout, SsjjFNTag.FUNC_showBBS,
						SsjjFNTag.FUNC_showFloatBar, SsjjFNTag.FUNC_showGameCenter,
						SsjjFNTag.FUNC_showPlatformExitDialog, SsjjFNTag.FUNC_showUserCenter, SsjjFNTag.FUNC_switchUser };
				String msg = "";

				// The loop stops one short so the final pair gets no trailing separator: eight
				// tags give sixteen fields joined by fifteen separators, e.g. tagA|true|tagB|false
				// with | standing for the separator.
				for (int i = 0; i < list.length - 1; i++) {
					boolean result = isSurportFunc(list[i]);
					if (result) {
						msg += list[i] + Separator + "true" + Separator;
					} else {
						msg += list[i] + Separator + "false" + Separator;
					}
				}

				boolean result = isSurportFunc(list[list.length - 1]);
				if (result) {
					msg += list[list.length - 1] + Separator + "true";
				} else {
					msg += list[list.length - 1] + Separator + "false";
				}
				onActionToUnity("\"msg\":\"" + msg + "\"", ACTION_BACK.ACT_CHECK_SUPPORT);
			}
		});
	}

	public void getPlatform() {
		// Runs on the caller's thread and reads static platform configuration values, so no SDK
		// init is needed.
		String msg = "\"platformId\":\"" + FNConfigBDGame.fn_platformId + "\"," + "\"platformTag\":\""
				+ FNConfigBDGame.fn_platformTag + "\"";

		onActionToUnity(msg, ACTION_BACK.ACT_PLATFORM_INFO);
	}

	public void checkUpdate() {
		
		Log.i(LogTab, "  checkUpdate  00  ");
		Runnable runnable = new Runnable() {
			public void run() {
				// Result codes sent to the game: -3 no SD card, -2 network error, and -1 exception
				// or check failure, all as ACT_UPDATE_FAILD. Also 0 for no new version, 1 for a
				// declined normal update and 2 for a forced update loading, as ACT_UPDATE_SUCC.
				SsjjFNSDK.getInstance().checkAndUpdateVersion(UnityPlayer.currentActivity, new SsjjFNUpdateListener() {

					@Override
					public void onNotSDCard() {
						onActionToUnity("\"res\":\"-3\"", ACTION_BACK.ACT_UPDATE_FAILD);
					}

					@Override
					public void onNotNewVersion() {
						onActionToUnity("\"res\":\"0\"", ACTION_BACK.ACT_UPDATE_SUCC);
					}

					@Override
					public void onNormalUpdateLoading() {
					}

					@Override
					public void onNetWorkError() {
						onActionToUnity("\"res\":\"-2\"", ACTION_BACK.ACT_UPDATE_FAILD);
					}

					@Override
					public void onForceUpdateLoading() {
						onActionToUnity("\"res\":\"2\"", ACTION_BACK.ACT_UPDATE_SUCC);
					}

					@Override
					public void onException(String exception) {
						onActionToUnity("\"res\":\"-1\"", ACTION_BACK.ACT_UPDATE_FAILD);
					}

					@Override
					public void onCheckVersionFailure() {
						onActionToUnity("\"res\":\"-1\"", ACTION_BACK.ACT_UPDATE_FAILD);
					}

					@Override
					public void onCancelNormalUpdate() {
						onActionToUnity("\"res\":\"1\"", ACTION_BACK.ACT_UPDATE_SUCC);
					}

					@Override
					public void onCancelForceUpdate() {
						// Declining a forced update reports ACT_UPDATE_CANCEL and then exits the
						// game, since play cannot continue.
						onActionToUnity("\"res\":\"-1\"", ACTION_BACK.ACT_UPDATE_CANCEL);
						onRequestExitGame();
					}

				});
			}
		};
		this.runOnUiThread(runnable);
	}

	public void OnCallSpecialOCS() {
		SpecialApiUtil.ShowOCS(this);
	}

	public String GetDeviceInfo() {
		// Collected synchronously; if a put throws, the keys added so far are still returned as a
		// partial object.
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("device_id", PhoneTools.getDeviceID(context));
			jsObj.put("imsi", PhoneTools.getIMSI(context));
			jsObj.put("produce_cmpy", PhoneTools.getOperator(context));
			jsObj.put("network_type", PhoneTools.getNetWorkType(context));
			jsObj.put("mac_address", PhoneTools.getMacAddress(context));
			jsObj.put("width_heigth", PhoneTools.getWeithAndHeight(context));

			jsObj.put("os_version", PhoneTools.getOSVersion());
			jsObj.put("os_name", PhoneTools.getOSName());
			jsObj.put("phone_brand", PhoneTools.getPhoneBrand());
			jsObj.put("phone_type", PhoneTools.getPhoneType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsObj.toString();
	}

	/**
	 * Returns available and total sizes for external and internal storage as one JSON string, in
	 * whatever units PhoneTools reports.
	 */
	public String GetMemorySize() {
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("external_memory", PhoneTools.getAvailableExternalMemorySize());
			jsObj.put("internal_memory", PhoneTools.getAvailableInternalMemorySize());
			jsObj.put("external_total_memory", PhoneTools.getTotalExternalMemorySize());
			jsObj.put("internal_total_memory", PhoneTools.getTotalInternalMemorySize());
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsObj.toString();
	}

	/**
	 * Returns the platform and channel identifiers held by FNInfo as one JSON string, collected on
	 * the caller's thread.
	 */
	public String GetFNInfo() {
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("fn_pid", FNInfo.getFNPid());
			jsObj.put("fn_ptag", FNInfo.getFNPTag());
			jsObj.put("raw_fn_pid", FNInfo.getRawFNPid());
			jsObj.put("raw_fn_ptag", FNInfo.getRawFNPTag());
			jsObj.put("sy_channel", FNInfo.getSYChannel());
			jsObj.put("fn_channel", FNInfo.getFNChannel());
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsObj.toString();
	}

	public String GetOpenglEsVersion() {
	
	   // The numeric version from PhoneTools is returned as text so the game receives a string.
	   return String.valueOf(PhoneTools.getOpenglEsVersion(context));
	
	}

	public void SetOauthData(String oauthJson) {
		SsjjFNSDK.getInstance().setOauthData(this, oauthJson);
	}

	public void SenselessAccountSetFunc() {
		// Invokes the special API with no parameters and no listener, so no result is reported
		// back.
		SsjjFNSpecial.getInstance().invoke(this, SpecialApi4399.API_4399SenselessAccountSetFunc, null, null);
	};

	// /语音 start

	private SpeechIat mSpeechIat;
	/**
	 * Recorder singleton, bound to this activity lazily by initRecord.
	 */
	private SdkRecord mRecord;
	/**
	 * Set only after SpeechIat has been constructed and initialised without throwing.
	 */
	private Boolean bInitSpeech = false;
	private Boolean bInitRecord = false;

	private void initSpeech() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {

					// The null check also stops a retry when the constructor succeeded but onInit
					// threw, because mSpeechIat is then set while bInitSpeech stays false.
					if (bInitSpeech || mSpeechIat != null) {
						return;
					}

					// Any exception here is swallowed, leaving voice features uninitialised
					// without telling the game.
					mSpeechIat = new SpeechIat();
					mSpeechIat.onInit(FnSdkUnityActivity.this);
					bInitSpeech = true;
				} catch (Exception e) {

				}

			}
		});
	}

	private void initRecord() {
		// The recorder is fetched and given this activity only once; later calls just reuse it.
		if (!bInitRecord ) {
			if (mRecord == null) {
				mRecord = SdkRecord.getInstance();
				mRecord.SetActivity(this);
			}

			bInitRecord = true;
		}
	}

	public byte[] convertVoice(final String path) {
		// Off the UI thread this initSpeech call only queues work, so mSpeechIat must already
		// exist from the call in onCreate before convert runs.
		initSpeech();
		return mSpeechIat.convert(path);
	}

	public void playVoice(String vfile, String vcode) {
		initSpeech();
		mSpeechIat.playVoice(vfile, vcode);
	}

	public void stopVoice() {
		// Stop and volume do not trigger initialisation; with no speech object they do nothing.
		if (mSpeechIat != null) {
			mSpeechIat.stopVoice();
		}
	}

	public void setVoiceVolume(float value) {
		if (mSpeechIat != null) {
			mSpeechIat.setVoiceVolume(value);
		}
	}

	public void uploadVoice(String key, String role_id, String server_id, String file) {
		initSpeech();
		mSpeechIat.uploadVoice(key, role_id, server_id, file);
	}

	public void downloadVoice(String serverId, String vcode, String savePath) {
		initSpeech();
		mSpeechIat.downloadVoice(serverId, vcode, savePath);
	}

	public void BeginRecord(String key, String outFile) {
		// Recording calls always make sure the recorder is bound before use.
		initRecord();
		mRecord.startRecord(key, outFile);
	}

	public void EndRecord() {
		initRecord();
		mRecord.stopRecord(true);
	}

	// 注册定位
	public void reqLocation() {
		FnSdkLocation.reqLocation();
	}

	// 注销定位
	public void unRegisterLocation() {
		FnSdkLocation.unRegisterLocation();
	}

	/** 照相。 */
	public void takePhoto(String luaCallKey) {
		FnSdkPhoto.takePhoto(luaCallKey);
	}

	/** 图片选择器。 */
	public void pickLocalPhoto(String luaCallKey) {
		FnSdkPhoto.pickLocalPhoto(luaCallKey);
	}

	/** 剪裁图片 */
	public void clipImage(String luaCallBack, String clipImagePath, String saveDirPath, int aspecX, int aspecY, int outputX,
			int outputY) {
		FnSdkPhoto.clipImage(luaCallBack, clipImagePath, saveDirPath, aspecX, aspecY, outputX, outputY);
	}

	public void saveBase64ToGallery(final String base64Str, final String saveImageName, final String description) {
		Utils.saveBase64ToGallery(this, base64Str, saveImageName, description);
	}

	public void getQRCode(final String callback, final String paramsStr) throws JSONException {
		FnSdkQRCode.getQRcode(callback, paramsStr);
	}

	// 为QRCode图片添加Icon
	public void addQRCodeIconAndSave(final String callback, final String paramsStr) {
		FnSdkQRCode.addQRCodeIconAndSave(callback, paramsStr);
	}

	// 初始化分享
	public void initShare() {
		FnSdkShare.initFnShare();
	}

	public String getShareSupportList() throws JSONException {
		return FnSdkShare.getSupportList();
	}

	public void shareLink(String callback, String params) throws JSONException {
		FnSdkShare.shareLink(callback, params);
	}

	public void shareImage(String callback, String params) throws JSONException {
		FnSdkShare.shareImage(callback, params);
	}

	public void shareText(String callback, String params) throws JSONException {
		FnSdkShare.shareText(callback, params);
	}

	public void shareImageWithText(String callback, String params) throws JSONException {
		FnSdkShare.shareImageWithText(callback, params);
	}

	public void releaseShare() {
		FnSdkShare.release();
	}
	
	public void loadShareConfig(String callback, String params) {
		FnSdkShare.loadShareConfig(callback, params);
	}

	public void createStandingsImage(String callback, String params) {
		FnSdkShare.createStandingsImage(callback, params);
	}

	public void sharePriceWithOp(String callback, String params) {
		FnSdkShare.sharePriceWithOp(callback, params);
	}
	
	public void initSharePriceConfig(String callback, String params) {
		FnSdkShare.initSharePriceConfig(callback, params);
	}

	// 注册信鸽推送
	public void push_registerPush(String account, long accessID, String accessKey) {
		XGPush.registerPush(account, accessID, accessKey);
	}

	// 注销信鸽推送
	public void push_unregisterPush() {
		XGPush.unregisterPush();
	}

	public void push_setTag(String pushSession, String tag) {
		XGPush.setTag(pushSession, tag);
	}

	public void push_deleteTag(String pushSession, String tag) {
		XGPush.deleteTag(pushSession, tag);
	}

	// 设置点击通知的回调标示
	public void push_setClickBackSession(String clickBackSession) {
		XGPush.setClickBackSession(clickBackSession);
	}

	// 添加本地通知，参数为JSON字符串
	public void push_addLocalNotification(String paramsJSON) {
		XGPush.addLocalNotification(paramsJSON);
	}

	public boolean isEmulatorFromCheckFiles() {
		// The seven build fields are joined and lowercased so one substring scan covers all of
		// them.
		String buildDetails = (Build.FINGERPRINT + Build.DEVICE + Build.MODEL + Build.BRAND + Build.PRODUCT
				+ Build.MANUFACTURER + Build.HARDWARE).toLowerCase();

		// These debug lines go through the String-action overload, which wraps the text as a
		// quoted content value.
		onActionToUnity(">>>> Emulator string :" + buildDetails, "ACT_TEXT_ON_CREATE");
		onActionToUnity(">>>> Emulator model string :" + Build.MODEL, "ACT_TEXT_ON_CREATE");
		onActionToUnity(">>>> Emulator model string2 :" + Build.MODEL.toLowerCase(), "ACT_TEXT_ON_CREATE");

		boolean isEmulator = false;
		// A single matching marker anywhere in the joined text is enough; for example a
		// fingerprint containing test-keys makes the method return true.
		if (buildDetails.contains("keyshlteatt")
				|| buildDetails.contains("kot49h")
				|| buildDetails.contains("generic")
				|| buildDetails.contains("unknown")
				|| buildDetails.contains("emulator")
				|| buildDetails.contains("sdk")
				|| buildDetails.contains("genymotion") 
				|| buildDetails.contains("x86") 
				|| buildDetails.contains("goldfish")
				|| buildDetails.contains("test-keys")
				|| buildDetails.contains("google_sdk")
				|| buildDetails.contains("gt-i8552")
				) {
			onActionToUnity(">>>> Emulator  enter enter enter", "ACT_TEXT_ON_CREATE");
			isEmulator = true;
		}
		return isEmulator;
	}

	public void openUrl(String inputUrl) {
		OpenUrl.openUrl(inputUrl);
	}

	public String getCameraAbsolutePath() {
		return Utils.getCameraAbsolutePath();
	}

	public void copyText(String inputContent) {
		Utils.copyText(this, inputContent);
	}

	// InputField 弹窗输入框
	public void inputFieldShowEditTextDialog(int inputfieldID, String pContent, int pInputMode, int pInputFlag, int pReturnType,
			int pMaxLength, int textLeft, int textRight, int textTop, int textBottom, int fontSize) {

		// Packs the text, input settings, bounds and font size into one message for the
		// input-field manager.
		CustomHandler.EditBoxMessage eInfo = new CustomHandler.EditBoxMessage(pContent, pInputMode, pInputFlag, pReturnType,
				pMaxLength, textLeft, textRight, textTop, textBottom, fontSize);
		InputFieldManager.InitInputFieldDialog(inputfieldID,eInfo);
	}

	// InputField 关闭（隐藏）软键盘
	public void inputFieldCloseKeyboard(int inputfieldID) {
		InputFieldManager.inputFieldCloseKeyboard(inputfieldID);
	}

	// InputField 重新设置文本内容
	public void inputFieldSetContent(int inputfieldID, String strContent) {
		InputFieldManager.inputFieldSetContent(inputfieldID, strContent);
	}

	// InputField 获取文本内容
	public String inputFieldIContent(int inputfieldID) {
		return InputFieldManager.inputFieldIContent(inputfieldID);
	}
	
	// InputField 设置文本颜色
	public void inputFieldColor(int inputfieldID, int color) {
		InputFieldManager.setInputFieldColor(inputfieldID, color);
	}

	// InputField 获取焦点
	public void inputFieldRequesFocus(int inputfieldID) {
		InputFieldManager.requesFocus(inputfieldID);
	}

	// InputField 丢失焦点
	public void inputFieldClearFocus(int inputfieldID) {
		InputFieldManager.clearFocus(inputfieldID);
	}

	// InputField 是否有焦点
	public boolean inputFieldIsFocus(int inputfieldID) {
		return InputFieldManager.isFocus(inputfieldID);
	}
	
	// InputField 光标移到末尾
	public void inputFieldIsFocusMoveEnd(int inputfieldID) {
		InputFieldManager.moveInputEnd(inputfieldID);
	}

	// InputField 获取焦点Y轴位置
	public float inputFieldGetViewYPos(int inputfieldID) {
		return InputFieldManager.getViewYPos(inputfieldID);
	}
	
	// InputField 销毁
	public void inputFieldDestory(int inputfieldID) {
		InputFieldManager.inputFieldDestory(inputfieldID);
	}

	/**
	 * 检测软键盘弹出或收起，并通知Unity。
	 */
	public int softKeyboardChange(RelativeLayout layout) {
		// The root view's bottom edge is compared with the visible window frame; the gap is the
		// space covered, usually by the soft keyboard.
		final View rootview = layout.getRootView();
		// 屏幕物理高度
		int height = getResources().getDisplayMetrics().heightPixels;
		// 屏幕高度的 1/3
		int threshold = height / 3;

		// 应用窗口底边
		int rootViewBottom = rootview.getBottom();

		Rect rect = new Rect();
		rootview.getWindowVisibleDisplayFrame(rect);
		// rect.bottom：窗口底边到屏幕顶部的距离。
		int visibleBottom = rect.bottom;
		// Zero or a small gap, such as a navigation bar, stays under the threshold and is reported
		// as close.
		int heighDiff = rootViewBottom - visibleBottom;

		String hd_str = String.valueOf(heighDiff);
		String threshold_str = String.valueOf(threshold);
		String rootViewBottom_str = String.valueOf(rootViewBottom);
		String visibleBottom_str = String.valueOf(visibleBottom);
		String height_str = String.valueOf(height);
		onActionToUnity(">>>> height_str:" + height_str, "ACT_TEXT_ON_CREATE");
		onActionToUnity(">>>> rootViewBottom_str:" + rootViewBottom_str, "ACT_TEXT_ON_CREATE");
		onActionToUnity(">>>> visibleBottom_str:" + visibleBottom_str, "ACT_TEXT_ON_CREATE");
		onActionToUnity(">>>> heighDiff:" + hd_str, "ACT_TEXT_ON_CREATE");
		onActionToUnity(">>>> threshold_str:" + threshold_str, "ACT_TEXT_ON_CREATE");
		onActionToUnity("=================================================================" , "ACT_TEXT_ON_CREATE");

		if (heighDiff > threshold) {
			// Thirty pixels are added to the gap before it is sent, giving the game's UI extra
			// room above the keyboard.
			int unity_ui_add_height = heighDiff + 30;
			onActionToUnity("open_" +unity_ui_add_height + "_" +visibleBottom, "ON_ACTION_SOFTKEYBOARDCLOSED_OR_OPEN");
		} else {
			onActionToUnity("close", "ON_ACTION_SOFTKEYBOARDCLOSED_OR_OPEN");
		}
		// The raw gap is also returned so the caller can use it directly.
		return heighDiff;

	}

	public void setInputFieldYPos(int inputfieldID, int top, int bottom) {
		InputFieldManager.setInputFieldYPos(inputfieldID, top, bottom);
	}

	/**
	 * Unlike the ACTION_BACK overload, params is stored as a quoted string under content, so any
	 * text is escaped by JSONObject; e.g. ("close", action) gives
	 * {"Action":action,"content":"close"}.
	 */
	public void onActionToUnity(String params, String action) {
		try {
			JSONObject jsObj = new JSONObject();
			jsObj.put("Action", action);
			jsObj.put("content", params);
			
			onActionToUnityJson(jsObj.toString());
		} catch (Exception error) {
			error.printStackTrace();
		}
	}
}
