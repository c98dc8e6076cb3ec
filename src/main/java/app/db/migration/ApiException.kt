/*
 * Exception carrying only a numeric code, with no message or cause.
 */
package app.db.migration

class ApiException(val code: Int) : Exception()
