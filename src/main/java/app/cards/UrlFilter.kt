package app.cards

/**
 * True when the URL passes; each implementation decides the rule.
 */
interface UrlFilter {
  fun isAllowed(url: String): Boolean
}
