/*
 * Renders the children of a series banner's constraint layout: a stretched cover image, the
 * floating action buttons, two titles, an optional pair of tag chips and a play button. The
 * surrounding constraint set positions each child by its layoutId. Clicks go through
 * navController: a tag chip opens a filtered listing route, and the play button opens either login
 * or the video player. firstEpisode is read only inside the click handler, so the banner does not
 * recompose when it changes, and each click uses its value at that moment.
 */
package com.brinera.nobinoapp.ui.screens.series

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.screens.product.CategoryChipsRow
import com.brinera.nobinoapp.ui.theme.roundedShape
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel

/**
 * Content for the banner's ConstraintLayout; every layoutId used here must match an id in its
 * constraint set.
 */
@Composable
internal fun SeriesProductBannerContent(
    productImage: String,
    productTitle: String,
    navController: NavHostController,
    viewModel: ProductDetailsViewModel,
    productId: Int,
    bookmark: Boolean,
    isUserLogedIn: Boolean,
    productEnglishTitle: String,
    tags: List<ProductModel.MovieInfo.Tag>,
    categoryID: Int,
    isVideoAvailable: Boolean,
    firstEpisode: State<ProductModel?>
) {
    // productImage is appended to the fixed prefix as it is, so it must already be a path under
    // it; FillBounds stretches the image to the whole banner and ignores its aspect ratio.
    AsyncImage(
        model = "https://cdn.streaming.example/vod/" + productImage,
        contentDescription = productTitle,
        modifier = Modifier
            .fillMaxSize()
            .layoutId("banner"),
        contentScale = ContentScale.FillBounds
    )
    FloatingActionButtons(
        Modifier.layoutId("fab"),
        navController = navController,
        viewModel = viewModel,
        productId = productId,
        bookmark = bookmark,
        isUserLogedIn = isUserLogedIn
    )
    Text(
        text = productTitle,
        modifier = Modifier.layoutId("productTitle"),
        color = Color.White,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
    Text(
        text = productEnglishTitle,
        modifier = Modifier
            .padding(top = 10.dp)
            .layoutId("productEnglishTitle"),
        color = Color.White,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )

    // Tags flagged invisible are dropped first, so the chips show the first two visible tags, not
    // the first two overall.
    val visibleTags = tags.filter { !it.invisible }
    // The size check alone decides this; with only one visible tag no chip row is drawn at all.
    if (visibleTags.isNotEmpty() && visibleTags.size >= 2) {
        // Each chip puts its own tag's id and name into the route, plus the shared categoryID, as
        // they are; tag 7 "Drama" with category 3 gives
        // "/?tags=7?categoryName=Drama?categoryId=3?sourceRequest=OUT".
        CategoryChipsRow(
            modifier = Modifier.layoutId("tags"),
            leftText = visibleTags[0].name,
            rightText = visibleTags[1].name,
            onLeftClick = {
                navController.navigate(Screen.DemoScreen.route + "/?tags=${visibleTags[0].id}?categoryName=${visibleTags[0].name}?categoryId=${categoryID}?sourceRequest=OUT")
            },
            onRightClick = {
                navController.navigate(Screen.DemoScreen.route + "/?tags=${visibleTags[1].id}?categoryName=${visibleTags[1].name}?categoryId=${categoryID}?sourceRequest=OUT")
            }
        )
    }

    // A logged-out user goes to log in; a logged-in one plays only when there is a video.
    Button(
        {
            // The login check comes first, so a logged-out user goes to login even when a video
            // exists; a logged-in user with no video gets no navigation.
            if (isUserLogedIn.not()) {
                navController.navigate(Screen.Login.route)
            } else if (isVideoAvailable) {
                // The episode's video URL is URI-encoded so its slashes stay inside a single
                // route segment.
                val episode = firstEpisode.value?.movieInfo
                // If firstEpisode has not loaded yet, both arguments become the text "null",
                // because toString on a null value gives that.
                navController.navigate(Screen.VideoPlayerScreen.withArgs(Uri.encode(episode?.videoUrl.toString()), episode?.id.toString()))
            }
        },
        modifier = Modifier.layoutId("playerButton"),
        shape = MaterialTheme.roundedShape.exlarge,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Red,
            contentColor = if (isVideoAvailable && isUserLogedIn) Color.White else Color.Gray
        )
    ) {
        // There are four cases: available and logged in, available and logged out, unavailable
        // and logged out, unavailable and logged in. The white content color above applies only
        // to the first.
        if (isVideoAvailable && isUserLogedIn) {
            // The label comes before the icon here, so the play arrow follows the text.
            Text(
                stringResource(R.string.start_watching),
                style = MaterialTheme.typography.bodyMedium
            )
            Icon(
                Icons.Outlined.PlayArrow,
                stringResource(id = R.string.start_watching)
            )
        } else if (isVideoAvailable) {
            // A logged-out user sees the login prompt as text only when a video exists, with no
            // lock icon.
            Text(
                stringResource(R.string.login_for_watching),
                style = MaterialTheme.typography.bodyMedium
            )
        } else if (!isUserLogedIn) {
            // The lock icon marks the case where there is no video and the user is not logged in.
            Icon(
                Icons.Outlined.Lock,
                stringResource(R.string.login_for_watching)
            )
            Text(
                stringResource(R.string.login_for_watching),
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            // Logged in with no video shows "coming soon"; the button stays clickable, but its
            // handler does nothing in this case.
            Icon(
                Icons.Filled.CheckCircleOutline,
                stringResource(R.string.coming_soon)
            )
            Text(
                stringResource(R.string.coming_soon),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
