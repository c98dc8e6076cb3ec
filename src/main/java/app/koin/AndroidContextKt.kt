package app.koin

import android.content.Context

/**
 * Any resolution failure becomes one error telling how to register Context.
 */
fun xg.a_2.androidContext(): Context = try {
    g(Context::class, null, null)
} catch (err: Exception) {
    throw dg.a_2("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
}
