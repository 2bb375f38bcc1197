/*
 * Lets the bar's own click handling be passed around as a plain function of the item index.
 */
package app.bottombar

import me.ibrahimsn.lib.SmoothBottomBar

class BottomBarClickFunction(val receiver: SmoothBottomBar) : Function1<Int, Unit> {

    /**
     * Forwards to the bar's onClickAction.
     */
    override fun invoke(i: Int) {
        receiver.onClickAction(i)
    }
}
