/*
 * Turns each attraction category into the icon, label text and tinted text view style used to show
 * it. getCategoryIcon and getCategoryLabel are exhaustive when expressions over the categories, so
 * a new category without a branch fails to compile. applyCategoryStyle matches on ids instead, so
 * an unlisted category compiles but gets no tint; it then sets the text from getCategoryLabel.
 */
package app.extensions

import android.content.Context
import android.widget.TextView
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.AttractionCategory

/**
 * Each branch uses !!, so a drawable that getDrawable cannot resolve throws instead of returning
 * null; OutOfTheCity and OpenOnMondays share one drawable, and Other reuses the art drawable.
 */
fun AttractionCategory.getCategoryIcon(context: Context) = when (this) {
    AttractionCategory.ArtAndDesign -> context.getDrawable(R.drawable.logo_art_design)!!
    AttractionCategory.FamilyAndFun -> context.getDrawable(R.drawable.logo_family_fun)!!
    AttractionCategory.HistoryRoyal -> context.getDrawable(R.drawable.logo_history)!!
    AttractionCategory.OutOfTheCity -> context.getDrawable(R.drawable.logo_royal)!!
    AttractionCategory.OpenOnMondays -> context.getDrawable(R.drawable.logo_royal)!!
    AttractionCategory.Sight -> context.getDrawable(R.drawable.logo_sight)!!
    AttractionCategory.Favourite -> context.getDrawable(R.drawable.logo_favorite)!!
    AttractionCategory.Other -> context.getDrawable(R.drawable.logo_art_design)!!
}

fun AttractionCategory.getCategoryLabel(context: Context) = when (this) {
    AttractionCategory.ArtAndDesign -> context.getString(R.string.attraction_type_art)
    AttractionCategory.FamilyAndFun -> context.getString(R.string.attraction_type_family)
    AttractionCategory.HistoryRoyal -> context.getString(R.string.attraction_type_history)
    AttractionCategory.OutOfTheCity -> context.getString(R.string.attraction_type_out_of_city)
    AttractionCategory.OpenOnMondays -> context.getString(R.string.attraction_type_on_mondays)
    AttractionCategory.Sight -> context.getString(R.string.attraction_type_sight)
    AttractionCategory.Favourite -> context.getString(R.string.attraction_type_favorite)
    // Other has no label, so a view styled with it shows empty text.
    AttractionCategory.Other -> ""
}

fun AttractionCategory.applyCategoryStyle(categoryTextView: TextView) {
    val context = categoryTextView.context
    // OpenOnMondays, Favourite and Other match no branch and keep whatever tint the background
    // already has; the background is changed in place, so a reused view keeps the color of the
    // last category applied to it.
    when (this.id) {
        AttractionCategory.HistoryRoyal.id -> categoryTextView.background.tintDrawable(context, R.color.colorCategoryHistory)
        AttractionCategory.ArtAndDesign.id -> categoryTextView.background.tintDrawable(context, R.color.colorCategoryArt)
        AttractionCategory.OutOfTheCity.id -> categoryTextView.background.tintDrawable(context, R.color.colorCategoryRoyal)
        AttractionCategory.FamilyAndFun.id -> categoryTextView.background.tintDrawable(context, R.color.colorCategoryFun)
        AttractionCategory.Sight.id -> categoryTextView.background.tintDrawable(context, R.color.colorCategorySight)
    }
    categoryTextView.text = this.getCategoryLabel(context)
}
