/*
 * Runs the app under Robolectric and prints a readable picture of it. The launcher activity is
 * looked up through the package manager rather than named, so the test follows whatever the
 * manifest declares.
 */
package cn.solrelin.google.dgzj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import example.studio.StudioServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (mvn -q test -Dtest=Launch): serves the studio server stand-in, launches the
 * manifest's launcher activity as Android does, and prints what the screen shows and what the app
 * logged.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		StudioServer.start();
		Context app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage resolves the manifest's launcher entry, and its component's
		// class names the activity to build.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(launcher, intent).setup().get();
		// An empty text matches any CheckVersion message, so this waits until the check thread has
		// logged either outcome; idle then runs an update dialog if one was posted.
		Game.awaitLog("CheckVersion", "");
		Game.idle();
		System.out.println(app.getClass().getSimpleName() + " started " + launcher.getSimpleName() + ", which shows:");
		print(screen.getWindow().getDecorView(), "  ");
		System.out.println("Logged:");
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println("  " + item.tag + ": " + item.msg);
		}
	}

	/**
	 * Prints one line per view, indented two more spaces per level, with the text of TextViews and
	 * "(hidden)" for any view that is not VISIBLE.
	 */
	private static void print(View view, String indent) {
		System.out.println(indent + view.getClass().getSimpleName()
				+ (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
				+ (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
		// The instanceof test in the condition makes leaf views run zero iterations.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
