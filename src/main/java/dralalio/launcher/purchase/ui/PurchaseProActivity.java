package dralalio.launcher.purchase.ui;

import android.app.Activity;

// The screen that offers the Pro purchase; its product clicks are MultiLambda kind 0.
public class PurchaseProActivity extends Activity {
}
