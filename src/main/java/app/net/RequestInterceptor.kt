package app.net

import kf.f0
import kf.y
import qf.g

object RequestInterceptor : y {
    override fun a(chain: y.a): f0 {
        // The cast throws ClassCastException if chain is not a g.
        val realChain = chain as g
        val connectedChain = realChain.d(exchange = realChain.e().v(realChain))
        val response: f0 = connectedChain.a(realChain.j())
        return response
    }
}
