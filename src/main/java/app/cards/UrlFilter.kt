package app.cards

/**
 * True when the URL passes; each implementation decides the rule.
 */
interface UrlFilter {
  fun isAllowed(url: String): Boolean
}

/** The name the DI modules use for the same check. */
typealias DateChecker = UrlFilter
