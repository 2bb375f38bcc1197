package com.selteza.downloader.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.selteza.downloader.R;

import app.ads.AppActions;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import tasks.ActivityTask;

public class OpenerActivity extends AppCompatActivity {
    public AppActions splashController;

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is wrapped for ViewPump before onCreate, so all later use of the context goes
        // through the wrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let content draw behind the status bar. Because the bar background is drawn,
        // Color.TRANSPARENT leaves it fully transparent.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // Inflated with no parent, so the root's layout params take effect only after
        // setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_opener, null, false);
        int missingId;
        // Every required view must be present; otherwise the first missing one is reported
        bindViews:
        {
            missingId = R.id.animation_view;
            if ((LottieAnimationView) ViewBindings.findChildViewById(root, R.id.animation_view) == null) {
                break bindViews;
            }
            missingId = R.id.app_logo;
            if ((ImageView) ViewBindings.findChildViewById(root, R.id.app_logo) == null) {
                break bindViews;
            }
            missingId = R.id.app_name;
            if ((MaterialTextView) ViewBindings.findChildViewById(root, R.id.app_name) == null) {
                break bindViews;
            }
            missingId = R.id.app_version;
            // Kept in a variable because its text is set further down.
            TextView appVersion = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.app_version);
            if (appVersion == null) {
                break bindViews;
            }
            missingId = R.id.cardLogo;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cardLogo) == null) {
                break bindViews;
            }

            // Reached only when every lookup above found its view.
            setContentView(root);
            splashController = new AppActions(OpenerActivity.this, msg -> splashController.showToast(msg));

            splashController.initAds();
            // The version text is the string resource with a fixed "1.0.0" appended.
            appVersion.setText(getResources().getString(R.string.app_version) + "1.0.0");

            // Check whether a network connection is available
            ConnectivityManager connectivityManager = (ConnectivityManager) splashController.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, which is why null is
            // checked.
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                // Continue after one second
                // onCreate runs on the main thread, so this Handler posts to the main looper.
                // ActivityTask(this, 7) opens the main screen 1000 ms later.
                new Handler().postDelayed(new ActivityTask(this, 7), 1000);

            } else {
                // Internet not found show message
                splashController.showMessageDialog(getString(R.string.internet_connection));
            }
            return;
        }
        // Reached only through a break. The message gives the resource name of the first missing
        // view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
