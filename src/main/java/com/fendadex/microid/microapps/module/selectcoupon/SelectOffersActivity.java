package com.fendadex.microid.microapps.module.selectcoupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fendadex.microid.coreapi.model.CouponRequest;
import com.fendadex.microid.coreapi.model.appliedofferresponse.OfferResponse;
import com.fendadex.microid.coreui.base.*;
import com.fendadex.microid.microapps.App;

import java.util.List;

import static com.fendadex.microid.coreapi.ApiClient.*;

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
        CouponRequest c = getIntent().getParcelableExtra("intent_coupon_request");
        call("offers", json("route_id", c.routeId(), "fare", c.fare(), "website", c.website()), reply -> {
            List<OfferResponse> offers = list(reply, "offers", o -> OfferResponse.create(o.optString("code"), o.optDouble("discount")));
            setContentView(Ui.list(this, offers, (list, view, i, id) -> {
                setResult(RESULT_OK, new Intent().putExtra("intent_offer_response", offers.get(i)));
                finish();
            }));
        });
    }
}
