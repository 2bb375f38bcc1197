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
	public final String Url;
	public final String filePath;
	public final String message;

	public InterstitialAdListener(AppActions adm, String url, String path, String msg) {
		this.owner = adm;
		this.adType = 1;
		this.Url = url;
		this.filePath = path;
		this.message = msg;
	}

	@Override
	public final void onAdLoaded(MaxAd max) {
		// The progress dialog stays up from showAdThenDownload until this ad is hidden or fails.
		this.owner.interstitialAd.showAd("ae5735c62d9c955d");
	}

	@Override
	public final void onAdHidden(MaxAd ad) {
		AppActions.dismissProgress(this.owner.activity);

		// new Handler() binds to the calling thread's Looper, so this callback must run on one.
		final Handler handler = new Handler();
		final int adType = this.adType;
		final String fUrl = this.Url;
		final String fPath = this.filePath;
		final String msg = this.message;
		handler.postDelayed(new InterstitialHideTask(this, adType, fUrl, fPath, msg), 1000L);
	}

	@Override
	public final void onAdLoadFailed(String s, MaxError error) {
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
