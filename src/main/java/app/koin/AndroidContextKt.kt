/*
 * Resolves the Android Context from a Koin scope and turns any lookup failure into
 * MissingAndroidContextException.
 */
package app.koin

import android.content.Context

fun org.koin.core.scope.Scope.androidContext(): Context = try {
    get(Context::class, null, null)
} catch (err: Exception) {
    throw org.koin.android.error.MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
}
