package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import l9.i_2
import l9.m_2

/**
 * Redeclaring the inherited members keeps them abstract, so every implementer must supply all four
 * plus layoutRes and createView.
 */
open interface AdapterItem<VH : RecyclerView.ViewHolder> : m_2<VH>, i_2<VH> {
    val layoutRes: Int

    fun createView(context: Context, parent: ViewGroup): View

    override fun a(): Long

    override fun b(): Boolean

    override fun d(): Boolean

    override fun isEnabled(): Boolean
}
