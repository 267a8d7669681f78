// Part of the backend stand-in (see StubServer.kt): the account, details and payment endpoints.
package stubs.backend

object AccountRoutes {
    fun register(server: StubServer) {
    }
}
