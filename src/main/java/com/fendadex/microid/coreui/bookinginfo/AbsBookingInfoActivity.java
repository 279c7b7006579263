package com.fendadex.microid.coreui.bookinginfo;

import android.content.Intent;
import android.os.*;

import com.fendadex.microid.coreapi.local.entity.PastPassengerHistory;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreapi.model.appliedofferresponse.OfferResponse;
import com.fendadex.microid.coreui.base.*;
import com.fendadex.microid.coreui.bookinginfo.dropoff.ChooseDropoffFragment;
import com.fendadex.microid.coreui.bookinginfo.passengerdetails.PassengerDetailFragment;
import com.fendadex.microid.coreui.bookinginfo.pickup.ChoosePickupFragment;

import java.util.*;

import static com.fendadex.microid.coreapi.ApiClient.json;

public abstract class AbsBookingInfoActivity extends BaseActivity {
    private BookingRequest request, holdFail;
    private Pickup pickup;
    private Dropoff dropoff;
    private ArrayList<PaxDetails> pax;
    private ArrayList<ConcessionPassWithSeat> passes;
    private String mobile, email, couponId;
    private double couponDiscount;

    protected abstract AbsCheckoutReviewFragment getCheckoutReviewFragment(Route route, List<Seat> seats,
            List<ConcessionPassWithSeat> passes, BookingRequest request, BookingRequest holdFail);
    protected abstract AbsCheckoutReviewFragmentV2 getCheckoutReviewFragmentV2(Route route, List<Seat> seats,
            BookingRequest request, BookingRequest holdFail);
    public abstract ChooseDropoffFragment callAbsDropOffFragment(List<Dropoff> dropoffs);
    protected abstract ChoosePickupFragment callPickupFragment(List<Pickup> pickups);
    public abstract PassengerDetailFragment getPassengerDetailsFragment(List<Seat> seats, ReturnBookingRequest back,
            BookingRequest holdFail, BookingRequest request, List<PastPassengerHistory> past, List<ConcessionPassDetails> passes);
    protected abstract void onCompleted(BookingRequest request, String pgDetails, String orderId);
    public abstract void callSeatChartOnHoldFailure(ReturnBookingRequest back, BookingRequest holdFail);
    public abstract String getWebsiteURL();
    public abstract String getWebUrl();
    public abstract void loadCouponActivity(CouponRequest couponRequest);
    protected abstract void callOTPLoginActivity();
    public abstract void callCompleteProfileActivity();
    public abstract void callOtpVerifyFragment(String mobile);
    protected abstract void callMantisPgCheckoutActivity(BookingRequest request, String paymentToken);
    public abstract void updateFareAfterDiscount(OfferResponse offer);
    public abstract void setCouponList(ArrayList<Offer> selected, ArrayList<Offer> available, ArrayList<Offer> other, OfferData data);
    public abstract void showGenderValidationStats(boolean genderValidation, String errMsg);
    public abstract void showGenderError();
    public abstract int agentID();

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        request = getIntent().getParcelableExtra("intent_booking_request");
        holdFail = getIntent().getParcelableExtra("intent_holdfail_booking_request");
        show(callPickupFragment(request.route().pickups()));
    }

    public void onChosen(Parcelable item) {
        if (item instanceof Pickup) {
            pickup = (Pickup) item;
            show(callAbsDropOffFragment(request.route().dropoffs()));
            return;
        }
        dropoff = (Dropoff) item;
        List<PastPassengerHistory> past = new ArrayList<>();
        for (String p : prefs().getStringSet("past_passengers", Set.of())) {
            past.add(PastPassengerHistory.create(p.replaceAll(", \\d+$", ""), Integer.parseInt(p.replaceAll(".*, ", ""))));
        }
        show(getPassengerDetailsFragment(request.selectedSeats(), request.returnBookingRequest(), holdFail, request, past,
                request.route().concessionPasses()));
    }

    public void onPassengers(ArrayList<PaxDetails> pax, ArrayList<ConcessionPassWithSeat> passes, String mobile, String email) {
        this.pax = pax;
        this.passes = passes;
        this.mobile = mobile;
        this.email = email;
        showReview();
    }

    private BookingRequest bookingRequest() {
        BookingRequest r = request;
        return BookingRequest.create(r.route(), r.appVersion(), r.selectedSeats(), r.fromCity(), r.toCity(), r.journeyDate(),
                r.noReturn(), r.returnBookingRequest(), holdFail, pickup, dropoff, pax.get(0).name(), mobile, email, pax, null, null,
                false, couponId, couponDiscount);
    }

    private void showReview() {
        BookingRequest r = bookingRequest();
        show(passes.isEmpty() ? getCheckoutReviewFragmentV2(r.route(), r.selectedSeats(), r, holdFail)
                : getCheckoutReviewFragment(r.route(), r.selectedSeats(), passes, r, holdFail));
    }

    void pay() {
        if (prefs().contains("mobile")) hold();
        else if (mobile.isEmpty()) callOTPLoginActivity();
        else callOtpVerifyFragment(mobile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) return;
        if (requestCode == 1040) {
            OfferResponse offer = data.getParcelableExtra("intent_offer_response");
            couponId = offer.couponId();
            couponDiscount = offer.discount();
            updateFareAfterDiscount(offer);
            showReview();
        } else if (requestCode == 1031 && data.getBooleanExtra("new_user", false)) {
            callCompleteProfileActivity();
        } else if (requestCode == 1031 || requestCode == 1036) {
            hold();
        }
    }

    private void hold() {
        if (mobile.isEmpty()) mobile = prefs().getString("mobile", "");
        BookingRequest held = bookingRequest();
        Set<String> names = new HashSet<>();
        for (PaxDetails p : pax) names.add(p.name() + ", " + p.age());
        api.call("hold", json("route_id", held.route().id(), "date", held.journeyDate(), "seats", Seat.numbers(held.selectedSeats()),
                "pax", names, "mobile", mobile, "email", email, "coupon", couponId,
                "discount", couponDiscount + AbsCheckoutReviewFragment.passDiscount(held.selectedSeats(), passes), "agent_id", agentID(),
                "website", getWebsiteURL(), "web_url", getWebUrl()), reply -> {
            if (reply.has("error")) {
                Ui.toast(this, reply.optString("error"));
                callSeatChartOnHoldFailure(held.returnBookingRequest(), held);
                return;
            }
            names.addAll(prefs().getStringSet("past_passengers", Set.of()));
            prefs().edit().putStringSet("past_passengers", names).apply();
            if (reply.has("payment_token")) callMantisPgCheckoutActivity(held, reply.optString("payment_token"));
            else onCompleted(held, reply.optString("pg_details"), reply.optString("order_id"));
        });
    }
}
