// Part of the backend stand-in (see StubServer.kt): the catalogue's endpoints.
//
// Shape of catalogue.json's "products" (one object per film, series, season and episode; the
// list endpoints send these objects as MovieResult.DataMovie.Item, extra keys are ignored):
//   id, name (Persian title), translatedName (English title),
//   category "MOVIE" | "SERIES" | "SEASON" | "EPISODE",
//   parentId + number (seasons: the series' id and season number; episodes: the season's id and
//   episode number), year, tags (tag strings: genre ids of "genres", section tags like "top10",
//   "new", the series' own "series-top", "series-new", "series-family", and the kids' tag
//   "46afb95f-b982-4042-a9aa-f6991c37ff25", the id the kids-by-age page asks for), countries
//   (ids of "countries"), ages (age groups, e.g. "AGE_3_TO_10"),
//   imdbRating, price, persons [{id, role "ACTOR" | "DIRECTOR"}] (ids of "persons":
//   {id, name, imagePath}), approval (minimum age), popularity (0..100),
//   audios / subtitles (language codes), shortDescription, description (HTML),
//   images [{imageType "POSTER" | "HORIZONTAL", src}], logo, videoUrl.
// Kids' age codes ("OVER3YEARS" ... in "kidsCategories") stand for age groups.
// GET api/products/{id}/children lists a series' seasons or a season's episodes.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

object CatalogueRoutes {
    fun register(server: StubServer) = with(server) {
        fun product(id: String?): JsonObject? =
            array("products").map { it.asJsonObject }.firstOrNull { it["id"].asString == id }
        fun children(parent: JsonObject) =
            array("products").map { it.asJsonObject }.filter { it["parentId"]?.asInt == parent["id"].asInt }
        fun byId(key: String, id: String?) = array(key).map { it.asJsonObject }.firstOrNull { it["id"].asString == id }

        route("GET", "api/products") { ok(listing(server, it)) }
        route("GET", "api/search") { ok(listing(server, it)) }
        // Category 0 stands for all of them (a listing by tag alone).
        route("GET", "api/product-categories/{}/products") { req ->
            if (req.pathParams[0] == "0") return@route ok(listing(server, req))
            val category = byId("productCategories", req.pathParams[0]) ?: return@route fail(404, "no such category")
            ok(listing(server, req, category["tags"].asJsonArray.map { it.asString }))
        }
        route("GET", "api/products/{}/children") { req ->
            val p = product(req.pathParams[0]) ?: return@route fail(404, "no such product")
            ok(movieResult(children(p), children(p).size))
        }
        route("GET", "api/products/{}/episodes") { req ->
            val p = product(req.pathParams[0]) ?: return@route fail(404, "no such product")
            val episodes = if (p["category"].asString == "SERIES") children(p).flatMap { children(it) } else children(p)
            ok(movieResult(episodes, episodes.size))
        }
        route("GET", "api/tags/{}") { req ->
            // a bearer token this server never handed out (a session it does not know) is refused
            if (req.bearer != null && data.getAsJsonObject("tokens")?.has(req.bearer) != true) return@route fail(401, "not signed in")
            val tag = byId("tags", req.pathParams[0]) ?: return@route fail(404, "no such tag")
            val tags = tag["tags"].asJsonArray.map { it.asString }
            val count = array("products").count { p -> isListed(p.asJsonObject) && strings(p, "tags").any { it in tags } }
            ok(JsonObject().apply { add("movieCatData", tag.deepCopy().apply { addProperty("count", count) }) })
        }
        route("GET", "api/sliders/home") { ok(slider(server, array("homeSlider"), "sliderData")) }
        route("GET", "api/sliders/main") { ok(slider(server, array("mainSlider"), "data")) }
        route("GET", "api/screens/{}/slider") { req ->
            val screen = byId("screens", req.pathParams[0]) ?: return@route fail(404, "no such screen")
            ok(slider(server, screen["slider"].asJsonArray, "sliderData"))
        }
        route("GET", "api/screens/{}/sections") { req ->
            val screen = byId("screens", req.pathParams[0]) ?: return@route fail(404, "no such screen")
            ok(JsonObject().apply { add("sectionData", screen["sections"]) })
        }
        route("GET", "api/banners/special") {
            ok(JsonObject().apply {
                add("bannerData", JsonArray().apply {
                    array("specialBanner").forEach { b ->
                        add(JsonObject().apply {
                            add("imagePath", b.asJsonObject["imagePath"])
                            add("product", JsonObject().apply { add("id", b.asJsonObject["productId"]) })
                        })
                    }
                })
            })
        }
        route("GET", "api/delimiters/{}") { req ->
            val d = byId("delimiters", req.pathParams[0]) ?: return@route fail(404, "no such delimiter")
            ok(JsonObject().apply { add("imageData", d) })
        }
        route("GET", "api/kids/banners") {
            ok(JsonArray().apply { array("kidsBanners").forEach { b -> add(JsonObject().apply { add("data", b) }) } })
        }
        route("GET", "api/kids/pictures") { ok(JsonObject().apply { add("bannerData", data["kidsPictures"]) }) }
        route("GET", "api/genres") { ok(array("genres")) }
        route("GET", "api/countries") { ok(JsonObject().apply { add("countryInfo", array("countries")) }) }
        route("GET", "api/product-categories") { ok(JsonObject().apply { add("data", array("productCategories")) }) }
    }

