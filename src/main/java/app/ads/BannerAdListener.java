package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * Every banner callback is a no-op, so loads, failures, clicks and expansion changes trigger
 * nothing.
 */
public final class BannerAdListener implements MaxAdViewAdListener
{
	@Override
	public final void onAdLoaded(MaxAd ad) {
		// Empty block
	}

	@Override
	public final void onAdHidden(MaxAd ad) {
		// Empty block
	}

	@Override
	public final void onAdDisplayed(MaxAd ad) {
		// Empty block
	}

	@Override
	public final void onAdClicked(MaxAd ad) {
		// Empty block
	}

	@Override
	public final void onAdLoadFailed(String adUnitId, MaxError error) {
		// Empty block
	}

	@Override
	public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
		// Empty block
	}

	@Override
	public final void onAdExpanded(MaxAd ad) {
		// Empty block
	}

	@Override
	public final void onAdCollapsed(MaxAd ad) {
		// Empty block
	}
}
