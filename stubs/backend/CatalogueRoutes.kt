// Part of the backend stand-in (see StubServer.kt): the catalogue's endpoints.
package stubs.backend

object CatalogueRoutes {
    fun register(server: StubServer) {
    }
}
