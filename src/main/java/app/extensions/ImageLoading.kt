/*
 * Loads remote images into ImageViews with Glide in four ways: with a rounded-top placeholder
 * thumbnail, with a plain placeholder and center crop, with options the caller supplies, or by
 * resetting the view to the placeholder. Each request is tied to the view's context or to the
 * view, and a new load into the same view replaces its earlier request.
 */
package app.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.ralnetor.copenhagencard.R
import jp.wasabeef.glide.transformations.CropTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.util.concurrent.TimeUnit

fun ImageView.loadImageWithPlaceholder(url: String) {
    // The radius is a dimension resource in pixels, and the rounded corners transformation uses
    // zero margin and rounds only the top corners, so the bottom edge stays square.
    val corner = this.resources.getDimensionPixelSize(R.dimen.attraction_image_corner_radius)
    val transform = MultiTransformation(
            CenterCrop(), RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.TOP),
            CropTransformation(0, 0, CropTransformation.CropType.CENTER))

    // The placeholder goes through the same transform as the real image, so the thumbnail shown
    // while the URL loads has the same crop and top corners.
    val thumbnailRequest = Glide.with(context)
            .load(R.drawable.drawable_placeholder)
            .apply(RequestOptions.bitmapTransform(transform))

    Glide.with(this.context)
            .load(url)
            .thumbnail(thumbnailRequest)
            .apply(RequestOptions.bitmapTransform(transform))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
}

/**
 * The placeholder shows both while loading and when the load fails, and the loaded image
 * cross-fades in over it.
 */
fun ImageView.loadImage(url: String) {
    Glide.with(this.context)
            .load(url)
            .apply(
                    RequestOptions()
                            .error(R.drawable.drawable_placeholder)
                            .placeholder(R.drawable.drawable_placeholder)
                            .centerCrop()
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
}

/** Shows the placeholder in place of any picture loaded or loading into this view. */
fun ImageView.showPlaceholder() {
    // Clearing first cancels any pending request, so a late result cannot replace the placeholder
    // set on the next line.
    Glide.with(this).clear(this)
    setImageResource(R.drawable.drawable_placeholder)
}

/**
 * The returned target lets a caller clear or track this request, and the optional listener sees
 * both success and failure.
 */
fun ImageView.loadImageWithTransformations(
        url: String,
        transformations: Array<RequestOptions>,
        listener: RequestListener<Drawable>? = null
): ViewTarget<ImageView, Drawable> {
    return Glide.with(this.context)
            .load(url)
            .apply {
                // Inside this apply block, this is the request builder, so each RequestOptions is
                // merged in array order and later entries override earlier ones for the same
                // setting; an empty array leaves Glide's defaults.
                transformations.forEach { this.apply(it) }
            }
            .listener(listener)
            .timeout(TimeUnit.SECONDS.toMillis(30).toInt())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
}
