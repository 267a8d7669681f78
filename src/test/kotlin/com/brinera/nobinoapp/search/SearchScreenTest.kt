package com.brinera.nobinoapp.search

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brinera.nobinoapp.data.repository.FilterRepository
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.stubApi
import com.brinera.nobinoapp.ui.screens.search.SearchScreen
import com.brinera.nobinoapp.viewmodel.FilterViewModel
import com.brinera.nobinoapp.viewmodel.SearchViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.StubServer

/** The search page as a user drives it: the filter sheets, a chip, suggestions, a tap on a result. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchScreenTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() { server = startStubBackend() }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @get:Rule val rule = createEmptyComposeRule()

    private fun waitFor(text: String) = rule.waitUntilAtLeastOneExists(hasText(text), 10_000)

    private fun openSheet(type: String) {
        rule.onNodeWithContentDescription("Cycle").performClick()
        rule.onNodeWithText(type).performClick()
    }

    /** A tap on the open sheet's backdrop (over the filter button) closes it. */
    private fun closeSheet() {
        rule.onNodeWithContentDescription("Cycle").performClick()
        rule.waitForIdle()
    }

    @Test
    fun filterSheetsChipsSuggestionsAndDetails() {
        val vm = SearchViewModel(stubApi())
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                val navController = rememberNavController()
                NavHost(navController, startDestination = "Search") {
                    composable("Search") { SearchScreen(navController, vm, FilterViewModel(FilterRepository(stubApi()))) }
                    composable("ProductDetails/{id}") { entry -> Text("details ${entry.arguments?.getString("id")}") }
                }
            }
        }
        waitFor("آخرین تراموا")

        openSheet("ژانر")
        waitFor("کمدی")
        rule.onNodeWithText("کمدی").performClick()
        rule.waitUntilDoesNotExist(hasText("آخرین تراموا"), 10_000)
        closeSheet()
        rule.onNodeWithText("کمدی").performClick() // the chip
        waitFor("آخرین تراموا")
        assertEquals(emptyList<Any>(), vm.filterState.value.appliedFilters)

        openSheet("سال ساخت")
        rule.onNodeWithText("1950").performClick() // the start of the range opens the year wheel
        waitFor("1993")
        rule.onNodeWithText("1993").performClick()
        rule.waitUntil(10_000) { vm.filterState.value.selectedYears == listOf(1993, 2026) }
        closeSheet()
        openSheet("کشور")
        waitFor("ژاپن")
        rule.onNodeWithText("ژاپن").performClick()
        rule.waitUntilDoesNotExist(hasText("آخرین تراموا"), 10_000)
        closeSheet()
        assertEquals(listOf("1993 - 2026", "ژاپن"), vm.filterState.value.appliedFilters.map { it.filterName })

        rule.onNode(hasSetTextAction()).performTextInput("مدرسه")
        waitFor("مدرسه ماه")
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("مدرسه ماه")).fetchSemanticsNodes().size == 2 }
        rule.onAllNodes(hasText("مدرسه ماه"))[1].performClick()
        waitFor("details 9")
    }
}
