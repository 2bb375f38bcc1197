/*
 * After an interstitial is hidden or fails, sends the stored message through the messenger of the
 * listener's AppActions.
 */
package app.ads;

public final class InterstitialHideTask implements Runnable
{
	public final InterstitialAdListener owner;
	public final String message;

	public InterstitialHideTask(InterstitialAdListener listener, int adType, String url, String path, String msg) {
		this.owner = listener;
		this.message = msg;
	}

	@Override
	final public void run() {
		this.owner.owner.messenger.send(this.message);
	}
}
