/*
 * Drives TouchPool3D's static billing, catalogue, analytics and ad entry points. It checks what
 * reaches the engine shadow and the FlurryAgent log. Engine results are queued on the renderer, so
 * each test calls frame() before reading EngineShadow.calls. The billing stub's dialog ends every
 * order unpaid, and Config.status shows whether an order is still open.
 */
package com.oblaza.touchpool3dcnmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import mm.purchasesdk.dialog.Config;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Buying, the catalogue, analytics and ads. */
public class BillingTest extends GameTest {

	@Test
	public void everyWayOutOfTheBillingDialogEndsUnpaid() {
		// Button ids 5, 3 and 4 are the stub dialog's close, submit and cancel, and each must end
		// the order the same way.
		for (int button : new int[] { 5, 3, 4 }) {
			TouchPool3D.payOrderDirect(1, 4);
			Dialog dialog = ShadowDialog.getLatestDialog();
			// The paycode text is the first child of the layout that holds the buttons.
			ViewGroup layout = (ViewGroup) dialog.findViewById(button).getParent();
			// Arguments 1 and 4 must select this paycode.
			assertEquals("YOUR_MM_PAYCODE_02", ((TextView) layout.getChildAt(0)).getText().toString());
			assertTrue(Config.status != 0);

			dialog.findViewById(button).performClick();
			// The stub posts the result to the main looper, so the looper must be idled before
			// onBillingFinish runs.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
			assertEquals(0, Config.status);
			// The unpaid result 0 reaches the engine only on the next frame, ahead of that frame's
			// draw.
			frame();
			assertEquals(Arrays.asList("onPayOrderDirectPurchaseFinished 0", "onDrawFrame"), EngineShadow.calls);
			// Cleared so each pass of the loop checks only the calls of its own button.
			EngineShadow.calls.clear();
		}
		// Unpaid orders must log no payment event.
		assertTrue(flurryLog().stream().noneMatch(message -> message.contains("PAY_CHINA_MM")));
	}

	@Test
	public void aPaidResultLogsTheChargePointFeeAndAFailedOrderReportsUnpaid() {
		TouchPool3D.payOrderDirect(8, 5);
		// The test treats 104 as a paid result: the engine later gets 1, and the logged event
		// carries Amount:=8, the first argument to payOrderDirect.
		TouchPool3D.mPurchaseListener.onBillingFinish(104, null);
		frame();
		String event = flurryLog().get(flurryLog().size() - 1);
		assertTrue(event, event.startsWith("logEvent PAY_CHINA_MM") && event.contains("Amount:=8"));

		// With mPurchase cleared, the order reports 0 on the very next frame with no dialog button
		// pressed.
		TouchPool3D.mPurchase = null;
		TouchPool3D.payOrderDirect(8, 5);
		frame();
		assertEquals(Arrays.asList("onPayOrderDirectPurchaseFinished 1", "onDrawFrame",
				"onPayOrderDirectPurchaseFinished 0", "onDrawFrame"), EngineShadow.calls);
	}

	@Test
	public void catalogueNamesEachProductAndItsChargeTier() {
		// Arguments are a product id and a fee; the fee 4 shows up in the description, and the id
		// selects the charge tier.
		ProductItemInfo table = new ProductItemInfo(26, 4);
		assertEquals("新的球桌", table.szTitle);
		assertEquals(ProductItemInfo.CHARGE_ID_EQUIP_MIDDLE, table.nChargeID);
		assertEquals("购买新的球桌，体验不同的奢华感受。需信息费4元（不含通信费），", table.szDescription);
		assertEquals(ProductItemInfo.CHARGE_ID_EQUIP_SMALL, new ProductItemInfo(40, 2).nChargeID);
		assertEquals(ProductItemInfo.CHARGE_ID_EQUIP_HUGE, new ProductItemInfo(77, 8).nChargeID);
		assertEquals(ProductItemInfo.CHARGE_ID_SUBSCRIBER_SEASON, new ProductItemInfo(52, 30).nChargeID);

		// An id the test treats as unknown falls back to the full-game unlock entry and tier.
		ProductItemInfo unknown = new ProductItemInfo(78, 6);
		assertEquals("开启全部游戏关卡和模式", unknown.szTitle);
		assertEquals(ProductItemInfo.CHARGE_ID_UNLOCK_FULLGAME, unknown.nChargeID);
	}

	@Test
	public void analyticsLogsKnownPaymentTypesOnly() {
		// Type 1 with amount 6 gives a PAY_CHINA_TELECOM event carrying the amount, the device id
		// and a number field.
		TouchPool3D.gameAnalysisLogEvent(1, 6);
		String event = flurryLog().get(flurryLog().size() - 1);
		assertTrue(event, event.startsWith("logEvent PAY_CHINA_TELECOM ") && event.contains("Amount:=6")
				&& event.contains("Uuid:=" + ANDROID_ID) && event.contains("Number:="));

		int logged = flurryLog().size();
		// Type 4 is not logged at all, so the log size stays the same.
		TouchPool3D.gameAnalysisLogEvent(4, 6);
		assertEquals(logged, flurryLog().size());
	}

	@Test
	public void adsAreOffAndALoadStateQueuesThePopupCallback() {
		// None of these calls reach the engine, as the final call list shows, and the ad size
		// stays fixed at 480 by 75.
		TouchPool3D.adDisplayAdv();
		TouchPool3D.adEnableAdv(true, 1);
		TouchPool3D.adCloseAdv();
		assertEquals(480, TouchPool3D.adGetWidth());
		assertEquals(75, TouchPool3D.adGetHeight());
		assertFalse(TouchPool3D.adIsReady());

		// Load state 1 queues the popup callback, which is delivered once on the first frame and
		// not repeated on the second.
		TouchPool3D.gamePlayLoadState(1);
		frame();
		frame();
		assertEquals(Arrays.asList("onAdvHasPopup", "onDrawFrame", "onDrawFrame"), EngineShadow.calls);
	}
}
