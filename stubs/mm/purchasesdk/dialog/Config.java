// Stand-in for the MM billing SDK's Config (not served): status is non-zero while an order's
// dialog is open and 0 once the order has ended.
package mm.purchasesdk.dialog;

public class Config {
	public static final int ORDER_OPEN = 1;

	public static int status = 0;
}
