// Stand-in for the MM billing SDK's purchase dialog (not served). It shows the paycode it was
// given and three buttons, handled by ButtonClickListener: 3 submit, 4 cancel, 5 close. There is
// no billing service behind it, so submit and cancel end the order unpaid.
package mm.purchasesdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

public class PurchaseDialog extends Dialog {
	private static final int RESULT_UNPAID = 401;
	private static final int RESULT_CANCELLED = 402;
	static final int MSG_RESULT = 5;

	final OrderListener listener;
	final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message message) {
			if (message.what == MSG_RESULT) {
				((OrderListener) message.obj).finish();
			}
		}
	};
	private final Button[] buttons = new Button[3];

	public PurchaseDialog(Context context, String payCode, OnPurchaseListener purchaseListener) {
		super(context);
		listener = new OrderListener(purchaseListener);
		setCancelable(false);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(context);
		text.setText(payCode);
		layout.addView(text);

		String[] labels = { "Pay", "Cancel", "Close" };
		ButtonClickListener clickListener = new ButtonClickListener(this);
		for (int i = 0; i < buttons.length; i++) {
			buttons[i] = new Button(context);
			buttons[i].setId(3 + i);
			buttons[i].setText(labels[i]);
			buttons[i].setOnClickListener(clickListener);
			layout.addView(buttons[i]);
		}
		setContentView(layout);
	}

	@Override
	public void show() {
		Config.status = Config.ORDER_OPEN;
		super.show();
	}

	boolean canSubmit() {
		return Config.status != 0;
	}

	boolean canCancel() {
		return canSubmit();
	}

	void prepareSubmit() {
		for (Button button : buttons) {
			button.setEnabled(false);
		}
	}

	static void access$700(PurchaseDialog dialog, View view) {
		InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	void submit() {
		end(RESULT_UNPAID);
	}

	void cancelPurchase() {
		end(RESULT_CANCELLED);
	}

	private void end(int code) {
		Config.status = 0;
		dismiss();
		listener.setResultCode(code);
		listener.setResultData(null);
		handler.obtainMessage(MSG_RESULT, listener).sendToTarget();
	}

	/** Holds an order's result until the handler hands it to the order's OnPurchaseListener. */
	static class OrderListener {
		private final OnPurchaseListener purchaseListener;
		private int resultCode;
		private HashMap resultData;

		OrderListener(OnPurchaseListener purchaseListener) {
			this.purchaseListener = purchaseListener;
		}

		void setResultCode(int code) {
			resultCode = code;
		}

		void setResultData(HashMap data) {
			resultData = data;
		}

		void finish() {
			purchaseListener.onBillingFinish(resultCode, resultData);
		}
	}
}
