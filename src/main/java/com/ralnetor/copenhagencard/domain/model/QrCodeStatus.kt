/*
 * Maps numeric order states to statuses in two ways: Gson reads the JSON code through each
 * constant's SerializedName, while fromValue turns a raw Int into a constant.
 */
package com.ralnetor.copenhagencard.domain.model

import com.google.gson.annotations.SerializedName

enum class QrCodeStatus(val value: Int) {
    @SerializedName("1")
    NotPayed(1),
    @SerializedName("2")
    Payed(2),
    @SerializedName("3")
    Activated(3),
    @SerializedName("4")
    Error(4),
    @SerializedName("5")
    Blocked(5),
    @SerializedName("99")
    Transferred(99),
    @SerializedName("100")
    Expired(100);

    companion object {
        /**
         * Unknown codes, such as 6, map to Error rather than throwing.
         */
        fun fromValue(code: Int): QrCodeStatus {
            return when (code) {
                NotPayed.value -> NotPayed
                Payed.value -> Payed
                Activated.value -> Activated
                Error.value -> Error
                Blocked.value -> Blocked
                Transferred.value -> Transferred
                Expired.value -> Expired
                else -> Error
            }
        }
    }
}
