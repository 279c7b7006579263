/*
 * Abstract fragment type with no members, returned by getCheckoutReviewFragment in the modify
 * flow.
 */
package com.fendadex.microid.coreui.modifybooking.bookinginfo.checkoutreview;

public abstract class AbsModifyCheckoutReviewFragment extends android.app.Fragment {
}
