/*
 * Dispatches purchase dialog button clicks by view id: 3 submits and 4 cancels, each only if the
 * dialog permits, while 5 closes the dialog and notifies the dialog's handler.
 */
package mm.purchasesdk.dialog;

import android.os.Message;
import android.view.View;

class ButtonClickListener implements View.OnClickListener {

	final PurchaseDialog dialog;

	ButtonClickListener(PurchaseDialog purchasedialog) {
		super();
		dialog = purchasedialog;
	}

	@Override
	public void onClick(View v) {
		Message message;
		switch (v.getId()) {

		case 3:
			if (dialog.canSubmit()) {
				dialog.prepareSubmit();
				PurchaseDialog.access$700(dialog, v);
				dialog.submit();
			}
			break;
		case 4:
			if (dialog.canCancel())
				dialog.cancelPurchase();
			break;
		case 5:
			// Close the dialog and hand result code 222 to the handler
			Config.status = 0;
			dialog.dismiss();
			dialog.listener.setResultCode(222);
			dialog.listener.setResultData(null);
			message = dialog.handler.obtainMessage();
			message.what = 5;
			message.obj = dialog.listener;
			// The handler gets the listener as obj, carrying the result code set above.
			message.sendToTarget();
			break;
		default:
			break;
		}
	}
}
