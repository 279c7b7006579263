/*
 * Adds nothing to AbsCheckoutReviewFragmentV2; it is a distinct type returned by
 * getCheckoutReviewFragment.
 */
package com.fendadex.microid.coreui.bookinginfo;

public abstract class AbsCheckoutReviewFragment extends AbsCheckoutReviewFragmentV2 {
}
