/*
 * Supplies navigation screen content that reads a video URL and product id from the back stack
 * arguments, URL-decodes the URL and shows the video player with both.
 */
package com.brinera.nobinoapp.navigation

import android.util.Log
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.brinera.nobinoapp.ui.player.VideoPlay
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * A missing argument becomes the text "null" through toString instead of failing; decoding turns
 * percent escapes and plus signs back into characters, so "a%2Fb+c" reaches the player as "a/b c".
 */
internal val videoPlayerDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val videoUrl = backStackEntry.arguments?.getString("videoUrl").toString()
    val productId = backStackEntry.arguments?.getString("productId").toString()
    val decodedUrl = URLDecoder.decode(videoUrl, StandardCharsets.UTF_8.toString())
    Log.d("ProductBanner", "Navigating to video player with ORIGINAL_URL: $videoUrl")
    Log.d("ProductBanner", "Navigating to video player with DECODED_URL: $decodedUrl")
    VideoPlay(
        productId = productId,
        videoUrl = decodedUrl
    )
}
