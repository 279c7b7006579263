/*
 * Standalone screen that tells the user a payment failed and closes on a button. It is not a
 * BaseActivity, so nothing is injected. start launches it for a result with the order id as an
 * extra.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.fendadex.microid.coreui.base.Ui;

public class MantisPGPaymentFailedActivity extends Activity {
    public static void start(Activity activity, int requestCode, String orderId) {
        activity.startActivityForResult(new Intent(activity, MantisPGPaymentFailedActivity.class).putExtra("intent_order_id", orderId), requestCode);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        LinearLayout column = Ui.column(this);
        String order = getIntent().getStringExtra("intent_order_id");
        // An empty order id, which AbsMantisPgCheckoutActivity passes when the reply has none,
        // drops the "of order" clause. Close calls finish without setting a result.
        Ui.text(column, "The payment" + (order.isEmpty() ? "" : " of order " + order) + " failed.");
        Ui.button(column, "Close", v -> finish());
        // The column becomes the content view directly, without a ScrollView.
        setContentView(column);
    }
}
