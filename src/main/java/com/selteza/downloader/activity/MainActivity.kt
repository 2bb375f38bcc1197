/*
 * Hosts the main screen: onCreate binds activity_main by hand into the static binding, starts ads
 * through AppActions, wires the toolbar and bottom bar to the NavController, adds the downloader
 * fragment and loads a banner ad. A menu inflated from bottom_menu links the bar and navigation
 * both ways, with DestinationChangeListener marking the item for the current destination. Back
 * presses pop the fragment back stack and update the title; with an empty stack, a second press is
 * needed to leave.
 */
package com.selteza.downloader.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import app.ads.AppActions
import app.ads.BannerAdListener
import app.binding.BottomNavBinding
import app.binding.ToolbarBinding
import app.bottombar.DestinationChangeListener
import app.bottombar.MenuSelectionListener
import app.navigation.NavItemSelectListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.material.appbar.MaterialToolbar
import com.selteza.downloader.R
import com.selteza.downloader.fragment.DownloaderFragment
import com.selteza.downloader.include.StatusBarView
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.lang.ref.WeakReference
import me.ibrahimsn.lib.SmoothBottomBar
import tasks.ActivityTask

class MainActivity : AppCompatActivity() {

    lateinit var navController: NavController
    lateinit var mainController: AppActions
    /**
     * While true, the next back press goes straight to the default handling.
     */
    var backPressedOnce = false

    companion object {

        /**
         * Static, so code without an activity reference can reach the views; each onCreate
         * replaces it with the newest activity's views.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var binding: BottomNavBinding

    }

    /**
     * Wrapping the base context lets ViewPump intercept the views this activity inflates.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Binds activity_main by hand, failing with the name of the first missing view
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        val bannerAd = ViewBindings.findChildViewById<View>(rootView, R.id.bannerAd)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.bannerAd))
        // The result is not kept; the lookup only proves the banner container exists, and the
        // container is fetched again by id when the ad view is added.
        ViewBindings.findChildViewById<MaxAdView>(bannerAd, R.id.banner_ad_view)
            ?: throw NullPointerException("Missing required view with ID: " + bannerAd.resources.getResourceName(R.id.banner_ad_view))
        val bottomBar = ViewBindings.findChildViewById<SmoothBottomBar>(rootView, R.id.bottom_nav)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.bottom_nav))
        val toolbarView = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar))
        ViewBindings.findChildViewById<StatusBarView>(toolbarView, R.id.status_bar)
            ?: throw NullPointerException("Missing required view with ID: " + toolbarView.resources.getResourceName(R.id.status_bar))
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(toolbarView, R.id.toolbar_main)
            ?: throw NullPointerException("Missing required view with ID: " + toolbarView.resources.getResourceName(R.id.toolbar_main))
        // The casts require the toolbar layout's root to be a LinearLayout and the main root a
        // ConstraintLayout, or a ClassCastException follows.
        val toolbarBinding = ToolbarBinding(toolbarView as LinearLayout, toolbar)
        val root = rootView as ConstraintLayout
        binding = BottomNavBinding(root, bottomBar, toolbarBinding)
        setContentView(root)

        // The lambda reads mainController only when called, so AppActions must not call it from
        // its constructor, while the lateinit is still unset.
        mainController = AppActions(this) { mainController.showToast(it) }
        mainController.initAds()

        // Needs the content view already set, and throws if no NavController is found at
        // fragmentContainer.
        navController = Navigation.findNavController(this, R.id.fragmentContainer)
        // These layout flags plus a transparent status bar let the content draw under the status
        // bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        setSupportActionBar(binding.toolbar.toolbar)

        // These ids count as top-level destinations, so the action bar shows no Up arrow on them.
        val appBarConfiguration = AppBarConfiguration.Builder(
            R.id.menu_home,
            R.id.menu_about,
            R.id.menu_rate,
            R.id.menu_more
        ).build()

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        binding.toolbar.toolbar.title = getString(R.string.app_name)

        // The popup is never shown here; it only inflates bottom_menu into a Menu shared by the
        // selection and destination listeners.
        val popupMenu = PopupMenu(this@MainActivity, null)
        popupMenu.inflate(R.menu.bottom_menu)
        val menu = popupMenu.menu
        binding.bottomBar.setOnItemSelectedListener(MenuSelectionListener(menu, navController))

        // The weak reference keeps the controller from holding the bar alive, and the listener
        // unregisters itself once the bar is collected.
        navController.addOnDestinationChangedListener(
            DestinationChangeListener(
                WeakReference(binding.bottomBar),
                navController,
                menu
            )
        )

        AppActions.showProgress(this)
        binding.bottomBar.setOnItemSelectedListener(NavItemSelectListener(this))

        showFragment(DownloaderFragment())

        // Banner ad, taller on tablets
        mainController.bannerAdView = MaxAdView("YOUR_AD_UNIT_ID", this)
        mainController.bannerAdView.setListener(BannerAdListener())
        // dpToPx turns 90 dp on tablets or 50 dp elsewhere into the banner height in pixels.
        val bannerHeight = AppLovinSdkUtils.dpToPx(this, if (AppLovinSdkUtils.isTablet(this)) 90 else 50)
        mainController.bannerAdView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight)
        (findViewById<View>(R.id.banner_ad_view) as ViewGroup).addView(mainController.bannerAdView)
        // The listener is set before loadAd, so callbacks from this first load reach
        // BannerAdListener.
        mainController.bannerAdView.loadAd()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {

        if (menuItem.itemId == R.id.menu_more) {
            val uri = Uri.parse("https://instagram.com/")
            startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), "Choose Browser"))
        } else if (menuItem.itemId == R.id.menu_help) {
            mainController.shareApp()
        }

        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Uses add rather than replace, so each call stacks a fragment over those already in
     * fragmentContainer, all tagged with the menu_home string; commitAllowingStateLoss avoids an
     * exception after state is saved, though the change can then be lost on restore.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.fragmentContainer,
                fragment,
                resources.getString(R.string.menu_home)
            )
            .commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed()
            return
        }
        if (supportFragmentManager.backStackEntryCount != 0) {
            // Takes the fragment at position count minus one, so with one entry that is
            // fragments[0]; its tag becomes the toolbar title, and a null tag leaves the title and
            // the fullscreen flag unchanged.
            val fragment =
                supportFragmentManager.fragments[supportFragmentManager.backStackEntryCount - 1]
            val title = fragment.tag
            if (title != null) {
                binding.toolbar.toolbar.title = title
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            super.onBackPressed()
        } else {
            // With an empty back stack the first press only sets the flag and shows a hint;
            // ActivityTask(this, 2) resets the flag 2000 ms later.
            backPressedOnce = true
            Toast.makeText(this, getString(R.string.click_back), Toast.LENGTH_SHORT).show()
            Handler().postDelayed(ActivityTask(this, 2), 2000)
        }
    }
}
