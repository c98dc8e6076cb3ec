package com.ralnetor.copenhagencard.domain.model

import x7.c_2

enum class QrCodeStatus(val value: Int) {
    @c_2("1")
    NotPayed(1),
    @c_2("2")
    Payed(2),
    @c_2("3")
    Activated(3),
    @c_2("4")
    Error(4),
    @c_2("5")
    Blocked(5),
    @c_2("99")
    Transferred(99),
    @c_2("100")
    Expired(100);

    companion object {
        /**
         * Codes not listed below, such as 0 or 6, return Error instead of throwing.
         */
        fun fromValue(code: Int): QrCodeStatus {
            return when (code) {
                NotPayed.value -> NotPayed
                Payed.value -> Payed
                Activated.value -> Activated
                Error.value -> Error
                Transferred.value -> Transferred
                Expired.value -> Expired
                else -> Error
            }
        }
    }
}
