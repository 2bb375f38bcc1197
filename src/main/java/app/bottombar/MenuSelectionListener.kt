/*
 * Turns the bottom bar's position-based selection into Navigation component navigation by handing
 * the menu item at that position to NavigationUI.
 */
package app.bottombar

import android.view.Menu
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import me.ibrahimsn.lib.SmoothBottomBar

/**
 * Navigates to the destination whose id is the selected item's.
 */
class MenuSelectionListener(val menu: Menu, val navController: NavController) : SmoothBottomBar.OnItemSelectedListener {

    /**
     * Bar and menu must list their items in the same order, since the position indexes the menu
     * directly.
     */
    override fun onItemSelect(pos: Int): Boolean =
        NavigationUI.onNavDestinationSelected(menu.getItem(pos), navController)
}
