/*
 * Checks that WgzjApp creates and stores a phone id and user name on first start, and reuses the
 * stored pair on later starts.
 */
package cn.solrelin.google.dgzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.SharedPreferences;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WgzjAppTest {
	@Test
	public void firstLaunchStoresTheDeviceIdAndALaterLaunchKeepsIt() {
		// Robolectric has already run the application's onCreate, so the first-launch values are
		// in place.
		WgzjApp app = (WgzjApp) RuntimeEnvironment.getApplication();
		SharedPreferences prefer = app.getSharedPreferences(WgzjApp.PREFER_FILE, Context.MODE_PRIVATE);
		assertNotEquals("phoneid", app.gPhoneID);
		assertEquals(app.gPhoneID, prefer.getString(WgzjApp.PREFER_TAG_PHONE_ID, null));
		assertEquals(app.gUserName, prefer.getString(WgzjApp.PREFER_TAG_USER_NAME, null));

		prefer.edit().putString(WgzjApp.PREFER_TAG_PHONE_ID, "stored-id")
				.putString(WgzjApp.PREFER_TAG_USER_NAME, "stored-user").commit();
		// Calling onCreate again acts as a later launch: it must read the stored pair instead of
		// generating new values.
		app.onCreate();
		assertEquals("stored-id", app.gPhoneID);
		assertEquals("stored-user", app.gUserName);
	}
}
