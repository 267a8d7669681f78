/*
 * Starts the stub and lets the compose rule launch MainActivity, then waits until the stub's first
 * tag title shows, which means the splash has given way to home with loaded rows. It then prints
 * every text on the screen, taken from the unmerged tree, and saves a PNG of the root.
 */
package com.brinera.nobinoapp.app

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import com.brinera.nobinoapp.MainActivity
import com.brinera.nobinoapp.startStubBackend
import java.io.File
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start (splash, then home), and the program's start command (README): the stub backend on
 * loopback, MainActivity under Robolectric, the first screen's text printed and its picture saved.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    /**
     * Started in a field initializer, so the base URL is set before the rule launches the
     * activity.
     */
    private val server = startStubBackend()

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = server.stop()

    @Test
    fun startOpensSplashThenHomeWithTheStubsRows() {
        val title = server.array("tags")[0].asJsonObject["title"].asString
        rule.waitUntil(20_000) { rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        val texts = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }.map { it.text }
        println("First screen: " + texts.joinToString(" | "))
        File("target/start-screen.png").outputStream().use {
            // Native graphics mode makes the capture hold drawn pixels. The path is relative to
            // the working directory, and the quality of 100 is ignored for lossless PNG.
            rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
