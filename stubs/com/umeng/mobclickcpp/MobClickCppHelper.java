// Stand-in for the analytics SDK's helper for C++ games.
package com.umeng.mobclickcpp;

import android.app.Activity;
import android.util.Log;

public class MobClickCppHelper {

	public static void init(Activity activity) {
		Log.i("MobClickCppHelper", "init");
	}
}
