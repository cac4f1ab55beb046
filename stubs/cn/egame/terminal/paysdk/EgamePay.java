// Stand-in for the SMS billing SDK: asks to confirm the item, and answers unpaid, as there is no
// billing here.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import java.util.Map;

public class EgamePay {

	/** Set only by tests, to answer paid. */
	public static boolean paid = false;

	public static void init(Activity activity) {
		Log.i("EgamePay", "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		new AlertDialog.Builder(activity)
				.setMessage(params.get("toolsAlias"))
				.setPositiveButton("Pay", (dialog, which) -> {
					if (paid) {
						listener.paySuccess(params);
					} else {
						listener.payFailed(params, -1);
					}
				})
				.setNegativeButton("Cancel", (dialog, which) -> listener.payCancel(params))
				.show();
	}
}
