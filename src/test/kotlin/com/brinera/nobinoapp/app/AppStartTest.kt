package com.brinera.nobinoapp.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.brinera.nobinoapp.MainActivity
import com.brinera.nobinoapp.startStubBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val server = startStubBackend()

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startOpensSplashThenHomeWithTheStubsRows() {
        val title = server.array("tags")[0].asJsonObject["title"].asString
        rule.waitUntil(20_000) { rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
    }
}
