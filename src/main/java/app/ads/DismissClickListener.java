/*
 * Dismisses the shared static AppActions.dialog, which must be set before any click.
 */
package app.ads;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View view) {
		AppActions.dialog.dismiss();
	}
}
