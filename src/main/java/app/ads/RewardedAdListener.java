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
	public final String url;
	public final String filePath;
	public final String message;

	public RewardedAdListener(AppActions owner, String url, String path, String msg) {
		this.owner = owner;
		this.adType = 1;
		this.url = url;
		this.filePath = path;
		this.message = msg;
	}

	@Override
	public final void onAdLoaded(MaxAd ad) {
		this.owner.rewardedAd.showAd("aa4841e576499e98");
	}

	// When the Rewarded Ad is hidden, inform the app here.
	@Override
	public final void onAdHidden(MaxAd ad) {
		AppActions.dismissProgress(this.owner.activity);

		// new Handler() binds to the calling thread's Looper, so this callback must run on one.
		new Handler().postDelayed(new RewardedHideTask(this, adType, url, filePath, message), 1000L);
	}

	@Override
	public final void onAdLoadFailed(String adUnitId, MaxError error) {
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
