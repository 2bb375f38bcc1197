package app.ads;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Shows the rewarded ad as soon as it loads, then sends the message one second after it closes.
 */
public final class RewardedAdListener implements MaxRewardedAdListener
{
	public final AppActions owner;
	public final int adType;
	public final String Url;
	public final String filePath;
	public final String message;

	public RewardedAdListener(AppActions adm, String url, String path, String msg) {
		this.owner = adm;
		this.adType = 1;
		this.Url = url;
		this.filePath = path;
		this.message = msg;
	}

	@Override
	public final void onAdLoaded(MaxAd max) {
		this.owner.rewardedAd.showAd("aa4841e576499e98");
	}

	// When the Rewarded Ad is hidden, inform the app here.
	@Override
	public final void onAdHidden(MaxAd ad) {
		AppActions.dismissProgress(this.owner.activity);

		// new Handler() binds to the calling thread's Looper, so this callback must run on one.
		final Handler handler = new Handler();
		final int adType = this.adType;
		final String fUrl = this.Url;
		final String fPath = this.filePath;
		final String msg = this.message;
		handler.postDelayed(new RewardedHideTask(this, adType, fUrl, fPath, msg), 1000L);
	}

	@Override
	public final void onAdLoadFailed(String s, MaxError error) {
		// With no ad to show, the progress dialog closes and the message goes out as after an ad.
		onAdHidden(null);
	}

	@Override
	public final void onRewardedVideoStarted(MaxAd ad) {
		// Empty block
	}

	@Override
	public final void onRewardedVideoCompleted(MaxAd ad) {
		// Empty block
	}

	/**
	 * Delivery does not wait for the reward: onAdHidden sends the message whether or not this
	 * fired.
	 */
	@Override
	public final void onUserRewarded(MaxAd ad, MaxReward reward) {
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
	public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
		onAdHidden(ad);
	}
}
