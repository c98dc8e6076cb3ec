/*
 * Three product kinds; fromString matches names ignoring case and returns Unknown for null or
 * unmatched input.
 */
package com.ralnetor.copenhagencard.domain.model

enum class ProductType {
    Discovery, Hopon, Unknown;

    companion object {
        fun fromString(value: String?): ProductType =
            values().find { it.name.equals(value, ignoreCase = true) } ?: Unknown
    }
}
