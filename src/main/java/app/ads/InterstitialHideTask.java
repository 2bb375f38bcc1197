package app.ads;

/**
 * Runs after the interstitial closes and sends the message through the listener's owner.
 */
public final class InterstitialHideTask implements Runnable
{
	public final InterstitialAdListener owner;
	public final String message;

	public InterstitialHideTask(InterstitialAdListener ad, int adType, String fUrl, String fPath, String msg) {
		this.owner = ad;
		this.message = msg;
	}

	@Override
	final public void run() {
		this.owner.owner.messenger.send(this.message);
	}
}
