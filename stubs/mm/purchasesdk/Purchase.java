// Stand-in for the MM billing SDK's Purchase (not served). There is no billing service behind
// it: an order opens a PurchaseDialog, and every way out of that dialog ends the order unpaid.
package mm.purchasesdk;

import android.content.Context;

import mm.purchasesdk.dialog.PurchaseDialog;

public class Purchase {
	private static final int INIT_OK = 100;

	private static Purchase instance;

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		// No billing server to register the application with.
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String payCode, OnPurchaseListener listener) {
		new PurchaseDialog(context, payCode, listener).show();
	}
}
