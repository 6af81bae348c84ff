/*
 * Check starts a worker thread that reads the installed versionCode and the server's two-line
 * answer. Only when the server's number is larger does it post offerUpdate to the main thread. The
 * dialog's OK button then opens the second line through ACTION_VIEW, and cancel has no listener,
 * so it only closes the dialog.
 */
package cn.solrelin.checkversion;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Asks the studio's server for the newest version of this package and offers the update when it
 * is newer than the installed one.
 */
public class CheckVersion {
	private static final String TAG = "CheckVersion";
	/**
	 * Used for the package info, for runOnUiThread and as the dialog's owner, so it must be an
	 * Activity, not just a Context.
	 */
	private final Activity activity;

	public CheckVersion(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Asks off the main thread. The server answers the newest versionCode on its first line and
	 * where to get it on the second. The update dialog shows on the main thread.
	 */
	public void Check() {
		new Thread() {
			@Override
			public void run() {
				try {
					String packageName = activity.getPackageName();
					// A failure to find the package, like a network or parse failure below, ends
					// in the catch, which only logs.
					int installed = activity.getPackageManager().getPackageInfo(packageName, 0).versionCode;
					URL url = new URL("http://app.studio.example/version.php?packages=" + packageName);
					BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
					// Example: with 1 installed, an answer of "2" then an address gives 2 > 1 and
					// shows the dialog; equal numbers show nothing.
					int newest = Integer.parseInt(in.readLine().trim());
					final String address = in.readLine();
					in.close();
					// Tests wait for this line to know that the check has finished.
					Log.i(TAG, "newest version " + newest + ", installed " + installed);
					if (newest > installed) {
						// The dialog has to be built on the main thread, hence the hop from the
						// worker thread.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								offerUpdate(address);
							}
						});
					}
				} catch (Exception e) {
					Log.w(TAG, "no answer from the version check: " + e);
				}
			}
		}.start();
	}

	private void offerUpdate(final String address) {
		new AlertDialog.Builder(activity)
				.setTitle("发现新版本")
				.setMessage("有新版本可以更新，是否现在更新？")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}
