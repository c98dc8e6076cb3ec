/*
 * Opens URLs with an ACTION_VIEW intent, including a Google Maps directions URL built from
 * coordinates. If no installed app handles the intent, a long toast naming the URL is shown
 * instead.
 */
package app.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

fun Activity.openDirections(latitude: Double, longitude: Double) {
    // Coordinates are inserted with Double.toString, so 55.6761 and 12.5683 give
    // destination=55.6761,12.5683.
    val directionsUrl = "https://www.google.com/maps/dir/?api=1&destination=$latitude,$longitude"
    this.openUrl(directionsUrl)
}

fun Activity.openUrl(url: String) {
    val uri = Uri.parse(url)

    val viewIntent = Intent(Intent.ACTION_VIEW, uri)

    try {
        this.startActivity(viewIntent)
    } catch (ex: ActivityNotFoundException) {
        Toast
                .makeText(this, "No app found to open $url", Toast.LENGTH_LONG)
                .show()
    }
}
