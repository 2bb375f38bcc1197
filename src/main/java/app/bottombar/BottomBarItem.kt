/*
 * Holds one bar item: title, description, icon, and a mutable rectangle and alpha.
 */
package app.bottombar

import android.graphics.RectF
import android.graphics.drawable.Drawable

data class BottomBarItem(
    var title: String,
    val contentDescription: String,
    val icon: Drawable,
    var rect: RectF = RectF(),
    var alpha: Int = 0
)
