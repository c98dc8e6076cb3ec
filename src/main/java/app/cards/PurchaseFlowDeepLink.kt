/*
 * Deep link carrying the affiliate tracking id for the purchase flow.
 */
package app.cards

class PurchaseFlowDeepLink(val affiliateTrackingId: String) : DeepLink
