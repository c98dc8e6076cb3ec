/*
 * Builds an Android Bundle from key/value pairs by testing each value's runtime type in a fixed
 * order and calling the matching typed put method. Arrays of references are sorted by their
 * declared component type through reflection. Values that match no case fall through to binder and
 * size checks gated by API level, and anything left throws IllegalArgumentException naming the
 * key. A repeated key keeps only the last value, since each put replaces the entry.
 */
package app.bundle

import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

fun bundleOf(vararg pairs: kotlin.Pair<String, Any?>): Bundle {
    // The pair count is only an initial capacity, so duplicate keys just leave room unused.
    val bundle = Bundle(pairs.size)
    for ((key, value) in pairs) {
        when (value) {
            null -> bundle.putString(key, null) // Any nullable type will suffice.

            // Scalars
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Float -> bundle.putFloat(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)
            is Double -> bundle.putDouble(key, value)

            // References
            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)

            // Scalar arrays
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)

            // Reference arrays
            is Array<*> -> {
                // Any array class has a component type, so the non-null assertion holds here; for
                // arrayOf("a") it is String.
                val componentType = value::class.java.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    // The check uses the array's declared component type, not its elements: an
                    // Array<Any> holding only Strings matches none of these cases and throws. The
                    // order matters too, since String is also a CharSequence and a Serializable.
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    }
                    String::class.java.isAssignableFrom(componentType) -> {
                        bundle.putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        // The whole array is stored as one Serializable value, so it must be read
                        // back with getSerializable rather than a typed array getter.
                        bundle.putSerializable(key, value as Array<Serializable>)
                    }
                    else -> {
                        // canonicalName can be null for local or anonymous classes, and the
                        // message then shows "null".
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\"")
                    }
                }
            }

            // Last resort. Also we must check this after Array<*> as all arrays are serializable.
            is Serializable -> bundle.putSerializable(key, value)

            else -> {
                // Computed before the checks but used only in the exception message.
                val valueType = value::class.java.canonicalName
                when {
                    // On devices below these levels an IBinder, Size or SizeF reaches the
                    // exception instead of being stored.
                    Build.VERSION.SDK_INT >= 18 && value is IBinder -> {
                        bundle.putBinder(key, value)
                    }
                    Build.VERSION.SDK_INT >= 21 && value is Size -> {
                        bundle.putSize(key, value)
                    }
                    Build.VERSION.SDK_INT >= 21 && value is SizeF -> {
                        bundle.putSizeF(key, value)
                    }
                    else -> throw IllegalArgumentException(
                        "Illegal value type $valueType for key \"$key\"")
                }
            }
        }
    }
    return bundle
}
