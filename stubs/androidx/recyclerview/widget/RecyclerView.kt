// Stand-in for androidx.recyclerview (not served): only what SpaceItemDecoration uses.
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

open class RecyclerView(context: Context) : ViewGroup(context) {
    abstract class ItemDecoration {
        open fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {}
    }

    class State

    /**
     * Uses the child index, unlike RecyclerView, which uses the holder's layout position.
     */
    fun getChildLayoutPosition(child: View) = indexOfChild(child)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
