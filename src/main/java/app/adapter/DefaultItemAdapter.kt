/*
 * Gives FastAdapter a model adapter whose models are already the items, passing each through the
 * library's default interceptor cast to an Item-to-Item function, and a factory to build one.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ModelAdapter
import com.mikepenz.fastadapter.utils.InterceptorUtil

/**
 * Item is used as both type arguments of ModelAdapter.
 */
open class DefaultItemAdapter<Item : IItem<out RecyclerView.ViewHolder>> : ModelAdapter<Item, Item>(InterceptorUtil.DEFAULT as (Item) -> Item?) {
    companion object Factory {
        /**
         * Same as calling the constructor.
         */
        fun <Item : IItem<out RecyclerView.ViewHolder>> create(): DefaultItemAdapter<Item> {
            return DefaultItemAdapter()
        }
    }
}
