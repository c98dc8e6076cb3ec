package app.api

/**
 * Keeps only non-success codes. For example, [200, 404, 201] gives [404].
 */
fun List<Int>.filterOutSuccessCodes(): List<Int> =
    filterNot { it == 200 || it == 201 }
