/*
 * Drives account tasks through MainActivity's real UI and checks the results in three places: on
 * screen, in the stub's JSON data and in the app's DataStore. Each test begins with openProfile,
 * which clears stored data, signs a phone in when one is given, launches the activity and opens
 * the profile tab. The test then taps through pages and waits on visible text. Steps that need a
 * one-time code wrap the request in loggedCode and type the result with enterCode. The
 * information-page test reaches routes that have no visible entry by pulling the NavController out
 * of the activity through reflection.
 */
package com.brinera.nobinoapp.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brinera.nobinoapp.MainActivity
import com.brinera.nobinoapp.data.datastore.DataStoreRepositoryImpl
import com.brinera.nobinoapp.data.loggedCode
import com.brinera.nobinoapp.data.signedInStore
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel.Companion.USER_LOGIN_STATUS_KEY
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel.Companion.USER_PROFILE_ID_KEY
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel.Companion.USER_TOKEN_KEY
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sign-up and log-in, profiles, edit, payments, subscriptions and the information pages as a user drives them in MainActivity, against the stub. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * A field, so the new test instance JUnit builds for every test starts its own stub, and the
     * base URL is set before any activity launches.
     */
    private val server = startStubBackend()
    /**
     * The test's handle on stored login data: the assertions read the token, the login status and
     * the profile id through it.
     */
    private val store = DataStoreRepositoryImpl(ApplicationProvider.getApplicationContext())

    /**
     * An empty rule launches nothing, so each test picks its signed-in state first and then
     * launches MainActivity itself.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = server.stop()

    /**
     * True once at least one node shows the text, either whole or, with substring, as a part.
     */
    private fun seen(text: String, substring: Boolean = false) =
        rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    /**
     * Polls for up to twenty seconds and fails the test if the text never appears.
     */
    private fun waitFor(text: String, substring: Boolean = false) = rule.waitUntil(20_000) { seen(text, substring) }

    /**
     * Reads the stub's live user record, so each call sees the changes the app's requests have
     * made; first throws if no user has that id.
     */
    private fun user(id: Int): JsonObject = server.array("users").map { it.asJsonObject }.first { it["id"].asInt == id }

    /** MainActivity started signed out, or signed in as [phone], opened at the profile page. */
    private fun openProfile(phone: String?): ActivityScenario<MainActivity> {
        // Clearing first means that only what this call sets is stored when the activity starts.
        runBlocking { store.clearData() }
        phone?.let { signedInStore(it) }
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // The profile entry appears once home has drawn. The wait after the click tells the two
        // states apart: the sign-in button when signed out, Edit profile when signed in.
        waitFor("User profile")
        rule.onNodeWithText("User profile").performClick()
        waitFor(if (phone == null) "ورود/ثبت نام" else "Edit profile")
        return scenario
    }

    /** Types [code] into the code fields and confirms it. */
    private fun enterCode(code: String) {
        // One field per digit, taken in node order, so the code must not be longer than the number
        // of fields.
        val fields = rule.onAllNodes(hasSetTextAction())
        code.forEachIndexed { i, digit -> fields[i].performTextInput("$digit") }
        rule.onNodeWithText("تایید کد").performClick()
    }

    /** Scrolls the page's list to [text]. */
    private fun scrollTo(text: String) = rule.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText(text))

    @Test
    fun signUpWithTheLoggedCodeStoresTheTokenAndSignsLaterRequests() {
        openProfile(null)
        rule.onNodeWithText("ورود/ثبت نام").performClick()
        waitFor("Please enter your phone number")
        rule.onNode(hasSetTextAction()).performTextInput("09120000002")
        // loggedCode wraps the tap that requests a code and the wait for the confirm button, and
        // it yields a pair whose second part is the code to type.
        val (_, code) = loggedCode { rule.onNodeWithText("دریافت کد").performClick(); waitFor("تایید کد") }
        enterCode(code)
        // The home tabs appearing again marks the end of the sign-in flow.
        waitFor("Movies")

        runBlocking {
            // The new session must be stored in full: a non-blank token, a true login status and
            // the profile id that the stub marks active for user 2.
            assertTrue(store.getString(USER_TOKEN_KEY)!!.isNotBlank())
            assertTrue(store.getBoolean(USER_LOGIN_STATUS_KEY))
            assertEquals(user(2)["activeProfileId"].asInt, store.getInt(USER_PROFILE_ID_KEY))
        }
        rule.onNodeWithText("User profile").performClick()
        // Every profile name of user 2 must show on the profile page, which proves that the later
        // profile request carried the new token.
        user(2)["profiles"].asJsonArray.forEach { waitFor(it.asJsonObject["name"].asString) }
    }

    @Test
    fun theProfilePageSwitchesProfilesWithACodeWhenAskedAndLogsOut() {
        openProfile("09120000001")
        waitFor("Reza")
        // Choosing Reza asks for a code, and once it is entered the stub records profile 3 as
        // active.
        val (_, code) = loggedCode { rule.onNodeWithText("Reza").performClick(); waitFor("تایید کد") }
        enterCode(code)
        waitFor("Edit profile")
        assertEquals(3, user(1)["activeProfileId"].asInt)
        waitFor("Nima")
        // Nima switches without a code. The test waits for the stub's active id to become 2, then
        // for the DataStore to follow, idling Compose on each poll so the write can run.
        rule.onNodeWithText("Nima").performClick()
        rule.waitUntil(10_000) { user(1)["activeProfileId"].asInt == 2 }
        rule.waitUntil(10_000) { rule.waitForIdle(); runBlocking { store.getInt(USER_PROFILE_ID_KEY) } == 2 }

        // Scrolling to each entry in turn fails the test if any entry is missing from the list.
        listOf("Payment history", "Buy subscription", "FAQ", "Terms and conditions", "Contact us", "Log out").forEach { scrollTo(it) }
        rule.onNodeWithText("Log out").performClick()
        // The dialog repeats the text Log out, so its confirm button is told apart from the list
        // entry by being clickable inside a dialog.
        rule.onNode(hasText("Log out") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        waitFor("Movies")
        rule.onNodeWithText("User profile").performClick()
        waitFor("ورود/ثبت نام")
        // orEmpty makes a removed token and an empty one compare the same.
        assertEquals("", runBlocking { store.getString(USER_TOKEN_KEY).orEmpty() })
    }

    @Test
    fun aNewSubProfileIsCreatedWithNameAgeAvatarAndCode() {
        openProfile("09120000002")
        rule.onNodeWithText("+ عضو جدید").performClick()
        waitFor("عضو جدید")
        rule.onNode(hasSetTextAction()).performTextInput("Dara")
        rule.onNodeWithText("AGE_10_TO_15").performClick()
        rule.onNodeWithText("ادامه").performClick()
        waitFor("Dara (AGE_10_TO_15)")
        // The avatar buttons are the clickable nodes inside the scrollable avatar list. Waiting
        // until their count matches the stub's avatars ensures all have loaded before one is
        // picked.
        val avatars = hasClickAction() and hasAnyAncestor(hasScrollToIndexAction())
        rule.waitUntil(10_000) { rule.onAllNodes(avatars).fetchSemanticsNodes().size == server.array("avatars").size() }
        // Index 3 is the fourth avatar, and the saved profile is expected to carry avatarId 4.
        rule.onAllNodes(avatars)[3].performClick()

        val (_, code) = loggedCode { rule.onNodeWithText("ساخت پروفایل").performClick(); waitFor("تایید کد") }
        enterCode(code)
        waitFor("Dara")
        // single fails when no profile or more than one profile is named Dara, so a duplicate
        // create is caught here.
        val created = user(2)["profiles"].asJsonArray.map { it.asJsonObject }.single { it["name"].asString == "Dara" }
        assertEquals("AGE_10_TO_15", created["ageGroup"].asString)
        assertEquals(4, created["avatarId"].asInt)
    }

    @Test
    fun anEditedProfileIsSavedToTheServer() {
        openProfile("09120000002")
        rule.onNodeWithText("Edit profile").performClick()
        waitFor("Rahimi")
        // Each field is found by its current value, so these lines need the form already filled
        // from the server.
        rule.onNode(hasSetTextAction() and hasText("Ali")).performTextReplacement("Alireza")
        rule.onNode(hasSetTextAction() and hasText("Rahimi")).performTextReplacement("Ahmadi")
        rule.onNode(hasSetTextAction() and hasText("ali@example.com")).performTextReplacement("alireza@example.com")
        // Opens the date picker, picks a day and confirms it.
        rule.onNodeWithText("تاریخ تولد", substring = true).performClick()
        rule.onNodeWithText("January 15, 1996", substring = true).performClick()
        rule.onNodeWithText("تایید").performClick()
        // The save button can sit below the visible area, so it is scrolled to before the click.
        rule.onNodeWithText("ذخیره").performScrollTo().performClick()

        // The new email shows that the save reached the stub; the other fields are checked after
        // it.
        rule.waitUntil(10_000) { user(2)["email"].asString == "alireza@example.com" }
        val saved = user(2)
        assertEquals(listOf("Alireza", "Ahmadi"), listOf(saved["firstName"].asString, saved["lastName"].asString))
        // The expected birth date is a base instant plus fourteen days in milliseconds: 14 ×
        // 86,400,000 = 1,209,600,000.
        assertEquals(820454400000 + 14 * 86_400_000L, saved["birthDate"].asLong)
        // Toasts are posted on the main looper, so the looper is idled on each poll before the
        // latest toast text is read.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "Update Success" }
    }

    @Test
    fun thePaymentHistoryTableListsTheAccountsPaymentsNewestFirst() {
        openProfile("09120000001")
        scrollTo("Payment history")
        rule.onNodeWithText("Payment history").performClick()
        // The expected order, newest first, obtained by comparing the createdAt strings.
        val payments = server.array("payments").map { it.asJsonObject }.filter { it["userId"].asInt == 1 }
            .sortedByDescending { it["createdAt"].asString }
        val dates = payments.map { it["createdAt"].asString }
        // Waiting for the second date ensures at least two rows are drawn before their positions
        // are compared.
        waitFor(dates[1])
        val top = dates.take(2).map { rule.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        // A smaller top means higher on the screen, so the newest payment must sit above the next
        // one.
        assertTrue(top[0] < top[1])
        payments.forEach { payment ->
            scrollTo(payment["createdAt"].asString)
            // The first match is enough, since a price or a status can repeat across rows.
            listOf("description", "price", "status").forEach { rule.onAllNodesWithText(payment[it].asString)[0].assertExists() }
        }
    }

    @Test
    fun aSubscriptionIsPaidAtTheGatewayAndItsResultLinksShowItUnpaid() {
        val scenario = openProfile("09120000002")
        scrollTo("Buy subscription")
        rule.onNodeWithText("Buy subscription").performClick()
        waitFor("Three months")
        rule.onNodeWithText("Three months").performClick()
        // Picking the plan shows its full amount. After the discount code is accepted, the amount
        // drops from 396000 to 352000.
        waitFor("مبلغ قابل پرداخت: 396000 تومان")
        rule.onNode(hasSetTextAction()).performTextInput("SPRING20")
        rule.onNodeWithText("اعمال کد تخفیف").performClick()
        waitFor("کد تخفیف اعمال شد")
        waitFor("مبلغ قابل پرداخت: 352000 تومان")
        rule.onNodeWithText("پرداخت").performClick()

        // The pay tap creates a payment on the stub. Nine is the list's size once that payment is
        // added, and the new entry is the last one.
        rule.waitUntil(10_000) { server.array("payments").size() == 9 }
        val payment = server.array("payments").last().asJsonObject
        // The stored price is ten times the amount shown on screen: 352000 × 10 = 3520000.
        assertEquals(3520000, payment["price"].asInt)
        var opened: Intent? = null
        // The gateway opens as an outside activity, which Robolectric only records. The test
        // therefore polls the shadow for the next started intent, which must view the payment's
        // URL.
        rule.waitUntil(10_000) { scenario.onActivity { opened = shadowOf(it).nextStartedActivity }; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals(payment["url"].asString, opened!!.dataString)
        scenario.close()

        val id = payment["id"].asString
        // Two forms of the result deep link: one with query parameters only, one with a path and a
        // query. Each must show the unpaid message, along with either the plan's title or its id
        // after a hash.
        for ((link, shows) in listOf("?success=true&paymentId=$id" to "Three months", "/?id=$id&planId=32&discountCode=SPRING20" to "#32")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("nobinoapp://payment_result_screen$link"))
                .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            // use closes each scenario before the next link is launched.
            ActivityScenario.launch<MainActivity>(intent).use {
                waitFor("پرداخت انجام نشد")
                waitFor(shows, substring = true)
            }
        }
    }

    @Test
    fun theInformationRoutesShowTheirPages() {
        val scenario = openProfile("09120000001")
        scrollTo("FAQ")
        rule.onNodeWithText("FAQ").performClick()
        // The FAQ page shows its link text, which proves that the route opened.
        waitFor("https://app.example/faq")
        val pages = listOf(
            Screen.ContactUs to "Contact US", Screen.TermsAndConditions to "https://app.example/terms",
            Screen.Training to "https://app.example/training", Screen.BoxScreen to "Box",
            Screen.Logout to "آیا می‌خواهید از حساب خود خارج شوید؟",
        )
        for ((screen, shows) in pages) {
            // Routes this test does not tap to are reached by navigating the app's own controller
            // inside onActivity.
            scenario.onActivity { navController(it).navigate(screen.route) }
            waitFor(shows)
        }
    }

    /** The NavController the activity's graph runs on, found through the lifecycle observer it adds to the activity. */
    private fun navController(activity: MainActivity): NavController {
        // Reads LifecycleRegistry's private observer map, picks the observer whose class name
        // mentions NavControllerImpl, and follows that observer's only field to the navController
        // field. The lookup depends on private names in the lifecycle and navigation libraries and
        // fails if those names change.
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }.get(activity.lifecycle)
        val observer = (observers as Iterable<*>).map { (it as Map.Entry<*, *>).key!! }.first { it.javaClass.name.contains("NavControllerImpl") }
        val impl = observer.javaClass.declaredFields.single().apply { isAccessible = true }.get(observer)
        return impl.javaClass.getDeclaredField("navController").apply { isAccessible = true }.get(impl) as NavController
    }
}
