/*
 * Hosts the Cocos2d-x game in an activity that loads the native library and exposes device,
 * network and exit helpers. onCreate stores the activity in a static field, which rtnActivity
 * returns and which isCurrntNet and finishTheGame dereference, so onCreate must run first.
 * finishTheGame builds a confirmation dialog on the UI thread, and only its positive button ends
 * the game.
 */
package com.obrator.candypet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.obrator.mcxjl.egame.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

@SuppressLint("HandlerLeak")
public class cocos2dxMyPro extends Cocos2dxActivity {
	public static Activity actInstance = null;

	Handler payHandler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
		}};

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			actInstance = this;
		}

		@Override
		protected void onPause() {
			super.onPause();
		}
		@Override
		protected void onResume() {
			super.onResume();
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
			// Loads the native library once, at class initialization, before any native code can
			// call into this activity.
			System.loadLibrary("cocos2dcpp");
		}

		public static Object rtnActivity(){
			return actInstance;
		}
		public void payBySms(String tradeID){
		}
		public void pay(String tradeID) {
		}
		int feeResult = 0;
		
		public int getFeeResult(){
			return feeResult;
		}
		public void reSetFeeResult(){
		}
		
		int feeMoney;
		
		String feeCode = null;
		String feeTradeID = null;
		
		public int getFeeMoney(){
			return feeMoney;
		}
		
		public String getFeeCode(){
			return feeCode;
		}
		
		public String getFeeTradeID(){
			return feeTradeID;
		}
		
		public String getToken(){
			// Reads the device ID from TelephonyManager. The result is null on devices that report
			// none.
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			return telephonyManager.getDeviceId();
		}

		public boolean isCurrntNet() {
			// Returns true whenever some network is active, without checking isConnected. A null
			// NetworkInfo means no network is active.
			ConnectivityManager conManager = (ConnectivityManager)actInstance.getSystemService(CONNECTIVITY_SERVICE);  
			NetworkInfo info = conManager.getActiveNetworkInfo(); 

			return info != null;
			
		}
		
		public void agentEvent(String EventName, String key) {
		}
		
		public void finishTheGame() {
			// AlertDialog must be built and shown on the UI thread, so the work is posted there.
			actInstance.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					DialogInterface.OnClickListener finishListener = new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							// finish() only requests teardown. System.exit(0) right after it ends
							// the process at once.
							actInstance.finish();
							
							System.exit(0);

						}
					};

					// The negative button only closes the dialog, and the game keeps running.
					DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					};
					
					// Uses the activity as its context and the app name resource as its title. The
					// message and button labels are fixed strings.
					new AlertDialog.Builder(cocos2dxMyPro.this)
						.setTitle(R.string.app_name)
						.setMessage("\u0237\ufffd\ufffd\ufffd\u02f3\ufffd\ufffd\ufffd\u03f7\ufffd\ufffd")
						.setPositiveButton("\u0237\ufffd\ufffd", finishListener)
						.setNegativeButton("\u0221\ufffd\ufffd", cancelListener)
						.create().show();

				}
			});
		}
}
