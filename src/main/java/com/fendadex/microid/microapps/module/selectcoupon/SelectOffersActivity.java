package com.fendadex.microid.microapps.module.selectcoupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fendadex.microid.coreapi.ApiClient;
import com.fendadex.microid.coreapi.model.CouponRequest;
import com.fendadex.microid.coreapi.model.Offer;
import com.fendadex.microid.coreapi.model.appliedofferresponse.OfferResponse;
import com.fendadex.microid.coreui.base.BaseActivity;
import com.fendadex.microid.coreui.base.Ui;
import com.fendadex.microid.microapps.App;

import java.util.List;

/** The server's offers for the fare; a tap returns the chosen one. */
public class SelectOffersActivity extends BaseActivity {
    public static void start(Activity activity, CouponRequest couponRequest, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectOffersActivity.class)
                .putExtra("intent_coupon_request", couponRequest), requestCode);
    }

    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CouponRequest request = getIntent().getParcelableExtra("intent_coupon_request");
        call("offers", ApiClient.json("route_id", request.routeId(), "fare", request.fare(), "website", request.website()),
                reply -> {
                    List<Offer> offers = ApiClient.list(reply.optJSONArray("offers"),
                            o -> Offer.create(o.optString("code"), o.optDouble("discount")));
                    setContentView(Ui.list(this, offers, (list, view, position, id) -> {
                        Offer offer = offers.get(position);
                        setResult(RESULT_OK, new Intent().putExtra("intent_offer_response",
                                OfferResponse.create(offer.code(), offer.discount())));
                        finish();
                    }));
                });
    }
}
