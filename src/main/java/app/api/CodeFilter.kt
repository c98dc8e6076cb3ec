/*
 * Drops HTTP 200 and 201, so [200, 204, 404] gives [204, 404].
 */
package app.api

import java.net.HttpURLConnection

fun List<Int>.filterOutSuccessCodes(): List<Int> =
    filterNot { it == HttpURLConnection.HTTP_OK || it == HttpURLConnection.HTTP_CREATED }
