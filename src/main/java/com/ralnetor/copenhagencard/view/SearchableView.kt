/*
 * A search field over two lists that share one view holder type: attraction categories, shown
 * while the field is empty, and search results, which arrive only through addResults. Focusing the
 * field opens the results panel and tells the visible listener. Text changes go to the text
 * callback. clearSearch closes the panel and reports that products are shown again. Category taps
 * toggle membership in selectedCategories and report a copy of it each time.
 */
package com.ralnetor.copenhagencard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryBinding
import app.binding.ItemSearchResultBinding
import app.binding.SearchBinding
import app.extensions.getCategoryIcon
import app.extensions.getCategoryLabel
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.AttractionCategory

/**
 * The map's search bar: opening it shows the categories that can be picked to filter the map, and
 * typed text shows its results in their place.
 */
class SearchableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnSearchResultSelectedListener {
        fun onSearchResultSelected(attraction: Attraction)
    }

    interface OnSearchVisibleListener {
        fun onSearchVisible()
        fun onProductsShown()
    }

    interface OnCategoriesSelectedListener {
        fun onCategoriesSelected(categories: List<AttractionCategory>)
    }

    private val binding = SearchBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Defaults to doing nothing, so text typed before a listener is set is dropped.
     */
    private var onSearchTextChange: (String) -> Unit = {}
    private var resultSelectedListener: OnSearchResultSelectedListener? = null
    private var visibleListener: OnSearchVisibleListener? = null
    private var categoriesListener: OnCategoriesSelectedListener? = null
    private var results = emptyList<Attraction>()
    private var categories = emptyList<AttractionCategory>()
    /**
     * Selections survive setup with a new category list; a row shows the check mark only while its
     * category is in this list.
     */
    private val selectedCategories = mutableListOf<AttractionCategory>()

    init {
        binding.searchResults.layoutManager = LinearLayoutManager(context)
        binding.searchResults.adapter = ResultsAdapter()
        binding.attractionCategories.layoutManager = LinearLayoutManager(context)
        binding.attractionCategories.adapter = CategoriesAdapter()
        binding.searchInput.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) showSearch() }
        // The button only focuses the field; the focus listener is what opens the panel.
        binding.searchButton.setOnClickListener { binding.searchInput.requestFocus() }
        binding.backView.setOnClickListener { clearSearch() }
        // Example: typing "ca" hides the categories and passes "ca" on. Deleting back to empty
        // shows the categories again and empties the results, which also hides the no-results
        // label.
        binding.searchInput.doAfterTextChanged { text ->
            binding.attractionCategories.visibility = if (text.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (!text.isNullOrEmpty()) onSearchTextChange(text.toString())
            else addResults(emptyList())
        }
    }

    fun setOnSearchTextChangeListener(listener: (String) -> Unit) {
        onSearchTextChange = listener
    }

    fun setOnSearchResultSelected(listener: OnSearchResultSelectedListener) {
        resultSelectedListener = listener
    }

    fun setOnSearchVisible(listener: OnSearchVisibleListener) {
        visibleListener = listener
    }

    fun setOnCategoriesSelected(listener: OnCategoriesSelectedListener) {
        categoriesListener = listener
    }

    private fun showSearch() {
        binding.resultsLayout.visibility = View.VISIBLE
        visibleListener?.onSearchVisible()
    }

    /** Empties the field and closes the results; a closed search changes nothing. */
    fun clearSearch() {
        // The guard keeps the back view from firing onProductsShown when the panel is already
        // closed.
        if (binding.resultsLayout.visibility != View.VISIBLE) return
        // Clearing the text runs the text watcher, which brings back the categories and empties
        // the results.
        binding.searchInput.text?.clear()
        binding.resultsLayout.visibility = View.GONE
        // Moving focus to focusHandler takes it off the field, so a later tap on the field gains
        // focus again and reopens the panel.
        binding.focusHandler.requestFocus()
        visibleListener?.onProductsShown()
    }

    fun setup(categories: List<AttractionCategory>) {
        this.categories = categories
        binding.attractionCategories.adapter?.notifyDataSetChanged()
    }

    fun addResults(attractions: List<Attraction>) {
        results = attractions
        // No-results shows only for a non-empty query, so an emptied field never shows it.
        binding.noResultsLabel.visibility =
            if (attractions.isEmpty() && !binding.searchInput.text.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.searchResults.adapter?.notifyDataSetChanged()
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    private inner class ResultsAdapter : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = results.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val attraction = results[position]
            ItemSearchResultBinding.bind(holder.itemView).searchResult.text = attraction.title
            holder.itemView.setOnClickListener {
                // The attraction was captured at bind time, so emptying the results before
                // notifying still hands over the tapped one.
                clearSearch()
                resultSelectedListener?.onSearchResultSelected(attraction)
            }
        }
    }

    private inner class CategoriesAdapter : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = categories.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(CategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val category = categories[position]
            val row = CategoryBinding.bind(holder.itemView)
            row.ivCategoryLogo.setImageDrawable(category.getCategoryIcon(context))
            row.tvCategoryTitle.text = category.getCategoryLabel(context)
            row.ivCheckMark.visibility = if (category in selectedCategories) View.VISIBLE else View.INVISIBLE
            holder.itemView.setOnClickListener {
                // remove returns false when the category was not selected, and then it is added,
                // so each tap toggles it.
                if (!selectedCategories.remove(category)) selectedCategories.add(category)
                notifyItemChanged(holder.bindingAdapterPosition)
                // A copy is passed so that later toggles do not change the list the listener
                // received.
                categoriesListener?.onCategoriesSelected(selectedCategories.toList())
            }
        }
    }
}
