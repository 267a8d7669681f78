// Stand-in for the app's backend, which cannot be had here: a small HTTP server on this machine's
// loopback that answers the app's Retrofit calls from the catalogue in catalogue.json. Every answer
// is computed from that data (filtered, paged, stored in memory); nothing is canned.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/** One request as the route handlers see it. */
class StubRequest(
    val method: String,
    val path: String,
    val pathParams: List<String>,
    val query: Map<String, List<String>>,
    val headers: Map<String, String>,
    val body: String,
) {
    fun param(name: String): String? = query[name]?.firstOrNull()
    fun params(name: String): List<String> = query[name].orEmpty().flatMap { it.split(',') }.filter { it.isNotBlank() }
    fun intParam(name: String, default: Int): Int = param(name)?.toIntOrNull() ?: default
    fun jsonBody(): JsonObject = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
    val bearer: String? get() = headers["authorization"]?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() && it != "null" }
    val profileId: Int? get() = headers["profile-id"]?.toIntOrNull()
}

/** What a handler answers: an HTTP status and a JSON body. */
class StubResponse(val status: Int, val body: JsonElement)

fun ok(body: JsonElement) = StubResponse(200, body)
fun fail(status: Int, message: String) = StubResponse(status, JsonObject().apply { addProperty("message", message) })

class StubServer(dataFile: File = File("stubs/backend/catalogue.json")) {
    /** The catalogue, loaded once; handlers read it and write what the backend stores into it. */
    val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    val gson = Gson()
    private val routes = mutableListOf<Triple<String, Regex, (StubRequest) -> StubResponse>>()
    private var server: HttpServer? = null

    /** The address the app's nobino.baseUrl setting is pointed at, ending in "/". */
    lateinit var baseUrl: String
        private set

    /**
     * Registers a handler. [pattern] is the path with {} for each path segment the handler reads,
     * e.g. "api/products/{}".
     */
    fun route(method: String, pattern: String, handler: (StubRequest) -> StubResponse) {
        val regex = Regex("/" + pattern.trim('/').split("{}").joinToString("([^/]+)") { Regex.escape(it) } + "/?")
        routes += Triple(method, regex, handler)
    }

    fun array(key: String): JsonArray = data.getAsJsonArray(key)

    fun start(port: Int = 0): StubServer {
        CatalogueRoutes.register(this)
        AccountRoutes.register(this)
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val query = parseQuery(exchange.requestURI.rawQuery)
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val response = try {
            val match = routes.firstNotNullOfOrNull { (method, regex, handler) ->
                if (method != exchange.requestMethod) null
                else regex.matchEntire(path)?.let { m -> handler to m.groupValues.drop(1).map { decode(it) } }
            }
            if (match == null) fail(404, "no route for ${exchange.requestMethod} $path")
            else synchronized(this) {
                match.first(StubRequest(exchange.requestMethod, path, match.second, query, headers, body))
            }
        } catch (e: Exception) {
            fail(500, e.toString())
        }
        println("stub: ${exchange.requestMethod} ${exchange.requestURI} -> ${response.status}")
        val bytes = gson.toJson(response.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(response.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun parseQuery(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val i = it.indexOf('=')
            if (i < 0) decode(it) to "" else decode(it.substring(0, i)) to decode(it.substring(i + 1))
        }.groupBy({ it.first }, { it.second })

    companion object {
        /** One page of [items]: [size] items from [offset]. */
        fun page(items: List<JsonElement>, size: Int, offset: Int): JsonArray =
            JsonArray().apply { items.drop(offset.coerceAtLeast(0)).take(size.coerceAtLeast(0)).forEach { add(it) } }
    }
}
