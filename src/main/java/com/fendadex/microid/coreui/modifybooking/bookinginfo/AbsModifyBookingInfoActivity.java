package com.fendadex.microid.coreui.modifybooking.bookinginfo;

import android.app.Fragment;
import android.os.*;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.base.*;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.checkoutreview.AbsModifyCheckoutReviewFragment;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.dropoff.ChooseDropoffFragment;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.pickup.ChoosePickupFragment;

import java.util.List;

import static com.fendadex.microid.coreapi.ApiClient.json;

public abstract class AbsModifyBookingInfoActivity extends BaseActivity implements ChooserFragment.Host {
    private ModifyBookingRequest request;

    public abstract String getWebSiteURL();
    protected abstract ChoosePickupFragment callPickupFragment(List<Pickup> list);
    protected abstract ChooseDropoffFragment callDropOffFragment(List<Dropoff> list);
    protected abstract AbsModifyCheckoutReviewFragment getCheckoutReviewFragment(Route route, List<Seat> seats);
    protected abstract void callCheckoutActivity(ModifyBookingRequest request, String bookingObject, boolean hasOldDropOffs);

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        request = getIntent().getParcelableExtra("booking_request_data");
        show(callPickupFragment(request.route().pickups()));
    }

    private void show(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    @Override
    public void onChosen(Parcelable stop) {
        if (stop instanceof Pickup pickup) {
            request = request.withStops(pickup, null);
            show(callDropOffFragment(request.route().dropoffs()));
        } else {
            request = request.withStops(request.pickup(), (Dropoff) stop);
            show(getCheckoutReviewFragment(request.route(), request.selectedSeats()));
        }
    }

    public double charge() {
        return request.charges().charge();
    }

    public void pay() {
        BookingDetails old = request.bookingDetails();
        callCheckoutActivity(request, json("pnr", old.pnr(), "ticket_no", old.ticketNo(), "route_id", request.route().id(),
                "seats", request.selectedSeats().stream().map(Seat::number).toList(), "pickup_id", request.pickup().id(),
                "dropoff_id", request.dropoff().id(), "charge", charge(), "website", getWebSiteURL()).toString(),
                old.bookingRequest().dropoff() != null);
    }
}
