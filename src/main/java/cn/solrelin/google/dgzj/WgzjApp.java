/*
 * Loads a stored device id and user name from private preferences at startup. On first launch,
 * when the id still equals its default, it builds a UUID from telephony and secure-settings
 * identifiers and uses the device id as the user name. It then saves both under keys that other
 * classes read.
 */
package cn.solrelin.google.dgzj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class WgzjApp extends Application {

	public static final int MSG_AD_FULL = 66547;
	public static final int MSG_AD_INVISIBLE = 0xB26A;
	public static final int MSG_AD_VISIBLE = 0x8703;
	public static final int MSG_AD_INIT = 0xB133;
	public static int iAdTimes = 0;
	public String gUserName;
	public String gPhoneID;
	public final static String PREFER_FILE = "transandroid.scr";
	public final static String PREFER_TAG_USER_NAME = "user_name";
	public final static String PREFER_TAG_PHONE_ID = "phoneid";

	@Override
	public void onCreate() {
		super.onCreate();

		SharedPreferences prefer = getApplicationContext()
				.getSharedPreferences(PREFER_FILE, Activity.MODE_PRIVATE);
		gPhoneID = prefer.getString(PREFER_TAG_PHONE_ID, "phoneid");
		gUserName = prefer.getString(PREFER_TAG_USER_NAME, "user");
		// First launch: derive a device id and store it
		if (gPhoneID.equals("phoneid"))
		{

			final TelephonyManager tm = (TelephonyManager) getBaseContext()
					.getSystemService(Context.TELEPHONY_SERVICE);

			final String tmDevice, tmSerial, androidId;
			// Concatenating with an empty string turns a null result into the text "null", so the
			// hashCode calls below never see null.
			tmDevice = "" + tm.getDeviceId();
			tmSerial = "" + tm.getSimSerialNumber();
			androidId = ""
					+ android.provider.Settings.Secure.getString(
							getContentResolver(),
							android.provider.Settings.Secure.ANDROID_ID);

			// The high half is the Android id hash; the low half puts the device id hash in its
			// upper 32 bits and the SIM serial hash, masked against sign extension, in its lower
			// 32.
			UUID deviceUuid = new UUID(androidId.hashCode(),
					((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
			gPhoneID = deviceUuid.toString();
			gUserName = tmDevice;
			SharedPreferences.Editor editor = prefer.edit();
			editor.putString(PREFER_TAG_PHONE_ID, gPhoneID);
			editor.putString(PREFER_TAG_USER_NAME, gUserName);
			editor.commit();
		}

	}
}
