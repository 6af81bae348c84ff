// Stand-in for the carriers' billing SDKs (totalpay, bxpay, sky, uucun, MM, unicom, EGame): records
// each init and order and answers unpaid; only a test's own call to answerPaid makes it answer
// paid.
package com.carrier.billing;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CarrierBilling {
	public interface Callback {
		void onResult(boolean paid);
	}

	/** "sdk [parameters]" of each init and each order, in order. */
	public static final List<String> inits = new ArrayList<String>();
	public static final List<String> orders = new ArrayList<String>();
	private static boolean paid;

	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static void init(Context context, String sdk, Object... parameters) {
		inits.add(sdk + " " + Arrays.toString(parameters));
	}

	public static void pay(Context context, String sdk, Callback callback, Object... parameters) {
		String order = sdk + " " + Arrays.toString(parameters);
		orders.add(order);
		Log.i("CarrierBilling", order + (paid ? " paid" : " unpaid"));
		callback.onResult(paid);
	}
}
