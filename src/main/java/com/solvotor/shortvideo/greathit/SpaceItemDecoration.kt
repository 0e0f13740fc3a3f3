/*
 * Spaces RecyclerView items with a 20 dp gap below each one and the same gap above only the first,
 * so the list is padded equally at top and bottom.
 */
package com.solvotor.shortvideo.greathit

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    private var spacing = dpToPx(20f)
    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 20 dp gives 55.5,
     * stored as 56.
     */
    fun dpToPx(dp: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = spacing

        // Add top margin only for the first item
        outRect.apply {
            if (parent.getChildLayoutPosition(view) == 0) {
                top = spacing
            }
        }
    }
}
