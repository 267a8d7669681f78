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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionLayoutScope
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.google.gson.Gson
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.screens.product.CategoryChipsRow
import com.brinera.nobinoapp.ui.theme.roundedShape
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel

/**
 * Content for the banner MotionLayout; every layoutId used here must match an id in the start and
 * end constraint sets.
 */
internal class SeriesProductBannerContent(
    private val contentTracker: MutableState<Unit>,
    private val invalidationStrategy: InvalidationStrategy,
    private val compositionSource: Ref<CompositionSource>,
    private val productImage: String,
    private val productTitle: String,
    private val navController: NavHostController,
    private val viewModel: ProductDetailsViewModel,
    private val productId: Int,
    private val bookmark: Boolean,
    private val isUserLogedIn: Boolean,
    private val productEnglishTitle: String,
    private val tags: List<ProductModel.MovieInfo.Tag>,
    private val categoryID: Int,
    private val isVideoAvailable: kotlin.jvm.internal.Ref.BooleanRef,
    private val firstEpisode: State<Any?>
) {

    @Composable
    operator fun invoke(scope: MotionLayoutScope) {
        // content tracker
        contentTracker.value = Unit
        // The composition source is changed only once, from Unknown to Content, and only when no
        // observed-state callback is set.
        if (invalidationStrategy.onObservedStateChange == null &&
            compositionSource.value === CompositionSource.Unknown
        ) {
            compositionSource.value = CompositionSource.Content
        }

        // productImage is appended unencoded as the path after the base URL.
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

        // Hidden tags are dropped first, so the chips show the first two visible tags; with fewer
        // than two, no chips are shown.
        val visibleTags = tags.filter { !it.invisible }
        if (visibleTags.isNotEmpty() && visibleTags.size >= 2) {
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

        // The click checks only the login state, not isVideoAvailable.
        Button(
            {
                if (isUserLogedIn.not()) {
                    navController.navigate(Screen.LoginScreen.route)
                } else {
                    // The episode is turned into JSON and URI-encoded so quotes, braces and
                    // slashes stay inside a single route segment; a null episode is sent as the
                    // text null.
                    val json = Uri.encode(Gson().toJson(firstEpisode.value))
                    navController.navigate(Screen.VideoScreen.route + "/$json")
                }
            },
            modifier = Modifier.layoutId("playerButton"),
            shape = MaterialTheme.roundedShape.exlarge,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Red,
                contentColor = if (isVideoAvailable.element && isUserLogedIn) Color.Red else Color.Gray
            )
        ) {
            // There are four cases: available and logged in, available and logged out, unavailable
            // and logged out, unavailable and logged in. The red content color above applies only
            // to the first.
            if (isVideoAvailable.element && isUserLogedIn) {
                Text(
                    stringResource(R.string.start_watching),
                    style = MaterialTheme.typography.bodyMedium
                )
                Icon(
                    Icons.Outlined.PlayArrow,
                    stringResource(id = R.string.start_watching)
                )
            } else if (isVideoAvailable.element) {
                Text(
                    stringResource(R.string.not_video_send_request_to_admin),
                    style = MaterialTheme.typography.bodyMedium
                )
            } else if (!isUserLogedIn) {
                Icon(
                    Icons.Outlined.Lock,
                    stringResource(R.string.login_for_watching)
                )
                Text(
                    stringResource(R.string.login_for_watching),
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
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
}
