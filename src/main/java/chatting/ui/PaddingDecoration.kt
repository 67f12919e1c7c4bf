package chatting.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds [Padding] (in dp) around chat rows that start a new group, i.e. whose position makes
 * [isSameGroup] false; rows continuing the previous sender's group get no extra space.
 */
class PaddingDecoration(
    private val padding: Padding,
    private val isSameGroup: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    data class Padding @JvmOverloads constructor(
        val top: Int,
        val bottom: Int = 0,
        val start: Int = 0,
        val end: Int = 0
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || isSameGroup(position)) return
        val density = view.resources.displayMetrics.density
        outRect.set(
            (padding.start * density).toInt(),
            (padding.top * density).toInt(),
            (padding.end * density).toInt(),
            (padding.bottom * density).toInt()
        )
    }
}
