/*
 * Dismisses the dialog it belongs to; the value of which is ignored, so any button wired to it
 * closes the dialog.
 */
package app.ads;

import android.content.DialogInterface;

/**
 * The OK button of a message dialog: it closes the dialog.
 */
public final class OkClickListener implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
