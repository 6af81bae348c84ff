/*
 * Checks how the game opens pages in WebActivity: the home page, the ranking list keyed by the
 * phone id, and the result page after a score is submitted. The result page must load without the
 * cache, and it must open even when the score cannot be sent.
 */
package cn.solrelin.google.dgzj;

import static cn.solrelin.google.dgzj.Game.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebSettings;
import android.webkit.WebView;

import example.studio.StudioServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
	@Test
	public void theHomePageAndTheRankingListOpen() throws Exception {
		Wgzj game = launch();
		game.openWebView();
		// Each check starts the next WebActivity the game launched and reads the last URL loaded
		// into its WebView.
		assertEquals("http://app.studio.example", shadowOf(shownPage(game)).getLastLoadedUrl());
		// Per the assertion, -2 opens the ranking list rather than submitting a score, with
		// gPhoneID as its id parameter.
		WgzjJNI.openUrl(-2);
		String phoneId = ((WgzjApp) game.getApplication()).gPhoneID;
		assertTrue(shadowOf(shownPage(game)).getLastLoadedUrl()
				.startsWith("http://rank.studio.example/app/index.php?id=" + phoneId + "&"));
	}

	@Test
	public void aScoreIsSubmittedThenItsResultPageLoadsFresh() throws Exception {
		Wgzj game = launch();
		// Cleared so that only this submission is compared.
		StudioServer.scores.clear();
		WgzjJNI.openUrl(1234);
		WgzjApp app = (WgzjApp) game.getApplication();
		// The submission carries phone id, user name, the score as top and difficulty 0 in one
		// query string.
		assertEquals(Arrays.asList("id=" + app.gPhoneID + "&name=" + app.gUserName
				+ "&top=1234&difficulty=0&game=GAME_ID_PLACEHOLDER"), StudioServer.scores);
		WebView page = shownPage(game);
		assertEquals(WebSettings.LOAD_NO_CACHE, page.getSettings().getCacheMode());
		assertTrue(shadowOf(page).getLastLoadedUrl().contains("&top=1234&"));
	}

	@Test
	public void anUnreachableServerStillOpensTheResultPage() throws Exception {
		Wgzj game = launch();
		// With the server stopped the submission fails, yet the result page still opens with the
		// score.
		StudioServer.stop();
		WgzjJNI.openUrl(1234);
		assertTrue(shadowOf(shownPage(game)).getLastLoadedUrl().contains("&top=1234&"));
	}

	private static WebView shownPage(Wgzj game) {
		// Takes the intent the game started last and runs WebActivity on it, so each call uses up
		// one started activity.
		WebActivity page = Robolectric.buildActivity(WebActivity.class, shadowOf(game).getNextStartedActivity())
				.setup().get();
		return page.findViewById(R.id.webview);
	}
}
