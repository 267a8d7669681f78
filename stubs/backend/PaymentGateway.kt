// Stand-in for the payment gateway (the bank page that takes the money): every payment opened here stays UNPAID; only a test's own call to markPaid confirms one, the app has no way to reach it.
package stubs.backend

import com.google.gson.JsonObject

object PaymentGateway {
    /** Opens [payment] at the gateway: it is stored and answers UNPAID until confirmed. */
    fun open(server: StubServer, payment: JsonObject) {
        payment.addProperty("status", "UNPAID")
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
