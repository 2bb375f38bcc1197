/*
 * A scan callback that does nothing, so downloadFile ignores the scan result.
 */
package app.ads;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener
{
	@Override
	public final void onScanCompleted(String file, Uri uri) {
	}
}
