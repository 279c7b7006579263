/*
 * Exchanges a payment token for an order at the "mantis" endpoint, then opens either a debit-card
 * page or a payment-failed page. It turns the result of that page into a call to
 * gotoBookingResult. orderId is shared between the reply handler and onActivityResult.
 */
package com.fendadex.microid.coreui.mantispgcheckout;

import android.content.Intent;
import android.os.Bundle;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreui.base.BaseActivity;

import static com.fendadex.microid.coreapi.ApiClient.json;

public abstract class AbsMantisPgCheckoutActivity extends BaseActivity {
    private String orderId;

    public abstract void gotoBookingResult(int status, BookingRequest request, String orderId);
    protected abstract void callMantisPgDebitCardPage(String debitCardApi, String orderId);
    protected abstract void callMantisPGPaymentFailedPage(String orderId);

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Uses api.call directly rather than BaseActivity.call, so error replies reach this
        // handler and open the failed page instead of a toast. Network errors carry no order_id,
        // so orderId becomes empty.
        api.call("mantis", json("payment_token", getIntent().getStringExtra("intent_payment_token")), reply -> {
            orderId = reply.optString("order_id");
            if (reply.has("error")) callMantisPGPaymentFailedPage(orderId);
            else callMantisPgDebitCardPage(reply.optString("debit_card_api"), orderId);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2010 with data produces a result; any other return still finishes this
        // screen without calling gotoBookingResult.
        if (requestCode == 2010 && data != null) {
            gotoBookingResult(data.getIntExtra("status", 0), getIntent().getParcelableExtra("intent_booking_request"), orderId);
        }
        finish();
    }
}
