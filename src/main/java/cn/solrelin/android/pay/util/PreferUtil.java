/*
 * Keeps the current pay company as an int in a private SharedPreferences file;
 * CommonFunc.connecChoose writes it.
 */
package cn.solrelin.android.pay.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The pay company in use: 1000 totalpay, 1001 bxpay, 1007 uucun, 1008 sky. With nothing stored it
 * is totalpay, the company that every switch falls back to.
 */
public class PreferUtil {
	private static final String PREFER_FILE = "empay";
	private static final String PREFER_TAG_COMPANY = "cur_company";

	public static int getCurCompany(Context context) {
		return prefer(context).getInt(PREFER_TAG_COMPANY, 1000);
	}

	public static void setCurCompany(Context context, int company) {
		// commit writes synchronously, so a getCurCompany call made right after already sees the
		// new company.
		prefer(context).edit().putInt(PREFER_TAG_COMPANY, company).commit();
	}

	private static SharedPreferences prefer(Context context) {
		return context.getSharedPreferences(PREFER_FILE, Context.MODE_PRIVATE);
	}
}
