/*
 * Checks that rewards earned on the offer wall reach the game exactly once, both through the
 * screen opened by getFreeCoin(true) and through the one opened by getFreeCoin(false).
 */
package cn.solrelin.google.dgzj;

import static cn.solrelin.google.dgzj.Game.launch;
import static cn.solrelin.google.dgzj.Game.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.offerwall.OfferWall;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GetCoinActivityTest {
	@Test
	public void earnedRewardsReachTheGameOnceFromTheShopOrElsewhere() throws Exception {
		Wgzj game = launch();
		WgzjJNI.getFreeCoin(true);
		ActivityController<GetCoinActivity> shop = open(game);
		assertTrue(logged("game").isEmpty());
		OfferWall.earn(14, 100);
		// Two resumes after one earn must still give a single call, since the final list holds
		// only one addCoinShop.
		shop.pause().resume();
		shop.pause().resume();

		WgzjJNI.getFreeCoin(false);
		OfferWall.earn(16, 50);
		// The second reward is delivered when the screen opened after getFreeCoin(false) comes up,
		// and is logged as addCoin(50).
		open(game);
		assertEquals(Arrays.asList("addCoinShop(1,100)", "addCoin(50)"), logged("game"));
	}

	private static ActivityController<GetCoinActivity> open(Wgzj game) {
		// Builds the activity from the intent the game started last, so it must follow a call that
		// starts one.
		return Robolectric.buildActivity(GetCoinActivity.class, shadowOf(game).getNextStartedActivity()).setup();
	}
}
