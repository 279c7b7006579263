package com.fendadex.microid.microapps.module.selectcoupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fendadex.microid.coreapi.model.CouponRequest;
import com.fendadex.microid.coreapi.model.appliedofferresponse.OfferResponse;
import com.fendadex.microid.coreui.base.*;
import com.fendadex.microid.microapps.App;

import static com.fendadex.microid.coreapi.ApiClient.*;

public class SelectOffersActivity extends BaseActivity {
    public static void start(Activity activity, CouponRequest request, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectOffersActivity.class).putExtra("intent_coupon_request", request), requestCode);
    }

    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        CouponRequest c = getIntent().getParcelableExtra("intent_coupon_request");
        call("offers", json("route_id", c.routeId(), "fare", c.fare(), "website", c.website()), reply -> {
            for (OfferResponse offer : list(reply, "offers", o -> OfferResponse.create(o.optString("code"), o.optDouble("discount")))) {
                Ui.button(column, offer.couponId() + ": save " + offer.discount(), v -> {
                    setResult(RESULT_OK, new Intent().putExtra("intent_offer_response", offer));
                    finish();
                });
            }
        });
    }
}
