/*
 * Maps bottom bar positions 0, 1 and 2 to new DownloaderFragment, AboutFragment and RateFragment
 * instances shown through MainActivity.showFragment.
 */
package app.navigation

import com.selteza.downloader.activity.MainActivity
import com.selteza.downloader.fragment.AboutFragment
import com.selteza.downloader.fragment.DownloaderFragment
import com.selteza.downloader.fragment.RateFragment
import me.ibrahimsn.lib.SmoothBottomBar

/**
 * Shows the screen of the selected bottom bar item (Home, About, Rate in bottom_menu's order).
 */
class NavItemSelectListener(val activity: MainActivity) : SmoothBottomBar.OnItemSelectedListener {

    /**
     * Each selection builds a new fragment instance and returns true. Any other position returns
     * false and shows nothing.
     */
    override fun onItemSelect(pos: Int): Boolean {
        when (pos) {
            0 -> activity.showFragment(DownloaderFragment())
            1 -> activity.showFragment(AboutFragment())
            2 -> activity.showFragment(RateFragment())
            else -> return false
        }
        return true
    }
}
