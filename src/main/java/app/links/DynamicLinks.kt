/*
 * Adds a dynamicLinks property on Firebase returning the default FirebaseDynamicLinks instance.
 */
package app.links

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
