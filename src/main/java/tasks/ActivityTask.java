/*
 * Runnable whose effect is chosen by the id given at construction; for id 2 the activity must be a
 * MainActivity.
 */
package tasks;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.selteza.downloader.R;
import com.selteza.downloader.activity.MainActivity;

/**
 * A delayed step of an activity, chosen by id: 2 resets the back-press flag, 7 leaves the splash
 * for the main screen and 9 tells the user that the download started.
 */
public final class ActivityTask implements Runnable
{
	public final Activity activity;
	public final int taskId;

	public ActivityTask(Activity activity, int i) {
		this.activity = activity;
		this.taskId = i;
	}

	@Override
	public final void run() {
		switch (taskId) {
			case 2:
				((MainActivity) activity).setBackPressedOnce(false);
				return;
			case 7:
				activity.startActivity(new Intent(activity, MainActivity.class));
				// Finishing after the start takes the splash off the back stack, so back does not
				// return to it.
				activity.finish();
				return;
			// Every id other than 2 and 7 lands here, not only 9.
			default:
				Toast.makeText(activity, activity.getString(R.string.downloading), Toast.LENGTH_SHORT).show();
		}
	}
}
