/*
 * Holds a user's name, email and language as plain immutable strings.
 */
package com.ralnetor.copenhagencard.domain.model

data class UserInfo(
    val name: String,
    val email: String,
    val language: String
)
