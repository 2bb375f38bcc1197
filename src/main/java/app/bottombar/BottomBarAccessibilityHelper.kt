/*
 * Exposes each bar item to accessibility services as a virtual view whose id is its position in
 * bottomBarItems. Bounds split the host width into equal slices, touch lookup uses the same
 * slices, selection follows host.itemActiveIndex, and a click passes the item index to
 * onClickAction.
 */
package app.bottombar

import android.graphics.Rect
import android.os.Bundle
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import me.ibrahimsn.lib.SmoothBottomBar

class BottomBarAccessibilityHelper(
    val host: SmoothBottomBar,
    val bottomBarItems: List<BottomBarItem>,
    onClickAction: BottomBarClickFunction
) : ExploreByTouchHelper(host) {

    /**
     * Kept under the plain function type and called with the virtual view id.
     */
    val onClickAction: Function1<Int, Unit> = onClickAction

    final override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat) {
        node.className = BottomBarItem::class.simpleName
        node.contentDescription = bottomBarItems[virtualViewId].contentDescription
        node.isClickable = true
        node.isFocusable = true
        node.isScreenReaderFocusable = true

        node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        node.isSelected = host.itemActiveIndex == virtualViewId

        val bounds = Rect()
        // Integer division means a 1080-pixel bar with 4 items gives 270-pixel slices, so item 2
        // spans 540 to 810 at the bar's full height.
        val sectionWidth = host.width / bottomBarItems.size
        bounds.left = sectionWidth * virtualViewId
        bounds.top = 0
        bounds.right = bounds.left + sectionWidth
        bounds.bottom = host.height
        node.setBoundsInParent(bounds)
    }

    /**
     * Every index is reported, so virtual view ids are exactly the list positions used for
     * indexing above.
     */
    final override fun getVisibleVirtualViews(virtualViews: MutableList<Int>) {
        for (i in bottomBarItems.indices) {
            virtualViews.add(i)
        }
    }

    /**
     * Only x matters, since each slice covers the full height.
     */
    final override fun getVirtualViewAt(x: Float, y: Float): Int {
        // Uses the same slice width as the bounds, so x = 600 with 270-pixel slices maps to item
        // 2; the pixels left over by the integer division belong to the last item.
        return (x / (host.width / bottomBarItems.size)).toInt().coerceAtMost(bottomBarItems.size - 1)
    }

    /**
     * Only ACTION_CLICK is handled; any other action returns false as not performed.
     */
    final override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        when (action) {
            AccessibilityNodeInfoCompat.ACTION_CLICK -> {
                onClickAction(virtualViewId)
                return true
            }
        }
        return false
    }
}
