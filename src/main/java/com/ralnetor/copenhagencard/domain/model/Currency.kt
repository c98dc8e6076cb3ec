package com.ralnetor.copenhagencard.domain.model

/**
 * id is the ISO code that Price.currencyCode carries. The first entry is the default currency.
 */
enum class Currency(val id: String, val currencySymbol: String, val currencyName: String) {
    EUR("EUR", "€", "Euro"),
    DKK("DKK", "kr.", "Danish krone");

    fun totalSumString(sum: Int): String = "$sum $currencySymbol"
}
