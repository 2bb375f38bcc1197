/*
 * Sends the stored message through the owner's messenger when showAdThenDownload runs it after its
 * one-second delay.
 */
package app.ads;

public final class MessagePoster implements Runnable
{
	public final AppActions owner;
	public final String message;

	public MessagePoster(AppActions owner, String url, String file, String msg) {
		this.owner = owner;
		this.message = msg;
	}

	@Override
	final public void run() {
		this.owner.messenger.send(this.message);
	}
}
