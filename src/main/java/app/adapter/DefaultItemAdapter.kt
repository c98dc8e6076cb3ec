package app.adapter

import androidx.recyclerview.widget.RecyclerView
import l9.m_2
import app.adapter.c_2

/**
 * Item is used as both type arguments of c_2.
 */
open class DefaultItemAdapter<Item : m_2<out RecyclerView.ViewHolder>> : c_2<Item, Item>(r9.i_2.a as (Item) -> Item?) {
    companion object Factory {
        /**
         * Each call returns a new adapter, and no instance is shared.
         */
        fun <Item : m_2<out RecyclerView.ViewHolder>> create(): DefaultItemAdapter<Item> {
            return DefaultItemAdapter()
        }
    }
}
