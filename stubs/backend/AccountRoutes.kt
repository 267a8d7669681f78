// Part of the backend stand-in (see StubServer.kt): the account, details and payment endpoints.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * Accounts are signed in by one-time code (OtpSender) and known by the bearer token login hands
 * out. Likes, profiles, edits and payments are written into the server's data, so later answers
 * see them.
 */
object AccountRoutes {
    private const val NO_CODE = "00000000-0000-0000-0000-000000000000"

    fun register(server: StubServer) = with(server) {
        PaymentGateway.register(this)
        route("POST", "api/auth/otp") { req ->
            val phone = req.jsonBody()["phoneNumber"]?.asString.orEmpty()
            if (phone.isBlank()) fail(400, "phone number required")
            else ok(json("refNumber" to OtpSender.send(this, phone, json("type" to "login"))))
        }
        route("POST", "api/auth/login") { req ->
            val body = req.jsonBody()
            val ref = body["refNumber"]?.asString
            val sent = OtpSender.check(this, ref, body["otp"]?.asString)
            val phone = body["phoneNumber"]?.asString
            if (sent == null || sent["phone"].asString != phone || sent["purpose"].str("type") != "login") {
                fail(401, "invalid code")
            } else {
                OtpSender.spend(this, ref!!)
                val user = objects("users").firstOrNull { it.str("phone") == phone } ?: newUser(phone!!)
                val token = UUID.randomUUID().toString()
                tokens().addProperty(token, user.int("id"))
                ok(json("access_token" to token))
            }
        }
        route("GET", "api/profile") { req -> signedIn(req) { user -> ok(userInfo(user, req)) } }
        route("PUT", "api/profile") { req ->
            signedIn(req) { user ->
                val body = req.jsonBody()
                mapOf("firstName" to "prefName", "lastName" to "lastName", "username" to "name", "email" to "email", "birthDate" to "birthDay")
                    .forEach { (field, sent) -> body[sent]?.let { user.add(field, it) } }
                ok(userInfo(user, req))
            }
        }
        route("GET", "api/profile/avatars") { ok(json("avatarData" to array("avatars"))) }
        route("POST", "api/profile/sub-profiles") { req -> signedIn(req) { user -> subProfileStep(user, req.jsonBody()) } }
        route("POST", "api/profile/activation") { req -> signedIn(req) { user -> activationStep(user, req.jsonBody()) } }
        route("GET", "api/profile/favorites") { req ->
            signedIn(req) { user ->
                val products = objects("products").associateBy { it.int("id") }
                val items = objects("favorites").filter { it.int("userId") == user.int("id") }
                    .mapNotNull { products[it.int("productId")] }
                    .map { p -> json("id" to p["id"], "name" to p["name"], "category" to p["category"], "shortDescription" to p["shortDescription"], "images" to p["images"]) }
                val size = req.intParam("size", 10)
                ok(json("data" to json("items" to StubServer.page(items, size, size * req.intParam("pageNum", 0)), "total" to items.size)))
            }
        }
        route("GET", "api/profile/payments") { req ->
            signedIn(req) { user ->
                val payments = objects("payments").filter { it.int("userId") == user.int("id") }.sortedByDescending { it.str("createdAt") }
                ok(json("data" to json("payments" to StubServer.page(payments, req.intParam("size", 10), req.intParam("offset", 0)), "total" to payments.size)))
            }
        }
        route("GET", "api/plans") { ok(json("data" to JsonArray().apply { objects("plans").forEach { add(plan(it, null)) } })) }
        route("POST", "api/plans/discount") { req -> withPlan(req.jsonBody()) { plan, discount -> ok(plan(plan, discount)) } }
        route("POST", "api/payments") { req ->
            signedIn(req) { user ->
                withPlan(req.jsonBody()) { plan, discount ->
                    val price = plan(plan, discount)["price"].asJsonObject
                    val payment = json(
                        "id" to "pay-" + (array("payments").size() + 1), "userId" to user.int("id"), "planId" to plan.int("id"),
                        "description" to plan.str("name"), "price" to price.int("amount") + price.int("vat"),
                        "createdAt" to SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date()),
                    )
                    PaymentGateway.open(this, payment)
                    ok(payment)
                }
            }
        }
        route("GET", "api/payments/{}") { req ->
            signedIn(req) { user ->
                objects("payments").firstOrNull { it.str("id") == req.pathParams[0] && it.int("userId") == user.int("id") }
                    ?.let { ok(it) } ?: fail(404, "no such payment")
            }
        }
        route("GET", "api/details/{}") { req ->
            val product = product(req.pathParams[0]) ?: return@route fail(404, "no such product")
            ok(details(product, userOf(req)))
        }
        route("GET", "api/details/{}/children") { req ->
            val children = objects("products").filter { it.int("parentId") == req.pathParams[0].toIntOrNull() }.sortedBy { it.int("number") }
            ok(json("movieInfo" to json("items" to children, "size" to children.size, "total" to children.size)))
        }
        // Related: the films (or series) sharing a tag with the product, the product itself left out.
        route("GET", "api/details/{}/related") { req ->
            val product = product(req.pathParams[0]) ?: return@route fail(404, "no such product")
            val tags = product.getAsJsonArray("tags").toSet()
            val related = objects("products").filter { it != product && it.str("category") == product.str("category") && it.getAsJsonArray("tags").any(tags::contains) }
            ok(json("movieInfo" to json("items" to related, "size" to related.size, "total" to related.size)))
        }
        route("POST", "api/details/interactions") { req ->
            signedIn(req) { user ->
                val body = req.jsonBody()
                val type = body.str("interactionType")
                if (product(body.str("productId")) == null || type !in listOf("LIKE", "DISLIKE")) return@signedIn fail(400, "bad interaction")
                val likes = array("likes")
                likes.removeAll { it.int("userId") == user.int("id") && it.int("productId") == body.int("productId") }
                likes.add(json("userId" to user.int("id"), "productId" to body.int("productId"), "type" to type))
                ok(JsonObject())
            }
        }
        route("DELETE", "api/details/interactions") { req ->
            signedIn(req) { user ->
                val body = req.jsonBody()
                array("likes").removeAll { it.int("userId") == user.int("id") && it.int("productId") == body.int("productId") && it.str("type") == body.str("interactionType") }
                ok(JsonObject())
            }
        }
        route("GET", "api/details/{}/stream") { req ->
            signedIn(req) {
                val product = product(req.pathParams[0]) ?: return@signedIn fail(404, "no such product")
                ok(json("streamUrls" to listOfNotNull(product.str("videoUrl"))))
            }
        }
        route("GET", "api/details/persons/{}") { req ->
            objects("persons").firstOrNull { it.str("id") == req.pathParams[0] }?.let { ok(it) } ?: fail(404, "no such person")
        }
        route("GET", "api/details/persons/{}/products") { req ->
            val id = req.pathParams[0].toIntOrNull()
            val products = objects("products").filter { p -> p.objects("persons").any { it.int("id") == id } }
            val page = StubServer.page(products, req.intParam("size", 10), req.intParam("offset", 0))
            ok(json("movieInfo" to json("items" to page, "size" to page.size(), "total" to products.size)))
        }
    }

    /** Step 0 texts a code to the account's phone; step 1 checks it; step 2 checks it again and creates the profile. */
    private fun StubServer.subProfileStep(user: JsonObject, body: JsonObject): StubResponse {
        val step = body.int("step")
        if (step == 0) {
            val age = body.str("age") ?: return fail(400, "age required")
            val purpose = json("type" to "subProfile", "userId" to user.int("id"), "age" to age)
            return ok(json("requestId" to OtpSender.send(this, user.str("phone")!!, purpose)))
        }
        val ref = body.str("requestId")
        val sent = OtpSender.check(this, ref, body.str("code") ?: body.str("otp"))
            ?.takeIf { it["purpose"].str("type") == "subProfile" && it["purpose"].int("userId") == user.int("id") }
            ?: return fail(401, "invalid code")
        if (step == 1) return ok(json("requestId" to ref))
        val name = body.str("name") ?: return fail(400, "name required")
        val id = objects("users").flatMap { it.objects("profiles") }.maxOf { it.int("id") } + 1
        user.getAsJsonArray("profiles").add(json(
            "id" to id, "name" to name, "username" to body.str("username"),
            "ageGroup" to sent["purpose"].str("age"), "avatarId" to (body["avatarId"]?.asInt ?: 1),
        ))
        OtpSender.spend(this, ref!!)
        return ok(json("requestId" to NO_CODE, "profileId" to id.toString()))
    }

    /** Kids profiles switch at once; switching to another adult profile needs a code sent to the phone. */
    private fun StubServer.activationStep(user: JsonObject, body: JsonObject): StubResponse {
        val profileId = body.int("profileId")
        val profile = user.objects("profiles").firstOrNull { it.int("id") == profileId } ?: return fail(404, "no such profile")
        if (body.int("step") == 0 && profile.str("ageGroup") == "ADULT" && user.int("activeProfileId") != profileId) {
            val purpose = json("type" to "activation", "userId" to user.int("id"), "profileId" to profileId)
            return ok(json("requestId" to OtpSender.send(this, user.str("phone")!!, purpose), "profileId" to profileId.toString()))
        }
        if (body.int("step") != 0) {
            val ref = body.str("requestId")
            OtpSender.check(this, ref, body.str("code"))
                ?.takeIf { it["purpose"].str("type") == "activation" && it["purpose"].int("profileId") == profileId }
                ?: return fail(401, "invalid code")
            OtpSender.spend(this, ref!!)
        }
        user.addProperty("activeProfileId", profileId)
        return ok(json("requestId" to NO_CODE, "profileId" to profileId.toString()))
    }

    private fun StubServer.newUser(phone: String): JsonObject {
        val userId = objects("users").maxOf { it.int("id") } + 1
        val profileId = objects("users").flatMap { it.objects("profiles") }.maxOf { it.int("id") } + 1
        val profile = json("id" to profileId, "name" to phone, "ageGroup" to "ADULT", "avatarId" to 1)
        return json("id" to userId, "phone" to phone, "activeProfileId" to profileId, "profiles" to listOf(profile))
            .also { array("users").add(it) }
    }

    private fun StubServer.userInfo(user: JsonObject, req: StubRequest): JsonObject {
        val avatars = objects("avatars").associateBy { it.int("id") }
        val profiles = user.objects("profiles").map { p ->
            json("id" to p["id"], "name" to p["name"], "username" to p["username"], "ageGroup" to p["ageGroup"], "avatar" to avatars[p.int("avatarId")])
        }
        val activeId = req.profileId?.takeIf { id -> profiles.any { it.int("id") == id } } ?: user.int("activeProfileId")
        return json("profileData" to json(
            "id" to user["id"], "username" to user["username"], "mobile" to user["phone"], "firstName" to user["firstName"],
            "lastName" to user["lastName"], "email" to user["email"], "birthDate" to user["birthDate"],
            "activeProfile" to profiles.firstOrNull { it.int("id") == activeId }, "profiles" to profiles,
        ))
    }

    /** The plan's price: list price, less the discount code's percent (else the plan's own), plus 10% VAT. */
    private fun StubServer.plan(plan: JsonObject, discount: JsonObject?): JsonObject {
        val total = plan.int("totalAmount")
        val percent = discount?.int("percent") ?: plan.int("discountPercent")
        val off = total * percent / 100
        return json(
            "id" to plan["id"], "name" to plan["name"], "description" to plan["description"], "logo" to plan["logo"],
            "price" to json(
                "amount" to total - off, "discountAmount" to off, "totalAmount" to total, "vat" to (total - off) / 10,
                "discount" to json("code" to discount?.str("code"), "value" to percent),
            ),
        )
    }

    /** Runs [block] with the request's plan and its valid discount code (null when none is sent). */
    private fun StubServer.withPlan(body: JsonObject, block: (JsonObject, JsonObject?) -> StubResponse): StubResponse {
        val planId = body.getAsJsonObject("plan")?.int("id")
        val plan = objects("plans").firstOrNull { it.int("id") == planId } ?: return fail(404, "no such plan")
        val code = body.getAsJsonObject("discount")?.str("code")?.takeIf { it.isNotBlank() } ?: return block(plan, null)
        val discount = objects("discountCodes").firstOrNull { it.str("code").equals(code, ignoreCase = true) }
            ?: return fail(400, "invalid discount code")
        return block(plan, discount)
    }

    /** The product's details with its people, its tags named from "genres", and [user]'s like or dislike. */
    private fun StubServer.details(product: JsonObject, user: JsonObject?): JsonObject {
        val persons = objects("persons").associateBy { it.int("id") }
        fun people(role: String) = product.objects("persons").filter { it.str("role") == role }.mapNotNull { persons[it.int("id")] }
        val genres = data.getAsJsonArray("genres")?.map { it.asJsonObject }.orEmpty().associateBy { it.str("id") }
        val tags = product.getAsJsonArray("tags").map { it.asString }
            .map { tag -> json("id" to tag, "name" to (genres[tag]?.str("name") ?: tag), "invisible" to (tag !in genres)) }
        val interaction = objects("likes").firstOrNull { user != null && it.int("userId") == user.int("id") && it.int("productId") == product.int("id") }
        return json("movieInfo" to json(
            "id" to product["id"], "name" to product["name"], "translatedName" to product["translatedName"],
            "category" to product["category"], "description" to product["description"], "images" to product["images"],
            "imdbRating" to product["imdbRating"], "approval" to product["approval"], "popularityRate" to product["popularity"],
            "videoUrl" to product["videoUrl"], "tags" to tags, "actors" to people("ACTOR"), "directors" to people("DIRECTOR"),
            "userInteraction" to interaction?.str("type"),
        ))
    }

    private fun StubServer.product(id: String?): JsonObject? = objects("products").firstOrNull { it.str("id") == id }

    /** The account the bearer token was handed to, or 401. */
    private fun StubServer.signedIn(req: StubRequest, block: (JsonObject) -> StubResponse): StubResponse =
        userOf(req)?.let(block) ?: fail(401, "not signed in")

    /** The account of the bearer token, if any. */
    private fun StubServer.userOf(req: StubRequest): JsonObject? {
        val userId = req.bearer?.let { tokens()[it] }?.asInt
        return objects("users").firstOrNull { it.int("id") == userId }
    }

    private fun StubServer.tokens(): JsonObject =
        data.getAsJsonObject("tokens") ?: JsonObject().also { data.add("tokens", it) }

    private fun StubServer.objects(key: String): List<JsonObject> = array(key).map { it.asJsonObject }
    private fun JsonObject.objects(key: String): List<JsonObject> = getAsJsonArray(key)?.map { it.asJsonObject }.orEmpty()
    private fun JsonElement.str(key: String): String? = asJsonObject[key]?.takeIf { !it.isJsonNull }?.asString
    private fun JsonObject.int(key: String): Int = this[key]?.takeIf { !it.isJsonNull }?.asInt ?: 0
    private fun JsonElement.int(key: String): Int = asJsonObject.int(key)
    private fun StubServer.json(vararg fields: Pair<String, Any?>): JsonObject =
        gson.toJsonTree(fields.filter { it.second != null }.toMap()).asJsonObject
}
