// Stand-in for Umeng's analytics agent: records how long each page and each session lasts and
// logs it under the tag "MobclickAgent".
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
	private static final Map<String, Long> started = new HashMap<String, Long>();

	/**
	 * These three bodies are empty in this stub, so they change nothing, unlike Umeng's agent.
	 */
	public static void setDebugMode(boolean debug) {
	}

	public static void openActivityDurationTrack(boolean track) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static void onPageStart(String page) {
		start("page " + page);
	}

	public static void onPageEnd(String page) {
		end("page " + page);
	}

	/**
	 * Only logs locally, unlike Umeng's agent, which sends session data to its servers.
	 */
	public static void onResume(Context context) {
		start("session " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		end("session " + context.getClass().getSimpleName());
	}

	private static synchronized void start(String name) {
		started.put(name, SystemClock.elapsedRealtime());
		Log.i("MobclickAgent", name + " started");
	}

	private static synchronized void end(String name) {
		Long since = started.remove(name);
		if (since != null) {
			Log.i("MobclickAgent", name + " lasted " + (SystemClock.elapsedRealtime() - since) + " ms");
		}
	}
}
