// Stand-in for the one-time-code sender (the SMS service that texts a code to a phone): a code request returns a ref number and the code is printed in the server's log instead of being texted.
package stubs.backend

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.UUID

object OtpSender {
    private val random = SecureRandom()

    /**
     * "Texts" a fresh six-digit code to [phone]: prints it in the server's log and returns the ref
     * number it was sent under. [purpose] records what the code is for.
     */
    fun send(server: StubServer, phone: String, purpose: JsonObject): String {
        val ref = UUID.randomUUID().toString()
        val code = (100000 + random.nextInt(900000)).toString()
        pending(server).add(ref, JsonObject().apply {
            addProperty("phone", phone)
            addProperty("code", code)
            add("purpose", purpose)
        })
        println("stub otp: code $code sent to $phone (ref $ref)")
        return ref
    }

    /** The request sent under [ref] when [code] is its code, else null. */
    fun check(server: StubServer, ref: String?, code: String?): JsonObject? {
        val sent = ref?.let { pending(server).getAsJsonObject(it) } ?: return null
        return sent.takeIf { code != null && it["code"].asString == code }
    }

    /** A code is used once: after this its ref no longer validates. */
    fun spend(server: StubServer, ref: String) {
        pending(server).remove(ref)
    }

    private fun pending(server: StubServer): JsonObject =
        server.data.getAsJsonObject("otpRequests") ?: JsonObject().also { server.data.add("otpRequests", it) }
}
