package basketlist

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** The line drawn between basket rows. */
class BasketDivider(context: Context, orientation: Int) : DividerItemDecoration(context, orientation)
