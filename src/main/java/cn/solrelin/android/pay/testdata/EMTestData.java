/*
 * Writes the same text to the log and to a long toast; tests read it back under the EMTestData
 * tag.
 */
package cn.solrelin.android.pay.testdata;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class EMTestData {
	/**
	 * Shows the info to the tester and logs it.
	 */
	public static void testdata(Context context, String info) {
		Log.i("EMTestData", info);
		Toast.makeText(context, info, Toast.LENGTH_LONG).show();
	}
}
