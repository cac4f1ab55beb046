/*
 * Hosts the Cocos2d-x game in an activity and connects native code to the EgamePay billing SDK,
 * MobClickCppHelper and CheckTool. onCreate initializes both SDKs and publishes the activity in a
 * static field, which rtnActivity returns and which the payment, network and dialog helpers read.
 * A purchase goes from payBySms into Pay, and the listener in Pay queues paySeccess or payFail
 * onto the GL thread. finishTheGame and moreGame post their CheckTool calls to the UI thread
 * before running them.
 */
package com.obrator.candypet;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.umeng.mobclickcpp.MobClickCppHelper;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class XiaoXiaoLe extends Cocos2dxActivity {

	/**
	 * Set in onCreate. Pay, isCurrntNet, finishTheGame and moreGame all dereference it, so
	 * onCreate must run before any of them is called.
	 */
	public static Activity actInstance = null;

	Handler payHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MobClickCppHelper.init(this);
		EgamePay.init(this);
		actInstance = this;
		
	}

	private void Pay(HashMap<String, String> payCode) {
		AlertDialog.Builder builder = new AlertDialog.Builder(actInstance);
		builder.setTitle("支付SDK测试");

		// Results are handed back to the native side on the GL thread
		EgamePay.pay(actInstance, payCode, new EgamePayListener() {

			public void paySuccess(Map<String, String> params) {
				Log.v("pay ------------- ", "paySuccess");

				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						XiaoXiaoLe.paySeccess();
					}
				});
			}

			// Neither params nor errorInt is forwarded, so native code learns only that the
			// payment did not succeed.
			public void payFailed(Map<String, String> params, int errorInt) {
				Log.v("pay ------------- ", "payFailed");

				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						XiaoXiaoLe.payFail();
					}
				});
			}

			// A cancel is reported through the same payFail as a failure, so native code cannot
			// tell the two apart.
			public void payCancel(Map<String, String> params) {
				Log.v("pay ------------- ", "payCancel");

				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						XiaoXiaoLe.payFail();
					}
				});

			}
		});
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

		// Requests 5/6/5 RGB bits with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	static {
		// Runs once, when the class is first initialized, so the native library is loaded before
		// any native method below can be called.
		System.loadLibrary("cocos2dcpp");
	}

	public static native void getSystemTime();

	public static native void payFail();

	public static native void paySeccess();

	public static Object rtnActivity() {
		return actInstance;
	}

	/**
	 * Wraps the single code under the "toolsAlias" key. For example, "A1" becomes {toolsAlias=A1},
	 * which Pay hands to EgamePay.pay.
	 */
	public void payBySms(String payCode) {
		Log.v("payCode ===== ", payCode);
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("toolsAlias", payCode);
		Pay(paramsMap);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EgameAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		EgameAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		// Native code is notified before super.onDestroy. System.exit(0) then ends the whole
		// process, so nothing runs after this method.
		getSystemTime();

		super.onDestroy();

		System.exit(0);
	}

	/**
	 * Reads the device ID from TelephonyManager. The result is null on devices that report none.
	 */
	public String getToken() {
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}

	public void agentEvent(String EventName, String key) {
	}

	/**
	 * Returns true whenever some network is active, without checking isConnected. A null
	 * NetworkInfo means no network is active.
	 */
	public boolean isCurrntNet() {
		ConnectivityManager conManager = (ConnectivityManager) actInstance.getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo info = conManager.getActiveNetworkInfo();

		return info != null;
	}

	public void finishTheGame() {
		// CheckTool shows UI, so the call is posted to the UI thread. The activity finishes only
		// if CheckTool calls exit().
		actInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				CheckTool.exit(actInstance, new ExitCallBack() {

					@Override
					public void exit() {
						actInstance.finish();
					}

					// Cancelling leaves the game running.
					@Override
					public void cancel() {

					}
				});
			}
		});
	}

	public long getSystemUpdateTimeSec() {
		// Milliseconds since boot, deep sleep included, truncated to whole seconds. For example,
		// 125400 ms gives 125.
		return SystemClock.elapsedRealtime() / 1000;
	}

	public void moreGame() {
		actInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				CheckTool.more(actInstance);
			}
		});
	}

}
