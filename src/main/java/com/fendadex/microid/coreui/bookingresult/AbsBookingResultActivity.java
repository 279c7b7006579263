/*
 * Shows the outcome of a payment: the brand logo, a status line and, when paid, ticket details
 * fetched from the server. Buttons lead home, to terms or privacy, and to booking a return. All
 * inputs arrive as intent extras set by the screen that launched it.
 */
package com.fendadex.microid.coreui.bookingresult;

import android.os.Bundle;
import android.widget.*;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreui.base.*;

import static com.fendadex.microid.coreapi.ApiClient.json;

public abstract class AbsBookingResultActivity extends BaseActivity {
    protected abstract void gotoHomeActivity();
    public abstract void openTnC();
    public abstract void openPrivacy();
    protected abstract void passReturnBookingParams(BookingRequest request, boolean isModifiedBooking);
    public abstract int agentId();
    public abstract int getBrandLogo();

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        BookingRequest request = getIntent().getParcelableExtra("intent_booking_request");
        boolean modified = getIntent().getBooleanExtra("intent_modified_success_called", false);
        // Only a status of exactly 1 counts as paid; a missing extra defaults to 0 and shows
        // "Payment failed".
        boolean paid = getIntent().getIntExtra("intent_transaction_status", 0) == 1;
        ImageView logo = new ImageView(this);
        logo.setImageResource(getBrandLogo());
        column.addView(logo);
        // Failure is tested first, then modification: status 1 with the modified flag gives
        // "Booking modified", and status 1 without it gives "Booking confirmed".
        TextView result = Ui.text(column, !paid ? "Payment failed" : modified ? "Booking modified" : "Booking confirmed");
        // Sent only when paid, with the pnr extra and agentId. The reply is appended to the status
        // line later; an error reply only shows a toast and leaves the line as it was.
        if (paid) call("ticket", json("pnr", getIntent().getStringExtra("intent_pnr_number"), "agent_id", agentId()), t -> result.append(
                "\nPNR: " + t.optString("pnr") + "\n" + t.optString("route") + "\nSeats: " + t.optString("seats") + "\nAmount: " + t.optDouble("amount")));
        Ui.button(column, "Home", v -> gotoHomeActivity());
        Ui.button(column, "Terms", v -> openTnC());
        Ui.button(column, "Privacy", v -> openPrivacy());
        // request is read only when paid, so the return offer appears only for a confirmed booking
        // whose request has noReturn set.
        if (paid && request.noReturn()) Ui.button(column, "Book return", v -> passReturnBookingParams(request, modified));
    }
}
