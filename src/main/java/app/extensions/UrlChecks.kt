/*
 * Tests a URL string for the ppp cancel path anywhere in it. It also tests a Uri for a ppp_status
 * query parameter equal to OK, case-sensitive, where a missing parameter gives false.
 */
package app.extensions

import android.net.Uri

val String.isPppCancelUrl: Boolean
    get() = contains("/ppp/defaultCancel.do")

fun Uri.isPppStatusOk() = this.getQueryParameter("ppp_status") == "OK"
