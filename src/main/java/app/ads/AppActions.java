/*
 * Gathers actions for one Activity: starting system downloads, showing a shared progress dialog
 * and message dialogs, sharing through intents, and setting up and showing AppLovin ads. The
 * progress dialog is a static field shared by every instance, so showProgress replaces it and
 * dismissProgress can close it from any caller, including the ad listeners. showAdThenDownload
 * opens that dialog and then either sends its message through the messenger after one second or
 * loads an ad. That ad's listener reads this object's ad fields, dismisses the dialog and then
 * sends the same message.
 */
package app.ads;

import counters.AdCounter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import tasks.ActivityTask;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.safedk.android.utils.Logger;
import com.selteza.downloader.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import messaging.MessageSender;

import java.io.File;
import java.util.Random;

public final class AppActions
{
	public final Activity activity;
	public final MessageSender messenger;
	/**
	 * Static so that DismissClickListener can reach it; it must be set before that listener fires.
	 */
	public static Dialog dialog;
	public static Handler popupHandler;
	public static Dialog progressDialog;
	public static Runnable popupRunnable;
	/**
	 * The ad listeners call showAd on these fields, so each is assigned before its loadAd call.
	 */
	public MaxInterstitialAd interstitialAd;
	public MaxRewardedAd rewardedAd;
	public MaxAdView bannerAdView;

	@SuppressLint("CommitPrefEdits")
	public AppActions(Activity activity, MessageSender messenger) {
		this.activity = activity;
		this.messenger = messenger;
	}

	public static void downloadFile(Activity activity, String url, String filePath) {
		// Posting to the main looper runs the task on the UI thread, whatever thread this method
		// is called from.
		new Handler(Looper.getMainLooper()).post(new ActivityTask(activity, 9));

		String description = activity.getString(R.string.downloading);
		Uri uri = Uri.parse(url);
		DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Request request = new DownloadManager.Request(uri);
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
		request.setAllowedOverRoaming(true);
		request.setTitle(activity.getString(R.string.app_name));
		request.setVisibleInDownloadsUi(true);
		request.setDescription(description);
		request.allowScanningByMediaScanner();
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		// filePath goes under a fixed subfolder of the public Downloads directory and may itself
		// contain subfolders.
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "InstagramMate/" + filePath);
		// Enqueueing returns at once; the system download service does the transfer and shows the
		// completion notification.
		downloadManager.enqueue(request);
		try {
			MediaScannerConnection.scanFile(activity,
					new String[]{new File(Environment.DIRECTORY_DOWNLOADS + "/InstagramMate/" + filePath).getAbsolutePath()},
					null, new EmptyScanListener());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// The delayed pop-up of the home screen: it closes the progress dialog shown at start.
	public final void showPopUp() {
		dismissProgress(activity);
	}

	public final void showToast(String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}

	public static void dismissProgress(Activity activity) {
		// Dismissing is skipped when no dialog exists, none is showing, or the activity is
		// finishing.
		if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
			progressDialog.dismiss();
		}
	}

	public static void showProgress(Activity activity) {
		// Only one progress dialog is tracked, so any earlier one is closed before the static
		// field is replaced.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}

		progressDialog = new Dialog(activity);
		View view = LayoutInflater.from(activity).inflate(R.layout.progress_dialog, null);
		// Back presses can't close it; only dismissProgress or showProgress does.
		progressDialog.setCancelable(false);
		progressDialog.setContentView(view);
		if (!progressDialog.isShowing() && !activity.isFinishing()) {
			progressDialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
			progressDialog.show();
		}
	}

	public final void showMessageDialog(String msg) {
		if (!activity.isFinishing()) {
			MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
			// msg is read as HTML, so tags in it are rendered and not shown as text.
			builder.setMessage(Html.fromHtml(msg));
			builder.setCancelable(false);
			builder.setPositiveButton(activity.getString(R.string.ok), new OkClickListener());
			builder.create().show();
		}
	}

	// Every second call shows an ad (interstitial or rewarded) before the message is delivered.
	public final void showAdThenDownload(String url, String path, String msg) {
		showProgress(activity);
		++AdCounter.count;
		if (AdCounter.count == 2) {
			AdCounter.count = 0;
			Random random = new Random();
			// nextInt(9)+1 gives 1 to 9; values 5 to 9 pick the interstitial (5 in 9), and 1 to 4
			// pick the rewarded ad (4 in 9).
			if (random.nextInt(9) + 1 >= 5) {
				this.interstitialAd = new MaxInterstitialAd("ae5735c62d9c955d", activity);
				this.interstitialAd.setListener(new InterstitialAdListener(this, url, path, msg));
				this.interstitialAd.loadAd();
			} else {
				this.rewardedAd = MaxRewardedAd.getInstance("aa4841e576499e98", activity);
				this.rewardedAd.setListener(new RewardedAdListener(this, url, path, msg));
				this.rewardedAd.loadAd();
			}

		} else {
			dismissProgress(activity);
			// After a reset the next call makes the count 1 and lands here; the call after that
			// makes it 2 and shows an ad.
			new Handler().postDelayed(new MessagePoster(this, url, path, msg), 1000L);
		}
	}

	@SuppressLint("QueryPermissionsNeeded")
	public final void shareOnWhatsApp(String msg) {
		PackageManager packageManager = activity.getPackageManager();
		Intent intent = new Intent("android.intent.action.VIEW");

		try {
			// Uri.encode escapes the message so spaces and symbols survive in the query string.
			String url = "https://api.whatsapp.com/send?phone=" + "+15550000000" + "&text=" + Uri.encode(msg);
			intent.setPackage("com.whatsapp");
			intent.setData(Uri.parse(url));
			// WhatsApp Business takes the link when WhatsApp itself does not handle it.
			if (intent.resolveActivity(packageManager) == null) {
				intent.setPackage("com.whatsapp.w4b");
			}
			// If neither package handles the link, nothing starts and the user sees no feedback.
			if (intent.resolveActivity(packageManager) != null) {
				startActivityLogged(activity, intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void shareApp() {
		try {
			Intent intent = new Intent("android.intent.action.SEND");
			intent.setType("text/plain");
			intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
			String text = "\n" + activity.getString(R.string.share_app_msg) + "\n\n";
			text = text + "https://play.google.com/store/apps/details?id=" + activity.getApplication().getPackageName();
			intent.putExtra("android.intent.extra.TEXT", text);
			// A chooser lets the user pick the target app; any failure here is swallowed.
			startActivityLogged(activity, Intent.createChooser(intent, "choose one"));
		} catch (Exception ignored) { }

	}

	public final void initAds() {
		// The mediation provider is set before initializeSdk, which logs once it completes.
		AppLovinSdk.getInstance(activity).setMediationProvider("max");
		AppLovinSdk.initializeSdk(activity, () -> Logger.d("AppLovin SDK initialized"));
	}

	// A screen's native ad and its loader hold the activity: both go when the screen's view goes.
	public static void destroyNativeAd(MaxNativeAdLoader loader, MaxAd ad) {
		if (ad != null) {
			// A loaded ad is released before its loader; a null ad means only the loader is
			// destroyed.
			loader.destroy(ad);
		}
		loader.destroy();
	}

	public static void startActivityLogged(Activity activity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
		// The log line is written even when the intent is null and nothing starts.
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}
}