    /** Films and series are listed; seasons and episodes only under their parent. */
    private fun isListed(p: JsonObject) = p["parentId"] == null

    private fun strings(e: JsonElement, key: String): List<String> =
        e.asJsonObject[key]?.asJsonArray?.map { if (it.isJsonObject) it.asJsonObject["id"].asString else it.asString }.orEmpty()

    private fun movieResult(items: List<JsonElement>, total: Int) = JsonObject().apply {
        add("movieInfo", JsonObject().apply {
            add("items", JsonArray().apply { items.forEach { add(it) } })
            addProperty("size", items.size)
            addProperty("total", total)
        })
    }

    /**
     * One page (size, offset) of the films and series that pass every filter given: tag (any of),
     * category (product kinds, or kids' age codes standing for their age groups), age (any of),
     * countries, persons, subtitles, audios (any of each), yearFrom..yearTo, and name (part of
     * either title). [scope] keeps only products carrying one of those tags.
     */
    private fun listing(server: StubServer, req: StubRequest, scope: List<String>? = null): JsonObject {
        val kidsCodes = server.array("kidsCategories").associate { c ->
            c.asJsonObject["code"].asString to strings(c, "ages")
        }
        val categories = req.params("category")
        val kinds = categories.filter { it !in kidsCodes }
        val ages = req.params("age") + categories.flatMap { kidsCodes[it].orEmpty() }
        val anyOf = listOf("tag" to "tags", "countries" to "countries", "persons" to "persons",
            "subtitles" to "subtitles", "audios" to "audios").map { (param, key) -> req.params(param) to key }
        val from = req.param("yearFrom")?.toIntOrNull() ?: Int.MIN_VALUE
        val to = req.param("yearTo")?.toIntOrNull() ?: Int.MAX_VALUE
        val name = req.param("name").orEmpty().trim()
        val found = server.array("products").filter { e ->
            val p = e.asJsonObject
            isListed(p) &&
                (scope == null || strings(p, "tags").any { it in scope }) &&
                (kinds.isEmpty() || p["category"].asString in kinds) &&
                (ages.isEmpty() || strings(p, "ages").any { it in ages }) &&
                anyOf.all { (wanted, key) -> wanted.isEmpty() || strings(p, key).any { it in wanted } } &&
                p["year"].asInt in from..to &&
                (name.isEmpty() || listOf("name", "translatedName").any { p[it].asString.contains(name, ignoreCase = true) })
        }
        val page = StubServer.page(found, req.intParam("size", 20), req.intParam("offset", 0))
        return movieResult(page.toList(), found.size)
    }

    /** A slider's entries, each with the category of the product it opens. */
    private fun slider(server: StubServer, entries: JsonArray, key: String) = JsonObject().apply {
        add(key, JsonArray().apply {
            entries.forEach { e ->
                val entry = e.asJsonObject.deepCopy()
                val product = server.array("products").firstOrNull { it.asJsonObject["id"] == entry["productId"] }
                entry.add("productCategory", product?.asJsonObject?.get("category"))
                add(entry)
            }
        })
    }
}
