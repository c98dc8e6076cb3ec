/*
 * Shows an attraction's opening-hours periods as a collapsible list of text rows.
 * setOpeningHourItems turns each period into a header row with its reformatted date range,
 * followed by one row per day, and gives the flattened list to a new adapter on the RecyclerView.
 * Tapping the header row toggles the list's visibility and rotates the arrow. Date and time
 * strings are reformatted with lazily created Joda patterns, and raw values are kept when parsing
 * fails.
 */
package com.ralnetor.copenhagencard.feature.main.attraction.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.DaysItem
import com.ralnetor.copenhagencard.domain.model.OpeningHoursItem
import app.binding.ViewOpeningHoursBinding
import app.extensions.hide
import app.extensions.inflate
import app.extensions.isVisible
import app.extensions.show
import org.joda.time.format.DateTimeFormat

class OpeningHoursView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Assigned once in init. Every other method reaches the child views through it.
     */
    private var binding: ViewOpeningHoursBinding

    private val dateInputFormat by lazy { DateTimeFormat.forPattern("yyyy-MM-dd") }
    private val dateOutputFormat by lazy { DateTimeFormat.forPattern("dd.MM.yyyy") }
    /**
     * Times are read with seconds and shown without them, so "09:30:00" becomes "09:30".
     */
    private val timeInputFormat by lazy { DateTimeFormat.forPattern("HH:mm:ss") }
    private val timeOutputFormat by lazy { DateTimeFormat.forPattern("HH:mm") }

    init {
        binding = ViewOpeningHoursBinding.inflate(LayoutInflater.from(context), this)

        binding.openingHoursHeader.setOnClickListener { toggleList(it) }
    }

    private fun toggleList(view: View) {
        binding.openingHoursList.apply {
            // The rotation is absolute, so repeated taps alternate between 180 and 0 degrees
            // instead of adding up.
            if (isVisible()) {
                hide()

                binding.arrowImage.animate()
                    .rotation(180.0f)
                    .start()
            } else {
                show()

                binding.arrowImage.animate()
                    .rotation(0.0f)
                    .start()
            }
        }
    }

    private fun dayListItem(dayItem: DaysItem): OpeningHoursListItem {
        // Closed days show the localized weekday and the closed label. Open days show both times,
        // so "09:00:00" and "17:00:00" give "<weekday>: 09:00 - 17:00".
        return if (dayItem.isClosed) {
            OpeningHoursListItem(
                text = "${dayItem.name.localizedWeekday()}: ${context.getString(R.string.details_opening_hours_closed_label)}"
            )
        } else {
            val opening = dayItem.opening.formatTime()
            val closing = dayItem.closing.formatTime()
            OpeningHoursListItem(text = "${dayItem.name.localizedWeekday()}: $opening - $closing")
        }
    }

    // Falls back to the raw value when it cannot be parsed.
    private fun String.formatDate(): String {
        return try {
            dateInputFormat.parseDateTime(this).toString(dateOutputFormat)
        } catch (e: IllegalArgumentException) {
            this
        }
    }

    private fun String.localizedWeekday(): String {
        // Matching ignores case. An unrecognised name yields an empty string, so the row then
        // begins with ": ".
        return when (this.lowercase()) {
            "monday" -> context.getString(R.string.attraction_details_weekday_monday)
            "tuesday" -> context.getString(R.string.attraction_details_weekday_tuesday)
            "wednesday" -> context.getString(R.string.attraction_details_weekday_wednesday)
            "thursday" -> context.getString(R.string.attraction_details_weekday_thursday)
            "friday" -> context.getString(R.string.attraction_details_weekday_friday)
            "saturday" -> context.getString(R.string.attraction_details_weekday_saturday)
            "sunday" -> context.getString(R.string.attraction_details_weekday_sunday)
            else -> ""
        }
    }

    // Falls back to the raw value when it cannot be parsed.
    private fun String.formatTime(): String {
        return try {
            // A value that does not match HH:mm:ss, such as one missing its seconds, makes Joda
            // throw IllegalArgumentException. The catch then returns the value unchanged.
            timeInputFormat.parseDateTime(this).toString(timeOutputFormat)
        } catch (e: IllegalArgumentException) {
            this
        }
    }

    private fun buildListItems(dateItems: List<OpeningHoursItem>): List<OpeningHoursListItem> {
        if (dateItems.isEmpty()) {
            return emptyList()
        }

        // Each period becomes a header followed by its day rows. flatten joins these in input
        // order, so periods with 3 and 2 days give 7 rows.
        return dateItems.mapIndexed { index, item ->
            val startDate = item.startDate.formatDate()
            val endDate = item.endDate.formatDate()

            // Only headers after the first one get extra top padding.
            val isFirstItem = index == 0
            // Keeps the first header flush with the top while separating later periods from the
            // previous day rows.
            val paddingTop =
                if (isFirstItem) 0 else resources.getDimensionPixelSize(R.dimen.opening_hours_header_padding)
            val headerItem =
                listOf(OpeningHoursListItem(isHeader = true, text = "$startDate - $endDate", paddingTopPixels = paddingTop))
            val dayItems = item.days.map { dayListItem(it) }
            headerItem + dayItems
        }.flatten()
    }

    fun setOpeningHourItems(items: List<OpeningHoursItem>) {
        val listItems = buildListItems(items)
        // Each call replaces the whole list. Earlier rows are dropped, not merged.
        binding.openingHoursList.adapter = OpeningHoursAdapter(listItems)
    }

    companion object

    /**
     * The rows are fixed when the adapter is built, and every row uses the same view type and
     * layout.
     */
    class OpeningHoursAdapter(private val items: List<OpeningHoursListItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder as ItemViewHolder).bind(item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The cast requires item_opening_hour's root view to be a TextView.
            return ItemViewHolder(parent.inflate(R.layout.item_opening_hour) as TextView)
        }

        inner class ItemViewHolder(itemView: TextView) :
            RecyclerView.ViewHolder(itemView) {

            /**
             * Read when the holder is created, before bind changes the padding, so day rows can
             * restore the layout's original top padding.
             */
            private val dayPaddingTop = itemView.paddingTop

            fun bind(item: OpeningHoursListItem) {
                // Headers are black and day rows are searchGray. Both branches set a color, so a
                // recycled view never keeps the wrong one.
                val textColor =
                    if (item.isHeader) ContextCompat.getColor(
                        itemView.context,
                        android.R.color.black
                    )
                    else ContextCompat.getColor(itemView.context, R.color.searchGray)

                // Header rows take their computed top padding, while day rows take the layout's,
                // also in a view recycled from a header.
                val vSpacing = if (item.isHeader) item.paddingTopPixels else dayPaddingTop

                (itemView as TextView).apply {
                    text = item.text
                    setTextColor(textColor)
                    setPadding(
                        paddingLeft,
                        vSpacing,
                        paddingRight,
                        paddingBottom
                    )
                }
            }
        }
    }

    /**
     * One row of the flat list. paddingTopPixels is only read for header rows.
     */
    data class OpeningHoursListItem(
        val isHeader: Boolean = false,
        val text: String,
        val paddingTopPixels: Int = 0
    )
}
