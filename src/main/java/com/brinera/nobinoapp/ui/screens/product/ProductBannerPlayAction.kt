/*
 * Click handler for the product banner's play button. It opens the video player when the access
 * test passes and the sign-up screen otherwise.
 */
package com.brinera.nobinoapp.ui.screens.product

import android.util.Log
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.navigation.Screen
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal class ProductBannerPlayAction(
    private val isVideoAvailable: Boolean,
    private val isUserLogin: Boolean,
    private val isUserLogedIn: Boolean,
    private val videoUrl: String,
    private val navController: NavHostController,
    private val productId: Int
) : () -> Unit {
    override fun invoke() {
        // This test must match the one in ProductBannerButtonContent, or the button label and the
        // screen it opens will disagree.
        if (isVideoAvailable && isUserLogin || isUserLogedIn) {
            val encodedVideoUrl = URLEncoder.encode(videoUrl, StandardCharsets.UTF_8.toString())
            Log.d("ProductBanner", "Navigating to video player with URL: $encodedVideoUrl")
            navController.navigate(
                Screen.VideoPlayerScreen.withArgs(
                    encodedVideoUrl,
                    productId.toString()
                )
            )
        } else {
            navController.navigate(Screen.SignUp.route)
        }
    }
}
