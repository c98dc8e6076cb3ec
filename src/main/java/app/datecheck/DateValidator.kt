/*
 * Accepts a date string only when Joda-Time parses it to an instant before now.
 */
package app.datecheck

import app.cards.UrlFilter

import org.joda.time.DateTime

class DateValidator() : UrlFilter {
    override fun isAllowed(date: String): Boolean {
        return DateTime.parse(date).isBeforeNow
    }
}
