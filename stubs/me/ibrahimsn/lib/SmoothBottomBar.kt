// Stand-in for SmoothBottomBar (me.ibrahimsn.lib, not served): a bottom bar drawn from its app:menu items,
// one equal slice each, that selects an item on a tap or an accessibility click.
package me.ibrahimsn.lib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.MenuInflater
import android.view.MotionEvent
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.ViewCompat
import app.bottombar.BottomBarAccessibilityHelper
import app.bottombar.BottomBarClickFunction
import app.bottombar.BottomBarItem

class SmoothBottomBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    fun interface OnItemSelectedListener {
        fun onItemSelect(pos: Int): Boolean
    }

    private val items: List<BottomBarItem>
    private val accessibilityHelper: BottomBarAccessibilityHelper
    private var onItemSelectedListener: OnItemSelectedListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        // Colour and size are fixed here, unlike SmoothBottomBar, which reads app:textColor and
        // app:textSize from its XML.
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    var itemActiveIndex = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        val menu = PopupMenu(context, null).menu
        val menuRes = attrs?.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0) ?: 0
        if (menuRes != 0) MenuInflater(context).inflate(menuRes, menu)
        items = (0 until menu.size()).map {
            val item = menu.getItem(it)
            BottomBarItem(item.title.toString(), item.title.toString(), item.icon ?: ColorDrawable(Color.GRAY))
        }
        accessibilityHelper = BottomBarAccessibilityHelper(this, items, BottomBarClickFunction(this))
        ViewCompat.setAccessibilityDelegate(this, accessibilityHelper)
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        onItemSelectedListener = listener
    }

    fun onClickAction(viewId: Int) {
        itemActiveIndex = viewId
        onItemSelectedListener?.onItemSelect(viewId)
        accessibilityHelper.invalidateVirtualView(viewId)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && items.isNotEmpty() && width > 0) {
            onClickAction((event.x / (width / items.size)).toInt().coerceIn(0, items.size - 1))
        }
        return true
    }

    override fun dispatchHoverEvent(event: MotionEvent): Boolean =
        accessibilityHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event)

    /**
     * Draws no indicator behind the active item, unlike SmoothBottomBar, which animates a rounded
     * one; here only the alpha marks the active item.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (items.isEmpty()) return
        val slice = width / items.size
        val iconSize = height / 3
        items.forEachIndexed { i, item ->
            val centre = slice * i + slice / 2
            item.icon.setBounds(centre - iconSize / 2, height / 6, centre + iconSize / 2, height / 6 + iconSize)
            item.icon.alpha = if (i == itemActiveIndex) 255 else 120
            item.icon.draw(canvas)
            paint.alpha = if (i == itemActiveIndex) 255 else 160
            canvas.drawText(item.title, centre.toFloat(), height * 0.85f, paint)
        }
    }
}
