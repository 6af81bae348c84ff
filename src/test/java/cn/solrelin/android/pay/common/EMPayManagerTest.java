/*
 * Robolectric tests of how EMPayManager routes payments: which CarrierBilling key each entry point
 * uses, chosen by the stored pay company or by the SIM operator, and how the confirm dialog
 * reports. CarrierBilling records each init and order as a string that starts with its key. sdks
 * reduces those records to their keys and clears them, so each check sees only the calls made
 * since the last one. The listener writes every outcome into heard as text.
 */
package cn.solrelin.android.pay.common;

import static cn.solrelin.google.dgzj.Game.awaitLog;
import static cn.solrelin.google.dgzj.Game.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.telephony.TelephonyManager;

import cn.solrelin.android.pay.util.PayDialog;
import cn.solrelin.android.pay.util.PreferUtil;
import cn.solrelin.google.dgzj.Game;
import cn.solrelin.google.dgzj.R;
import cn.solrelin.google.dgzj.Wgzj;

import com.carrier.billing.CarrierBilling;

import example.studio.StudioServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EMPayManagerTest {
	private final List<String> heard = new ArrayList<String>();
	/**
	 * For example, proid 3 with paid false gives "3 not paid", so the order of outcomes can be
	 * asserted as one list.
	 */
	private final OnPayFinishListener listener = (proid, paid) -> heard.add(proid + (paid ? " paid" : " not paid"));
	private Wgzj game;

	@Before
	public void launch() throws Exception {
		game = Game.launch();
		// Records from earlier tests are dropped, and every order is answered as not paid unless a
		// test changes it.
		CarrierBilling.orders.clear();
		CarrierBilling.inits.clear();
		CarrierBilling.answerPaid(false);
	}

	@Test
	public void chooseStoresTheServersCompanyAndKeepsItWhenUnreachable() throws Exception {
		StudioServer.payCompany = 1008;
		// The test waits for the log line before paying, so the company is read only after it has
		// been stored.
		EMPayManager.choose(game);
		awaitLog("CommonFunc", "pay company 1008");
		// With 1008 stored, only paySkyOrTotalPay makes an order, through "sky"; the other two
		// make none.
		assertEquals("sky", payByCompany(false));
		// With the server down the fetch fails, the warning is logged, and the stored 1008 stays
		// in use.
		StudioServer.stop();
		EMPayManager.choose(game);
		awaitLog("CommonFunc", "pay company kept");
		assertEquals("sky", payByCompany(false));
	}

	@Test
	public void companyPaymentsUseTheStoredCompanysSdk() {
		List<String> routes = new ArrayList<String>();
		// Before any company is set here, all three entry points go through totalpay.
		routes.add("none: " + payByCompany(false));
		// 1002 is not among the companies PreferUtil lists, and its expected route is empty: no
		// order at all.
		for (int company : new int[] {1001, 1007, 1008, 1002}) {
			PreferUtil.setCurCompany(game, company);
			routes.add(company + ": " + payByCompany(false));
		}
		assertEquals(Arrays.asList("none: totalpay totalpay totalpay", "1001: bxpay", "1007: uucun", "1008: sky",
				"1002: "), routes);
		// Outcomes arrive only for orders made: three in the first round, then proids 1, 3 and 2
		// for 1001, 1007 and 1008, and none for 1002.
		assertEquals(Arrays.asList("1 not paid", "2 not paid", "3 not paid", "1 not paid", "3 not paid", "2 not paid"),
				heard);
		// With 1002 still stored, even showDialog true yields no order and no dialog, which
		// payByCompany checks by expecting three nulls.
		assertEquals("", payByCompany(true));
	}

	@Test
	public void operatorPaymentsPickTheSdkBySimOperator() {
		List<String> routes = new ArrayList<String>();
		for (String operator : new String[] {"46001", "46003", "50501", ""}) {
			shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
			// initMerge runs again for each operator, so the inits record shows which key it picks
			// for that operator.
			EMPayManager.initMerge(game);
			// payAutoOperators is expected to return null even though it places an order.
			assertNull(EMPayManager.payAutoOperators(game, 4, 200, "w", "m", R.string.app_name, "?", false, listener));
			EMPayManager.payAutoUnicomOrTotalPay(game, 5, 200, "u", "n", "p", "m", "t", R.string.app_name, "?", false, listener);
			EMPayManager.payAutoUnicomOrMM(game, 6, 200, "u", "n", "m", R.string.app_name, "?", false, listener);
			EMPayManager.payAutoTotalpayOrMM(game, 7, 200, "p", "m", "t", "mm", R.string.app_name, "?", false, listener);
			EMPayManager.payMerge(game, 8, 200, "u", "e", "n", "m", R.string.app_name, "?", false, listener);
			routes.add(operator + ": " + sdks(CarrierBilling.inits) + " then " + sdks(CarrierBilling.orders));
		}
		// Read each entry as the init key, then the keys of the five calls in order. For example,
		// for 46003 payAutoOperators uses bxpay, payAutoUnicomOrTotalPay uses totalpay,
		// payAutoUnicomOrMM uses mm, payAutoTotalpayOrMM uses totalpay and payMerge uses egame.
		assertEquals(Arrays.asList("46001: unicom then bxpay unicom unicom totalpay unicom",
				"46003: egame then bxpay totalpay mm totalpay egame",
				"50501: unicom then mm unicom unicom totalpay unicom",
				": mm then mm totalpay mm mm mm"), routes);
	}

	@Test
	public void theConfirmDialogPaysOnConfirmAndTellsNotPaidOnCancel() {
		// With showDialog true, the shown PayDialog is returned instead of an order being placed
		// at once.
		PayDialog dialog = EMPayManager.payCommon(game, 1, 200, "w", R.string.app_name, "buy?", "p", "m", "t", true,
				listener);
		assertTrue(dialog.isShowing());
		assertEquals(game.getString(R.string.app_name), shadowOf(dialog).getTitle());
		// Cancel yields "1 not paid" and places no order, as the final orders check confirms.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		// From here on, orders are answered as paid.
		CarrierBilling.answerPaid(true);
		for (String operator : new String[] {"46001", ""}) {
			shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
			dialog = EMPayManager.payAutoTotalpayOrMM(game, 2, 200, "p", "m", "t", "mm", R.string.app_name, "buy?",
					true, listener);
			// Confirming places the order: 46001 goes to totalpay and the empty operator to mm,
			// each reporting "2 paid".
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idle();
		}
		assertEquals("totalpay mm", sdks(CarrierBilling.orders));
		assertEquals(Arrays.asList("1 not paid", "2 paid", "2 paid"), heard);
	}

	/** Pays 1, 2 and 3 through payCommon, paySkyOrTotalPay and payUUcunOrTotalpay, and names the SDKs used. */
	private String payByCompany(boolean showDialog) {
		// The calls run in the same order every time, so outcomes in heard line up as 1, 2, 3.
		PayDialog[] dialogs = {
				EMPayManager.payCommon(game, 1, 200, "w", R.string.app_name, "?", "p", "m", "t", showDialog, listener),
				EMPayManager.paySkyOrTotalPay(game, 2, 200, "s", "p", "m", "t", R.string.app_name, "?", showDialog,
						listener),
				EMPayManager.payUUcunOrTotalpay(game, 3, 200, 1, "n", "k", "id", "p", "m", "t", R.string.app_name, "?",
						showDialog, listener)};
		// Every call here is expected to return null, whether it paid directly or made no order.
		assertEquals(Arrays.asList(new PayDialog[3]), Arrays.asList(dialogs));
		return sdks(CarrierBilling.orders);
	}

	/** The SDK names of the inits or orders made, which are then forgotten. */
	private static String sdks(List<String> calls) {
		StringBuilder names = new StringBuilder();
		for (String call : calls) {
			// Keeps only the first word of each record, the SDK key; for example, records starting
			// "bxpay" and "unicom" give "bxpay unicom".
			names.append(names.length() == 0 ? "" : " ").append(call.split(" ")[0]);
		}
		// Clearing makes the next call see only newer records.
		calls.clear();
		return names.toString();
	}
}
