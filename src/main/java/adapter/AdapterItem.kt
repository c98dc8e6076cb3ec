/*
 * Combines the FastAdapter item contract with its view-holder factory, so each list item also
 * supplies its layout resource and builds its own view.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.IItemVHFactory

open interface AdapterItem<VH : RecyclerView.ViewHolder> : IItem<VH>, IItemVHFactory<VH> {
    val layoutRes: Int

    fun createView(context: Context, parent: ViewGroup): View

    override var identifier: Long

    override var isSelected: Boolean

    override var isSelectable: Boolean

    override var isEnabled: Boolean
}
