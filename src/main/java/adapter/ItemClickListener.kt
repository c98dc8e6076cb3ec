/*
 * Callback receiving a clicked adapter item together with the view that was clicked.
 */
package adapter

import android.view.View

interface ItemClickListener {
    fun onItemClick(item: AdapterItem<*>, view: View)
}
