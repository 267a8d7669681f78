/*
 * Exercises product pages, the player, search and favourites in a MainActivity launched by the
 * compose rule, and checks both the screen and stub records such as likes. Field initializers run
 * before rules, so the stub and the signed-in DataStore are ready before the activity starts.
 * Waits go through until, which idles the main looper on each poll so that view model work posted
 * there can finish. Some checks reach into page view models through reflection on the navigation
 * back stack, and write changes stored data from an IO coroutine partway through a test.
 */
package com.brinera.nobinoapp.app

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import com.brinera.nobinoapp.MainActivity
import com.brinera.nobinoapp.data.datastore.DataStoreRepositoryImpl
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.signedInStore
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.ui.player.PlayerViewModel
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel
import com.brinera.nobinoapp.viewmodel.ProductsViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Film and series details, actor pages, the player, search and favourites through MainActivity,
 * signed in as the stub's first user; a tall screen shows whole pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class WatchJobsTest {
    private val server = startStubBackend()
    /**
     * Signed in before the rule launches the activity; the After hook clears the session again.
     */
    private val store = signedInStore("09120000001")

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        // The session is cleared through write, which waits while keeping the main looper running,
        // before the stub stops.
        write { clearData() }
        server.stop()
    }

    /** Writes to the app's DataStore off the main thread, which a view model's own write may need meanwhile. */
    private fun write(block: suspend DataStoreRepositoryImpl.() -> Unit) {
        // The IO job runs while until keeps idling the main looper, so a write that needs the main
        // thread can finish instead of the two waiting on each other.
        val job = CoroutineScope(Dispatchers.IO).launch { store.block() }
        until { job.isCompleted }
    }

    /**
     * first throws if the stub has no product with that id.
     */
    private fun product(id: Int) = server.array("products").map { it.asJsonObject }.first { it["id"].asInt == id }
    private fun JsonObject.str(key: String) = this[key].asString
    /**
     * Maps a product's credits in one role to names from the stub's persons list, matching ids as
     * JSON elements.
     */
    private fun people(id: Int, role: String) = product(id).getAsJsonArray("persons").map { it.asJsonObject }
        .filter { it.str("role") == role }.map { p -> server.array("persons").map { it.asJsonObject }.first { it["id"] == p["id"] }.str("name") }
    /**
     * Direct children by parentId: a series' seasons, or a season's episodes.
     */
    private fun children(id: Int) = server.array("products").map { it.asJsonObject }.filter { it["parentId"]?.asInt == id }

    /** Waits, letting the main looper run the view models' work, until [condition] holds. */
    private fun until(condition: () -> Boolean) = rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }
    private fun waitFor(matcher: SemanticsMatcher) = until { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    private fun gone(text: String) = until { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }
    private fun waitText(text: String) = waitFor(hasText(text))
    private fun tap(description: String) {
        // enabled too: the like buttons wait while the previous reaction is on its way
        waitFor(hasContentDescription(description) and isEnabled())
        rule.onAllNodes(hasContentDescription(description) and isEnabled())[0].performClick()
    }

    /** From home, a poster of product [id] opens its page. */
    private fun openFromHome(id: Int) {
        tap(product(id).str("name"))
        waitText(product(id).str("translatedName"))
    }

    /** The view model [T] of a page on the back stack (the navigation graph keeps each page's store in the activity's). */
    private inline fun <reified T> pageViewModel(): T {
        val activity: ComponentActivity = rule.activity
        // The NavControllerViewModel is found by its simple class name among the activity's view
        // models. Its private viewModelStores map holds one store per back-stack entry.
        val nav = activity.viewModelStore.keys().map { activity.viewModelStore[it] }.first { it!!.javaClass.simpleName == "NavControllerViewModel" }!!
        @Suppress("UNCHECKED_CAST")
        val stores = nav.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(nav) as Map<String, ViewModelStore>
        // single throws if no page, or more than one page, on the back stack holds a T.
        return stores.values.flatMap { s -> s.keys().map { s[it] } }.filterIsInstance<T>().single()
    }

    /** The player page's ExoPlayer once it has its media. */
    private fun player(): ExoPlayer {
        // runCatching absorbs the throw from pageViewModel while the player page is not yet on the
        // back stack.
        until { runCatching { pageViewModel<PlayerViewModel>().player?.currentMediaItem }.getOrNull() != null }
        return pageViewModel<PlayerViewModel>().player!!
    }
    /**
     * Throws if no media item, or no local configuration, is set.
     */
    private fun ExoPlayer.uri() = currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun movieDetailsBannerReactionsReportTabsAndPlay() {
        val film = product(2)
        openFromHome(2)
        (people(2, "ACTOR") + people(2, "DIRECTOR")).forEach(::waitText)
        // The reaction types that user 1 holds on product 2 in the stub.
        fun reactions() = server.array("likes").map { it.asJsonObject }.filter { it["userId"].asInt == 1 && it["productId"].asInt == 2 }.map { it.str("type") }
        tap("like")
        until { reactions() == listOf("LIKE") }
        tap("dislike")
        // After a like and then a dislike, the stub must hold exactly one reaction, the dislike.
        until { reactions() == listOf("DISLIKE") }
        tap("report")
        waitText("گزارش مشکل در " + film.str("name"))
        // Confirms the report dialog.
        rule.onNodeWithText("تایید").performClick()

        rule.onNodeWithText("Related movies").performClick()
        // The first other movie that shares a tag with the film is expected among the related
        // titles.
        val related = server.array("products").map { it.asJsonObject }.first {
            it["id"].asInt != 2 && it.str("category") == "MOVIE" && it.getAsJsonArray("tags").any(film.getAsJsonArray("tags")::contains)
        }
        tap(related.str("name"))
        waitText(related.str("translatedName"))

        // Logged out (token and status gone, as the profile's log-out leaves them), play leads to sign-up.
        write { clearData() }
        waitText("Log in first")
        rule.onNodeWithText("Log in first").performClick()
        waitText("Please enter your phone number")
    }

    @Test
    fun seriesDetailsSeasonsEpisodesPeopleRelatedAndPlay() {
        waitText("Series")
        rule.onAllNodesWithText("Series")[0].performClick()
        val series = product(23)
        tap(series.str("name"))
        waitText(series.str("translatedName"))
        // back on the Series tab, whose sections reload while its earlier rows are still held
        pageViewModel<ProductsViewModel>()._sections.value = NetworkResult.Loading()
        rule.activity.onBackPressedDispatcher.onBackPressed()
        // Waits until the details page is gone before opening it again.
        gone(series.str("translatedName"))
        tap(series.str("name"))
        waitText(series.str("translatedName"))
        (people(23, "ACTOR") + people(23, "DIRECTOR")).forEach(::waitText)
        val seasons = children(23)
        // The first season's episodes show without any choice being made.
        children(seasons[0]["id"].asInt).forEach { waitText(it.str("name")) }
        // The season selector is matched by its exact label, spaces included; opening it lists the
        // second season.
        rule.onNodeWithText(" فصل   1 ").performClick()
        waitText(seasons[1].str("name"))
        rule.onNodeWithText(seasons[1].str("name")).performClick()
        val episodes = children(seasons[1]["id"].asInt)
        episodes.forEach { waitText(it.str("name")) }
        // Every other series that shares a tag must appear among the related posters, found by
        // content description.
        server.array("products").map { it.asJsonObject }
            .filter { it["id"].asInt != 23 && it.str("category") == "SERIES" && it.getAsJsonArray("tags").any(series.getAsJsonArray("tags")::contains) }
            .forEach { waitFor(hasContentDescription(it.str("name"))) }

        // play starts the chosen season's first episode, once its page has it
        until { pageViewModel<ProductDetailsViewModel>().firstEpisode.value?.movieInfo?.id == episodes[0]["id"].asInt }
        tap("Start watching")
        // Play loads that episode's stub URL into the player.
        assertEquals(episodes[0].str("videoUrl"), player().uri())
    }

    @Test
    fun seriesPlayNeedsAVideoAndAsksALoggedOutUserToLogIn() {
        val series = product(23)
        // The first season's first episode. It is the stub's own object, so removing videoUrl
        // changes what the stub serves.
        val first = children(children(23)[0]["id"].asInt)[0]
        val video = first.remove("videoUrl")
        fun open() {
            waitText("Series")
            rule.onAllNodesWithText("Series")[0].performClick()
            tap(series.str("name"))
            waitText(series.str("translatedName"))
            until { pageViewModel<ProductDetailsViewModel>().firstEpisode.value?.movieInfo?.id == first["id"].asInt }
            rule.waitForIdle()
        }
        // signed in, and the first episode has no video: play stays on the page
        open()
        // With no video, the play button reads Coming soon, and tapping it leaves the details page
        // in place.
        tap("Coming soon")
        rule.waitForIdle()
        rule.onNodeWithText(series.str("translatedName")).assertExists()

        // signed out, and the episode has its video: play asks to log in
        first.add("videoUrl", video)
        write { clearData() }
        rule.activity.onBackPressedDispatcher.onBackPressed()
        gone(series.str("translatedName"))
        open()
        // Signed out, the play button shows the log-in prompt.
        rule.onNodeWithText("Log in to watch").assertExists()
    }

    @Test
    fun aDetailsPagesActorOpensTheirPageWithTheirProducts() {
        openFromHome(2)
        val actor = people(2, "ACTOR")[0]
        tap(actor)
        // Person ids are compared as JSON elements.
        val personId = server.array("persons").map { it.asJsonObject }.first { it.str("name") == actor }["id"]
        // Products without a persons array give null, which the == true test skips.
        val theirs = server.array("products").map { it.asJsonObject }.filter { p -> p.getAsJsonArray("persons")?.any { it.asJsonObject["id"] == personId } == true }
        theirs.forEach { waitText(it.str("name")) }
        // The last of the actor's products must open its own details page.
        tap(theirs.last().str("name"))
        waitText(theirs.last().str("translatedName"))
    }

    @Test
    fun playOpensThePlayerOnTheServersStreamAndItsControlsAct() {
        openFromHome(2)
        waitText("Play movie")
        rule.onNodeWithText("Play movie").performClick()
        val exo = player()
        assertEquals(product(2).str("videoUrl"), exo.uri())

        rule.onNodeWithContentDescription("play").performClick()
        // Play sets playWhenReady, and dropping the activity to STARTED, as a pause does, must
        // clear it.
        assertTrue(exo.playWhenReady)
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        assertFalse(exo.playWhenReady)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        pageViewModel<PlayerViewModel>().seekTo(5_000)
        rule.onNodeWithContentDescription("fast forward").performClick()
        // From 5000 ms, fast forward lands on 15000 ms and rewind returns to 5000 ms, so each step
        // is ten seconds. The view model's timeline must agree.
        assertEquals(15_000, exo.currentPosition)
        assertEquals(15_000, pageViewModel<PlayerViewModel>().timeline.value.currentPositionInMs)
        rule.onNodeWithContentDescription("rewind").performClick()
        assertEquals(5_000, exo.currentPosition)

        fun choose(panel: String, row: String) {
            rule.onNodeWithContentDescription("settings").performClick()
            rule.onNodeWithText(panel).performClick()
            rule.onNodeWithText(row, substring = true).performClick() // "✓ " marks the chosen one
        }
        choose("Select speed", "1.5x")
        assertEquals(1.5f, exo.playbackParameters.speed)
        choose("Audio tracks", "Auto")
        // Auto leaves audio enabled, while None disables the text track type.
        assertFalse(C.TRACK_TYPE_AUDIO in exo.trackSelectionParameters.disabledTrackTypes)
        choose("Subtitle tracks", "None")
        assertTrue(C.TRACK_TYPE_TEXT in exo.trackSelectionParameters.disabledTrackTypes)
        choose("Video quality", "Auto")
        // Auto quality removes any height cap, which shows as Int.MAX_VALUE.
        assertEquals(Int.MAX_VALUE, exo.trackSelectionParameters.maxVideoHeight)
        rule.onNodeWithContentDescription("settings").performClick()
        rule.onNodeWithText("Select speed").performClick()
        // Reopening the speed panel shows the check mark on 1.5x, so the choice has been kept.
        rule.onNodeWithText("✓ 1.5x").assertExists()
    }

    @Test
    fun searchWithSuggestionsFilterSheetsChipsResultsAndDetails() {
        waitText("Search")
        rule.onAllNodesWithText("Search")[0].performClick()
        waitText(product(2).str("name"))
        fun openSheet(type: String) {
            // The same Cycle button opens the filter sheet and, through closeSheet, closes it.
            rule.onNodeWithContentDescription("Cycle").performClick()
            rule.onNodeWithText(type).performClick()
        }
        fun closeSheet() = rule.onNodeWithContentDescription("Cycle").performClick()

        openSheet("ژانر")
        waitText("کمدی")
        rule.onNodeWithText("کمدی").performClick()
        // Choosing a genre filters product 2 out of the results.
        gone(product(2).str("name"))
        closeSheet()
        rule.onNodeWithText("کمدی").performClick() // the chip clears the filter
        waitText(product(2).str("name"))

        openSheet("سال ساخت")
        rule.onNodeWithText("1950").performClick()
        // The year sheet takes two taps, and the chip that results shows a range.
        waitText("1993")
        rule.onNodeWithText("1993").performClick()
        closeSheet()
        openSheet("کشور")
        waitText("ژاپن")
        rule.onNodeWithText("ژاپن").performClick()
        gone(product(2).str("name"))
        closeSheet()
        // Both filter chips must still show after the sheets close.
        waitText("1993 - 2026")
        waitText("ژاپن")

        rule.onNode(hasSetTextAction()).performTextInput("مدرسه")
        // Once the query runs, the product's name appears on two nodes, and the second node is
        // tapped.
        until { rule.onAllNodesWithText(product(9).str("name")).fetchSemanticsNodes().size == 2 }
        rule.onAllNodesWithText(product(9).str("name"))[1].performClick()
        waitText(product(9).str("translatedName"))
    }

    @Test
    fun favouritesListTheAccountsProductsAndOpenThem() {
        waitText("Favourites")
        rule.onAllNodesWithText("Favourites")[0].performClick()
        // Product ids of user 1's favourites in the stub; each one must show by name.
        val ids = server.array("favorites").map { it.asJsonObject }.filter { it["userId"].asInt == 1 }.map { it["productId"].asInt }
        ids.forEach { waitText(product(it).str("name")) }
        val film = product(ids.first { product(it).str("category") == "MOVIE" })
        // The first movie among them opens from its poster's content description.
        rule.onNodeWithContentDescription(film.str("name")).performClick()
        waitText(film.str("translatedName"))
    }
}
