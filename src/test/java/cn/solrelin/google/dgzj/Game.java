/*
 * Helpers for the game tests. launch resets the server's answers before each game start. idle,
 * logged and awaitLog let tests wait for work the app posts to the main looper or does on its own
 * threads, and then read what it logged.
 */
package cn.solrelin.google.dgzj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import example.studio.StudioServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** What the tests share: the game started as Android starts it, and what it logged. */
public final class Game {
	/** Starts the studio server stand-in with its default settings and the launcher activity. */
	public static Wgzj launch() throws Exception {
		// These static fields are reset on every launch because a test may have changed them;
		// version 1 makes the version check find nothing newer.
		StudioServer.versionCode = 1;
		StudioServer.payCompany = 1000;
		StudioServer.start();
		// setup drives the activity through create, start and resume, so onCreate's effects have
		// happened by the time it returns.
		return Robolectric.buildActivity(Wgzj.class).setup().get();
	}

	/** Runs what the main thread has due within the next 200 ms. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/** The messages logged under tag, "game" for the native calls. */
	public static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Waits up to five seconds for a message under tag that contains text, as a thread logs it. */
	public static void awaitLog(String tag, String text) throws InterruptedException {
		// Every pass rereads all logs for the tag, so a message logged before the call also
		// counts, and an empty text matches any message.
		for (int i = 0; i < 100; i++) {
			for (String message : logged(tag)) {
				if (message.contains(text)) {
					return;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("not logged under " + tag + ": " + text);
	}
}
