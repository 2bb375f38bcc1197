package app.ads;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Shows the interstitial as soon as it loads, then sends the message one second after it closes.
 */
public final class InterstitialAdListener implements MaxAdListener
{
	public final AppActions owner;
	public final int adType;
	public final String url;
	public final String filePath;
	public final String message;

	public InterstitialAdListener(AppActions owner, String url, String path, String msg) {
		this.owner = owner;
		this.adType = 1;
		this.url = url;
		this.filePath = path;
		this.message = msg;
	}

	@Override
	public final void onAdLoaded(MaxAd ad) {
		// The progress dialog stays up from showAdThenDownload until this ad is hidden or fails.
		this.owner.interstitialAd.showAd("ae5735c62d9c955d");
	}

	@Override
	public final void onAdHidden(MaxAd ad) {
		AppActions.dismissProgress(this.owner.activity);

		// new Handler() binds to the calling thread's Looper, so this callback must run on one.
		new Handler().postDelayed(new InterstitialHideTask(this, adType, url, filePath, message), 1000L);
	}

	@Override
	public final void onAdLoadFailed(String adUnitId, MaxError error) {
		// With no ad to show, the progress dialog closes and the message goes out as after an ad.
		onAdHidden(null);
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
	public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
		onAdHidden(ad);
	}
}
