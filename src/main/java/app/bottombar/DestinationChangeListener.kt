/*
 * Keeps the bottom bar in step with navigation by checking, on each destination change, the menu
 * item whose id matches the new destination or one of its parent graphs. It holds the bar weakly
 * and unregisters itself once the bar is gone.
 */
package app.bottombar

import android.os.Bundle
import android.view.Menu
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import java.lang.ref.WeakReference
import me.ibrahimsn.lib.SmoothBottomBar

class DestinationChangeListener(
    val barRef: WeakReference<SmoothBottomBar>,
    val controller: NavController,
    val menu: Menu
) : NavController.OnDestinationChangedListener {

    final override fun onDestinationChanged(controller: NavController, des: NavDestination, args: Bundle?) {
        val bar = barRef.get()
        if (bar == null) {
            this.controller.removeOnDestinationChangedListener(this)
            return
        }
        val size = menu.size()
        var i = 0
        while (i < size) {
            menu.getItem(i).also { item ->
                val itemId = item.itemId
                // Walking up the parents lets a nested destination select its enclosing graph's
                // item; break ends only this walk, so a later matching item overrides an earlier
                // one.
                var destination: NavDestination? = des
                do {
                    if (destination!!.id == itemId) {
                        item.isChecked = true
                        bar.itemActiveIndex = i
                        break
                    } else {
                        destination = destination.parent
                    }
                } while (destination != null)
            }
            i++
        }
    }
}
