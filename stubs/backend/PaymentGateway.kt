// Stand-in for the payment gateway (the bank page that takes the money): every payment opened here stays UNPAID; only a test's own call to markPaid confirms one, the app has no way to reach it.
package stubs.backend

import com.google.gson.JsonObject

object PaymentGateway {
    /** The gateway's page for a payment, the address the app opens; it shows the payment. */
    fun register(server: StubServer) = server.route("GET", "gateway/{}") { req ->
        server.array("payments").map { it.asJsonObject }.firstOrNull { it["id"].asString == req.pathParams[0] }?.let { ok(it) } ?: fail(404, "no such payment")
    }

    /** Opens [payment] at the gateway: it is stored and answers UNPAID until confirmed. */
    fun open(server: StubServer, payment: JsonObject) {
        payment.addProperty("status", "UNPAID")
        payment.addProperty("url", server.baseUrl + "gateway/" + payment["id"].asString)
        server.array("payments").add(payment)
    }

    /** What the gateway's confirmation would do once the user paid. For tests only. */
    fun markPaid(server: StubServer, paymentId: String) {
        synchronized(server) {
            server.array("payments").map { it.asJsonObject }.first { it["id"].asString == paymentId }
                .addProperty("status", "PAID")
        }
    }
}
