/*
 * Starts an exchange, and so a connection, for the call inside OkHttp's interceptor chain, then
 * sends the same request on through a copy of the chain that carries that exchange.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.net

import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.internal.http.RealInterceptorChain

object RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast throws ClassCastException if chain is not a RealInterceptorChain.
        val realChain = chain as RealInterceptorChain
        val connectedChain = realChain.copy(exchange = realChain.call.initExchange(realChain))
        return connectedChain.proceed(realChain.request())
    }
}
