/*
 * Lets a negation be written as flag.not instead of !flag.
 */
package app.util

val Boolean.not: Boolean
    inline get() = !this
