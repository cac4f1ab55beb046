// Stand-in for the platform SDK: its exit dialog, and its more-games page (the platform's, only logged).
package cn.play.dserv;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class CheckTool {

	public static void exit(Activity activity, ExitCallBack callBack) {
		new AlertDialog.Builder(activity)
				.setMessage("Exit?")
				.setPositiveButton("Exit", (dialog, which) -> callBack.exit())
				.setNegativeButton("Cancel", (dialog, which) -> callBack.cancel())
				.show();
	}

	public static void more(Activity activity) {
		Log.i("CheckTool", "more");
	}
}
