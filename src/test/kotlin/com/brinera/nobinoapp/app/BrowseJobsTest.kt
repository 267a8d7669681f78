/*
 * Checks the browsing pages of MainActivity against the stub by comparing what shows with values
 * computed from the stub's own JSON. start clears the DataStore, stores a session when one is
 * given, and launches the activity after closing any earlier one. Tests then wait on text with
 * see, tap, and scroll the page's single vertical list, which page finds. Expected product names
 * come from names, which filters the top-level stub products by tag. Some tests edit the stub's
 * data before start to force a failed or empty block. The home test drives the Compose clock by
 * hand so that it can end a session at a chosen moment.
 */
package com.brinera.nobinoapp.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brinera.nobinoapp.MainActivity
import com.brinera.nobinoapp.data.datastore.DataStoreRepositoryImpl
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.signIn
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.ui.screens.search.FilterType
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel
import com.brinera.nobinoapp.viewmodel.ProfileViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The browsing jobs through MainActivity against the backend stand-in: the home page, the bottom
 * bar and top tabs, the Movies and Series tabs, categories, a tag listing with its filter dialog,
 * Kids and Kids by age.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {
    /**
     * One stub per test, since JUnit builds a new instance of the class for each test.
     */
    private val server = startStubBackend()
    private val store = DataStoreRepositoryImpl(ApplicationProvider.getApplicationContext())
    /**
     * Kept so that a test can launch a second session and so that the last session is closed after
     * the test.
     */
    private var activity: ActivityScenario<MainActivity>? = null

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() {
        activity?.close()
        server.stop()
    }

    /** Starts the app with [token] stored as the signed-in session, or signed out. */
    private fun start(token: String? = null) {
        activity?.close()
        runBlocking {
            store.clearData()
            // Stores the token and a true login status under the keys these literals name; a null
            // token leaves the app signed out.
            token?.let { store.putString("FLOW_USER_TOKEN_KEY", it); store.putBoolean("FLOW_USER_LOGIN_STATUS_KEY", true) }
        }
        activity = ActivityScenario.launch(MainActivity::class.java)
    }

    /** The activity's own [T], as the app's screens obtain it. */
    private inline fun <reified T : ViewModel> viewModel(): T {
        var model: T? = null
        // ViewModelProvider returns the instance the activity already holds, or creates one, so
        // the test reads the same state the screens see.
        activity!!.onActivity { model = ViewModelProvider(it)[T::class.java] }
        return model!!
    }

    /**
     * Top-level products only: seasons and episodes carry a parentId and are skipped.
     */
    private fun products() = server.array("products").map { it.asJsonObject }.filter { it["parentId"] == null }
    private fun JsonObject.str(key: String) = this[key].asString
    private fun JsonObject.tags() = this["tags"].asJsonArray.map { it.asString }
    /**
     * Names of the top-level products that share any tag with the list, in the stub's order. The
     * tests take the first one as the row's expected first item.
     */
    private fun names(tags: List<String>) = products().filter { p -> p.tags().any { it in tags } }.map { it.str("name") }

    private fun see(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    private fun seeImage(description: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }
    /** A bottom-bar item: only its icon carries the item's name as a description. */
    private fun bottom(name: String) = rule.onNodeWithContentDescription(name, useUnmergedTree = true).performClick()
    /** A page beyond the tabs is open: the bottom bar is gone. */
    private fun leftTheTabs() = rule.waitUntil(10_000) {
        rule.onAllNodesWithContentDescription("Home", useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
    }
    /**
     * Taps the first match only after it shows, so a label that repeats resolves to its first
     * node.
     */
    private fun tap(text: String) = see(text).also { rule.onAllNodesWithText(text)[0].performClick() }
    /**
     * Scrollable by key with a vertical range, which leaves out the horizontal rows inside a page.
     */
    private val vertical = hasScrollToKeyAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
    /** The page's vertical list, once [text] shows. */
    private fun page(text: String): SemanticsNodeInteraction {
        see(text)
        // Exactly one vertical list must be present, so a page that is still leaving or entering
        // cannot produce two matches.
        rule.waitUntil(10_000) { rule.onAllNodes(vertical).fetchSemanticsNodes().size == 1 }
        return rule.onNode(vertical)
    }
    /** A block drawn empty until its state is collected: composed first below [before], then scrolled to the top. */
    private fun reveal(list: SemanticsNodeInteraction, before: String, key: String) {
        list.performScrollToKey(before)
        // Composing the block below the screen first lets it collect its state before it is
        // scrolled into view.
        rule.waitForIdle()
        list.performScrollToKey(key)
    }
    /**
     * Scrolls until a node with the text is composed, then waits for that text to show.
     */
    private fun scrollTo(list: SemanticsNodeInteraction, text: String) = list.performScrollToNode(hasText(text)).also { see(text) }

    @Test
    fun homeShowsItsBlocksATapOpensTheItemAndAnEndedSessionGetsTheLogInAgainDialog() {
        start()
        val tags = server.array("tags").map { it.asJsonObject }
        val home = page(tags[0].str("title"))
        seeImage(server.array("mainSlider")[0].asJsonObject.str("title"))
        // every row's title and first product, in order, with the special-series block among them
        tags.take(9).forEach { tag -> scrollTo(home, tag.str("title")); see(names(tag.tags())[0]) }
        val special = server.array("specialBanner")[0].asJsonObject["productId"].asInt
        fun children(id: Int) = server.array("products").map { it.asJsonObject }.filter { it["parentId"]?.asInt == id }
        reveal(home, "movie_row_3", "special_series")
        // The special block shows episodes: the banner product's children are seasons, their
        // children are episodes, and the name of the last episode must appear.
        see(children(special).flatMap { children(it["id"].asInt) }.last().str("name"))
        // a delimiter banner opens the product it links to
        reveal(home, "movie_row_4", "delimiter_1")
        // After the scroll to the delimiter's key, the delimiter is the list's first visible
        // child, so tapping child 0 opens its link.
        home.onChildAt(0).performClick()
        val linked = server.array("delimiters")[0].asJsonObject.str("buttonLink")
        see(products().first { it.str("id") == linked }.str("translatedName"))

        // A session the server ends while the splash shows, once the app's own profile check has
        // passed and settled (a session unknown at start is dropped by that check before home asks
        // anything): the row titles answer 401, and the log-in-again dialog's button logs out.
        val token = signIn("09120000077")
        // With the clock paused, frames advance only on each poll, so the splash cannot move on
        // before the check below settles.
        rule.mainClock.autoAdvance = false
        start(token)
        var checked: Any? = null
        var settled = 0
        rule.waitUntil(10_000) {
            rule.mainClock.advanceTimeByFrame()
            val profile = viewModel<ProfileViewModel>().userProfile.value
            // Counts consecutive polls that see the same Success object. A new value or a result
            // that is not a success resets the count, and ten in a row means the profile check has
            // settled.
            settled = if (profile === checked && profile is NetworkResult.Success<*>) settled + 1 else 0
            checked = profile
            settled == 10
        }
        // Removing the token from the stub's table ends the session on the server, so the next
        // signed request is refused with 401.
        server.data.getAsJsonObject("tokens").remove(token)
        rule.mainClock.autoAdvance = true
        see("لطفا مجدد وارد برنامه شوید")
        tap("خروج از حساب کاربری")
        // The dialog's log-out clears the stored token, which DataStoreViewModel then exposes as
        // an empty string.
        rule.waitUntil(10_000) { viewModel<DataStoreViewModel>().userToken == "" }
    }

    @Test
    fun aRowWhoseTagCannotBeLookedUpSaysItFailed() {
        val tags = server.array("tags")
        // Deleting tag 9 from the stub makes the lookup for row 9 fail once the app starts.
        tags.remove(tags.first { it.asJsonObject["id"].asInt == 9 })
        start()
        page(tags[0].asJsonObject.str("title")).performScrollToKey("movie_row_9")
        see("Failed to load this section.")
    }

    @Test
    fun theBottomBarAndTheTopTabsOpenEachPage() {
        start()
        val homeTitle = server.array("tags")[0].asJsonObject.str("title")
        see(homeTitle)
        bottom("Categories")
        see(server.array("productCategories")[0].asJsonObject.str("name"))
        bottom("Favourites")
        // Favourites shows twice once its page is open: once as the bar's label and once as the
        // page's own text.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Favourites").fetchSemanticsNodes().size == 2 }
        bottom("Search")
        see("Search...")
        bottom("User profile")
        see("ورود/ثبت نام")
        bottom("Home")
        see(homeTitle)
        val screens = server.array("screens").map { it.asJsonObject }
        tap("Movies")
        seeImage(screens[0]["slider"].asJsonArray[0].asJsonObject.str("title"))
        tap("Series")
        seeImage(screens[1]["slider"].asJsonArray[0].asJsonObject.str("title"))
        tap("Kids")
        // The age label shows that the Kids tab has loaded.
        see("3-10")
        tap("Home")
        see(homeTitle)
    }

    /** Each section of [screen] in order: its title and its first product. */
    private fun seeSections(screen: JsonObject): List<JsonObject> {
        val sections = screen["sections"].asJsonArray.map { it.asJsonObject }
        val list = page(sections[0].str("title"))
        sections.forEach { scrollTo(list, it.str("title")); see(names(it.tags())[0]) }
        return sections
    }

    @Test
    fun moviesShowTheHeaderSliderTheSectionsAndShowAll() {
        start()
        see(server.array("tags")[0].asJsonObject.str("title"))
        tap("Movies")
        // Screen 31 holds the Movies tab's slider and sections in the stub.
        val screen = server.array("screens").map { it.asJsonObject }.first { it["id"].asInt == 31 }
        seeImage(screen["slider"].asJsonArray[0].asJsonObject.str("title"))
        val sections = seeSections(screen)
        // "show more" of the first section lists every product of its tags
        scrollTo(rule.onNode(vertical), sections[0].str("title"))
        // The scroll above brings the first section back into view, so the Show more tapped here
        // is that section's own.
        tap("Show more")
        leftTheTabs()
        val all = names(sections[0].tags())
        val listing = page(all[0])
        // Every product sharing the section's tags must be reachable in the listing.
        all.forEach { scrollTo(listing, it) }
    }

    @Test
    fun seriesShowTheirSectionsWithRows() {
        start()
        see(server.array("tags")[0].asJsonObject.str("title"))
        tap("Series")
        // Screen 32 holds the Series tab's data.
        seeSections(server.array("screens").map { it.asJsonObject }.first { it["id"].asInt == 32 })
    }

    @Test
    fun categoriesListThemAndATapListsTheCategory() {
        start()
        see(server.array("tags")[0].asJsonObject.str("title"))
        bottom("Categories")
        val categories = server.array("productCategories").map { it.asJsonObject }
        // Every category must show by name before one of them is tapped.
        categories.forEach { see(it.str("name")) }
        tap(categories[0].str("name"))
        val listed = names(categories[0].tags())
        val grid = page(listed[0])
        listed.forEach { scrollTo(grid, it) }
    }

    @Test
    fun aRowsShowAllListsItsTagAndTheFilterDialogAddsChips() {
        start()
        val tag = server.array("tags")[0].asJsonObject
        see(tag.str("title"))
        tap("Show more")
        leftTheTabs()
        val listed = names(tag.tags())
        val listing = page(listed[0])
        listed.forEach { scrollTo(listing, it) }

        // Back returns to the tabs, so the bottom bar can open Categories.
        activity!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        bottom("Categories")
        val category = server.array("productCategories")[0].asJsonObject
        tap(category.str("name"))
        see(names(category.tags())[0])
        // the filter button is the header's second icon button (the first goes back)
        rule.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))[1].performClick()
        // The filter sheet lists filter types first; choosing the genre type then lists the stub's
        // genres.
        tap(FilterType.GENRE.displayName)
        val genre = server.array("genres")[0].asJsonObject.str("name")
        tap(genre)
        // its chip under the header (beside the sheet's row), and the filter button's count
        rule.waitUntil(10_000) { rule.onAllNodesWithText(genre).fetchSemanticsNodes().size == 2 }
        see("1")
    }

    @Test
    fun kidsShowTheAgeRowTheCategoryRowsThePicturesAndTheBanners() {
        start()
        see(server.array("tags")[0].asJsonObject.str("title"))
        tap("Kids")
        val kids = page("3-10")
        see("10-15")
        see("15+")
        // Tags 12 to 18 are the Kids tab's category rows, and each one is checked for its title
        // and its first product.
        server.array("tags").map { it.asJsonObject }.filter { it["id"].asInt in 12..18 }
            .forEach { scrollTo(kids, it.str("title")); see(names(it.tags())[0]) }
        fun opened(id: String) = see(server.array("products").map { it.asJsonObject }.first { it.str("id") == id }.str("translatedName"))
        // the picture grid after the fourth row, then the first big banner after the fifth
        kids.performScrollToIndex(5)
        // The first grid picture must open the product named by the first picture's link.
        rule.onAllNodesWithContentDescription("Grid Image")[0].performClick()
        opened(server.array("kidsPictures")[0].asJsonObject.str("link"))
        // Back, then a wait for the grid again, so the list is on the Kids page before the next
        // scroll.
        activity!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        seeImage("Grid Image")
        kids.performScrollToIndex(7)
        // At index 7 the banner is the first visible child.
        kids.onChildAt(0).performClick()
        opened(server.array("kidsBanners")[0].asJsonObject.str("buttonLink"))
    }

    @Test
    fun kidsWithoutAPictureListStillShowTheRowsBelowIt() {
        // Removing the pictures list from the stub leaves the grid with nothing to show.
        server.data.remove("kidsPictures")
        start()
        see(server.array("tags")[0].asJsonObject.str("title"))
        tap("Kids")
        val kids = page("3-10")
        // drop(4) keeps the rows that come after the grid's position, and these must still be
        // reachable.
        server.array("tags").map { it.asJsonObject }.filter { it["id"].asInt in 12..18 }.drop(4)
            .forEach { scrollTo(kids, it.str("title")) }
    }

    @Test
    fun kidsByAgeListsTheAgeGroupsProducts() {
        start()
        see(server.array("tags")[0].asJsonObject.str("title"))
        tap("Kids")
        see("3-10")
        tap("3-10")
        see("کودکان 3-10 سال")
        // group 1 is the first two kids' age codes; each stands for its age groups
        val ages = server.array("kidsCategories").take(2).flatMap { c -> c.asJsonObject["ages"].asJsonArray.map { it.asString } }
        // A product is listed only if it carries this tag id and an age from the group.
        val kidsTag = "46afb95f-b982-4042-a9aa-f6991c37ff25"
        val listed = products().filter { p -> kidsTag in p.tags() && p["ages"].asJsonArray.any { it.asString in ages } }
        // The grid must list every product. The first product is appended at the end, so the
        // scroll returns to it and it is on screen for the tap.
        val grid = page(listed[0].str("name"))
        (listed + listed[0]).forEach { scrollTo(grid, it.str("name")) }
        tap(listed[0].str("name"))
        see(listed[0].str("translatedName"))
    }
}
