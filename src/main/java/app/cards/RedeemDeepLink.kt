/*
 * Deep link carrying the voucher code read from a redeem link.
 */
package app.cards

class RedeemDeepLink(val code: String) : DeepLink
