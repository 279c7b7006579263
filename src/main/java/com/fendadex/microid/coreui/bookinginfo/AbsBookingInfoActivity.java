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

/** Pickup, drop-off, passengers, review with coupon (1040); Pay logs in (1031, new user 1036) and holds the seats. */
public abstract class AbsBookingInfoActivity extends BaseActivity implements ChooserFragment.Host {
    private BookingRequest request, holdFailBookingRequest;
    private Pickup pickup;
    private Dropoff dropoff;
    private ArrayList<PaxDetails> pax;
    private ArrayList<ConcessionPassWithSeat> passes;
    private String mobile, email, couponId;
    private double couponDiscount;

    protected abstract AbsCheckoutReviewFragment getCheckoutReviewFragment(Route route, List<Seat> seats,
            List<ConcessionPassWithSeat> concessionPassWithSeats, BookingRequest bookingRequest, BookingRequest holdFailBookingRequest);
    protected abstract AbsCheckoutReviewFragmentV2 getCheckoutReviewFragmentV2(Route route, List<Seat> seats,
            BookingRequest bookingRequest, BookingRequest holdFailBookingRequest);
    public abstract ChooseDropoffFragment callAbsDropOffFragment(List<Dropoff> dropoffs);
    protected abstract ChoosePickupFragment callPickupFragment(List<Pickup> pickups);
    public abstract PassengerDetailFragment getPassengerDetailsFragment(List<Seat> selectedSeats,
            ReturnBookingRequest returnBookingRequest, BookingRequest holdFailBookingRequest, BookingRequest bookingRequestFromSeatchart,
            List<PastPassengerHistory> pastPassengerHistories, List<ConcessionPassDetails> concessionPassDetails);
    protected abstract void onCompleted(BookingRequest bookingRequest, String pgDetails, String orderId);
    public abstract void callSeatChartOnHoldFailure(ReturnBookingRequest returnBookingRequest, BookingRequest holdFailBookingRequest);
    public abstract String getWebsiteURL();
    public abstract String getWebUrl();
    public abstract void loadCouponActivity(CouponRequest couponRequest);
    protected abstract void callOTPLoginActivity();
    public abstract void callCompleteProfileActivity();
    public abstract void callOtpVerifyFragment(String mobNo);
    protected abstract void callMantisPgCheckoutActivity(BookingRequest bookingRequest, String paymentToken);
    public abstract void updateFareAfterDiscount(OfferResponse offerResponse);
    public abstract void setCouponList(ArrayList<Offer> selectedOffers, ArrayList<Offer> availableOffers,
            ArrayList<Offer> otherOffers, OfferData offerData);
    public abstract void showGenderValidationStats(boolean genderValidation, String errMsg);
    public abstract void showGenderError();
    public abstract int agentID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = getIntent().getParcelableExtra("intent_booking_request");
        holdFailBookingRequest = getIntent().getParcelableExtra("intent_holdfail_booking_request");
        show(callPickupFragment(request.route().pickups()));
    }

    @Override
    public void onChosen(Parcelable item) {
        if (item instanceof Pickup) {
            pickup = (Pickup) item;
            show(callAbsDropOffFragment(request.route().dropoffs()));
            return;
        }
        dropoff = (Dropoff) item;
        List<PastPassengerHistory> past = new ArrayList<>();
        for (String p : pastPassengers()) past.add(PastPassengerHistory.create(p.split(",", 2)[1], Integer.parseInt(p.split(",")[0])));
        show(getPassengerDetailsFragment(request.selectedSeats(), request.returnBookingRequest(), holdFailBookingRequest,
                request, past, request.route().concessionPasses()));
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
                r.noReturn(), r.returnBookingRequest(), r.holdFailBookingRequest(), pickup, dropoff, pax.get(0).name(), mobile,
                email, pax, null, null, false, couponId, couponDiscount);
    }

    private void showReview() {
        BookingRequest r = bookingRequest();
        show(passes.isEmpty() ? getCheckoutReviewFragmentV2(r.route(), r.selectedSeats(), r, holdFailBookingRequest)
                : getCheckoutReviewFragment(r.route(), r.selectedSeats(), passes, r, holdFailBookingRequest));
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

    /** Past passengers, kept on the device as "age,name". */
    private Set<String> pastPassengers() {
        return new HashSet<>(prefs().getStringSet("past_passengers", Set.of()));
    }

    private void hold() {
        if (mobile.isEmpty()) mobile = prefs().getString("mobile", "");
        BookingRequest held = bookingRequest();
        List<Object> paxJson = new ArrayList<>(), passJson = new ArrayList<>();
        Set<String> past = pastPassengers();
        for (PaxDetails p : pax) {
            paxJson.add(json("name", p.name(), "age", p.age(), "seat", p.seatNumber()));
            past.add(p.age() + "," + p.name());
        }
        for (ConcessionPassWithSeat p : passes) passJson.add(json("seat", p.seatNumber(), "pass_id", p.pass().id()));
        api.call("hold", json("route_id", held.route().id(), "date", held.journeyDate(), "seats", Seat.numbers(held.selectedSeats()),
                "pax", paxJson, "passes", passJson, "mobile", mobile, "email", email, "coupon", couponId, "agent_id", agentID(),
                "website", getWebsiteURL(), "web_url", getWebUrl()), reply -> {
            if (reply.has("error")) {
                Ui.toast(this, reply.optString("error"));
                callSeatChartOnHoldFailure(held.returnBookingRequest(), held);
                return;
            }
            prefs().edit().putStringSet("past_passengers", past).apply();
            if (reply.has("payment_token")) callMantisPgCheckoutActivity(held, reply.optString("payment_token"));
            else onCompleted(held, reply.optString("pg_details"), reply.optString("order_id"));
        });
    }
}
