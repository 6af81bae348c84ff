/*
 * Robolectric tests of the main activity Wgzj, driven through WgzjJNI: the ad banner and
 * interstitial, quitting, item delivery, the info toast and the version check. Work the activity
 * posts to the main looper runs only inside idle, so most assertions follow an idle. Calls into
 * the game are read back with logged.
 */
package cn.solrelin.google.dgzj;

import static cn.solrelin.google.dgzj.Game.awaitLog;
import static cn.solrelin.google.dgzj.Game.idle;
import static cn.solrelin.google.dgzj.Game.launch;
import static cn.solrelin.google.dgzj.Game.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;

import example.studio.StudioServer;

import java.security.Permission;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WgzjTest {
	@Test
	public void opensWithTheBannerHiddenAndStartsVersionCheckAndAnalytics() throws Exception {
		Wgzj game = launch();
		// The banner is found by searching the window's view tree, and it starts out INVISIBLE.
		assertEquals(View.INVISIBLE, banner(game.getWindow().getDecorView()).getVisibility());
		assertTrue(logged("MobclickAgent").contains("page WGZJ started"));
		// The installed and served versions are both 1, so no update dialog may appear.
		awaitLog("CheckVersion", "newest version 1, installed 1");
		idle();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void displayADAndADOptionShowAndHideTheBanner() throws Exception {
		AdView banner = banner(launch().getWindow().getDecorView());
		// Each switch takes effect only after idle, so visibility is read after it.
		WgzjJNI.displayAD(true);
		idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		WgzjJNI.displayAD(false);
		idle();
		assertEquals(View.INVISIBLE, banner.getVisibility());
		// ADOption with the MSG_AD constants switches the banner the same way displayAD does.
		WgzjJNI.ADOption(WgzjApp.MSG_AD_VISIBLE);
		idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		WgzjJNI.ADOption(WgzjApp.MSG_AD_INVISIBLE);
		idle();
		assertEquals(View.INVISIBLE, banner.getVisibility());
	}

	@Test
	public void theInterstitialEnablesThePopADAndShowsOnEverySecondCall() throws Exception {
		launch();
		// Two idle passes are given before the game is expected to have been told
		// enableShowPopAD().
		WgzjJNI.genPopAD(true);
		idle();
		idle();
		assertEquals(Arrays.asList("enableShowPopAD()"), logged("game"));
		// Per the assertions, the first displayPopAD shows nothing and the second shows a dialog.
		WgzjJNI.displayPopAD(true);
		idle();
		assertNull(ShadowDialog.getLatestDialog());
		WgzjJNI.displayPopAD(true);
		idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void backDoExitAndToQuitGameAskBeforeQuitting() throws Exception {
		Wgzj game = launch();
		// The back key, doExit and toQuitGame must each bring up the quit dialog; the first two
		// are cancelled.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		cancelQuitDialog(game);
		WgzjJNI.doExit();
		cancelQuitDialog(game);
		game.toQuitGame();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		SecurityManager before = System.getSecurityManager();
		// System.exit would end the test JVM, so this manager turns the exit into a
		// SecurityException that carries the status. checkPermission allows everything else,
		// including restoring the old manager in finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// If exit is never called, idle returns and fail reports it.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idle();
			fail("the game did not exit");
		} catch (SecurityException e) {
			// The game exits with status 1.
			assertEquals("exit 1", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		// Confirming also reports quitGame(1,221) to the game and finishes the activity.
		assertEquals(Arrays.asList("quitGame(1,221)"), logged("game"));
		assertTrue(game.isFinishing());
	}

	private static void cancelQuitDialog(Wgzj game) {
		// The dialog appears through posted work, so idle runs first.
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(game.getString(R.string.quitgame_title), shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
		// Cancelling must not reach the game at all.
		assertTrue(logged("game").isEmpty());
	}

	@Test
	public void doReactiveDeliversEachItem() throws Exception {
		launch();
		// Fourteen ids are tried, each followed by an idle, while thirteen calls are expected, so
		// one of the ids delivers nothing.
		for (int id = 0; id <= 13; id++) {
			WgzjJNI.doReactive(id);
			idle();
		}
		assertEquals(Arrays.asList("payBackDaoju()", "payBack(0)", "payBack(1)", "payBack(2)", "payBack(3)",
				"payBack(4)", "payBack(5)", "payBack(6)", "payBack(7)", "payBack(8)", "payBackFuhuoYes()",
				"payBackLevelTwoYes()", "payBackGift(12)"), logged("game"));
	}

	@Test
	public void resultInfoShowsAndLogsTheInfo() throws Exception {
		// resultInfo goes through EMTestData, so the same text appears in a toast and under that
		// log tag.
		launch().resultInfo("order 127001 paid");
		assertEquals("order 127001 paid", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("order 127001 paid"), logged("EMTestData"));
	}

	@Test
	public void aNewerVersionOnTheServerOpensTheUpdateDialog() throws Exception {
		// launch is not used here because it resets versionCode to 1; the server starts first, and
		// the newer version is set before the activity's check runs.
		StudioServer.start();
		StudioServer.versionCode = 2;
		Wgzj game = Robolectric.buildActivity(Wgzj.class).setup().get();
		awaitLog("CheckVersion", "newest version 2, installed 1");
		idle();
		// Confirming starts an activity whose data is the server's update address.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(StudioServer.updateUrl, shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void anUnreachableServerShowsNoUpdateDialogAndTheGameOpens() throws Exception {
		// With the server down, the check logs its failure, and the game keeps running with no
		// dialog.
		StudioServer.stop();
		Wgzj game = Robolectric.buildActivity(Wgzj.class).setup().get();
		awaitLog("CheckVersion", "no answer");
		idle();
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(game.isFinishing());
	}

	/**
	 * Depth-first search for the first AdView; returns null when the tree holds none.
	 */
	private static AdView banner(View view) {
		if (view instanceof AdView) {
			return (AdView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			AdView found = banner(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
