/*
 * A compound view for choosing a number of people, with add and remove buttons, a count, a section
 * title and a total sum. It keeps no count of its own: the caller pushes every value in through
 * the setters and decides when each button is enabled. The click callbacks hand back this view, so
 * one handler can serve several instances.
 */
package com.ralnetor.copenhagencard.feature.purchase.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewPeopleSelectionBinding

internal class PeopleSelectionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Inflating with this view as the parent attaches the layout's children directly to this
   * ConstraintLayout.
   */
  private val binding = ViewPeopleSelectionBinding.inflate(LayoutInflater.from(context), this)

  fun setIncreaseEnabled(enabled: Boolean) {
    binding.fbAddPerson.isEnabled = enabled
  }

  fun setDecreaseEnabled(enabled: Boolean) {
    binding.fbRemovePerson.isEnabled = enabled
  }

  fun setIncreaseListener(listener: (PeopleSelectionView) -> Unit) {
    binding.fbAddPerson.setOnClickListener { listener(this) }
  }

  fun setDecreaseListener(listener: (PeopleSelectionView) -> Unit) {
    binding.fbRemovePerson.setOnClickListener { listener(this) }
  }

  fun setPeopleCount(count: Int) {
    binding.tvPersonCount.text = count.toString()
  }

  fun setSectionTitle(title: String) {
    binding.tvSectionTitle.text = title
  }

  fun setTotalSum(sum: String) {
    binding.tvTotalSum.text = sum
  }
}
