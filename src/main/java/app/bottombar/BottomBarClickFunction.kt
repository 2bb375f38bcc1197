package app.bottombar

import kotlin.jvm.internal.FunctionReferenceImpl
import me.ibrahimsn.lib.SmoothBottomBar

class BottomBarClickFunction(bar: SmoothBottomBar) :
    FunctionReferenceImpl(1, bar, SmoothBottomBar::class.java, "onClickAction", "onClickAction(I)V", 0),
    Function1<Int, Unit> {

    /**
     * Forwards to the bar's onClickAction; arity 1 matches the "(I)V" signature given to the
     * reference.
     */
    override fun invoke(i: Int) {
        (this.receiver as SmoothBottomBar).onClickAction(i)
    }
}
