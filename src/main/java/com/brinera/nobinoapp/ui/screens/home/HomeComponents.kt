/*
 * Provides the home page's shared pieces: a loading spinner, a product row, a banner pager that
 * advances on its own, poster cards and a Dp to pixel helper. All images load relative paths
 * appended to one fixed image prefix. Taps on the cards choose the series or the product route
 * from the category. Banner taps are handed back to the caller as a product id and category.
 */
package com.brinera.nobinoapp.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.sliders.Slider
import com.brinera.nobinoapp.data.model.sliders.SliderMain
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.theme.roundedShape
import kotlinx.coroutines.delay

/**
 * Relative image paths are appended directly, so a path must not start with a separator the prefix
 * already ends with.
 */
internal const val IMAGE_BASE = "https://vod.streaming.example/vod/"

@Composable
fun ShowLoading() {
    // Sized by padding instead of filling the screen, so it can stand in for a single section.
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Color.Red)
    }
}

/** A row of product cards; a tap opens the series or the film. */
@Composable
fun SliderByMoveTag(top10Items: List<MovieResult.DataMovie.Item?>, navController: NavHostController) {
    // The row's items are added by a LazyListScope extension that takes the same list and
    // controller.
    LazyRow { sliderByMoveTagItems(top10Items, navController) }
}

/** The home page's main banners, turning every few seconds; a tap reports its product. */
@Composable
fun HomeBannerSlider(
    modifier: Modifier,
    sliderItems: List<SliderMain.MainSliderData>?,
    controller: NavHostController,
    onBannerItemClick: (Int, String) -> Unit,
) {
    // A null list becomes empty, giving a pager with no pages.
    val items = sliderItems.orEmpty()
    val pagerState = rememberPagerState(pageCount = { items.size })
    // Keyed on the banner count, so the loop restarts when the count changes. With one banner or
    // none it ends at once.
    LaunchedEffect(items.size) {
        while (items.size > 1) {
            delay(4000)
            // Wraps around: with 3 banners, page 2 moves to (2 + 1) % 3 = 0.
            scrollToPageInHomeBanner(pagerState, (pagerState.currentPage + 1) % items.size)
        }
    }
    HorizontalPager(state = pagerState, modifier = modifier.fillMaxWidth()) { page ->
        val item = items[page]
        AsyncImage(
            model = IMAGE_BASE + item.imagePath,
            contentDescription = item.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)
                .clickable { onBannerItemClick(item.productId ?: 0, item.productCategory.orEmpty()) }
        )
    }
}

@Composable
fun SliderInfoImage(sliderinfo: Slider.Sliderinfo?) {
    AsyncImage(
        model = IMAGE_BASE + sliderinfo?.imageHorizontalPath,
        contentDescription = sliderinfo?.title,
        contentScale = ContentScale.Crop,
        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)
    )
}

@Composable
fun MoviePosterCard(item: MovieResult.DataMovie.Item, scale: Float) {
    AsyncImage(
        model = IMAGE_BASE + item.images?.firstOrNull { it?.imageType == "POSTER" }?.src,
        contentDescription = item.name,
        contentScale = ContentScale.Crop,
        modifier = Modifier.width(139.dp).height(200.dp).padding(4.dp)
            .graphicsLayer { scaleX = scale; scaleY = scale }
            .clip(MaterialTheme.roundedShape.medium)
    )
}

/** A poster scaled by [scale] and darkened the more [darkness] falls below 1; a tap opens it. */
@Composable
fun MoviePosterCardWithDarknessAndScale(
    product: MovieResult.DataMovie.Item,
    scale: Float,
    darkness: Float,
    navController: NavHostController,
) {
    Box(Modifier.clickable {
        // Only the exact category "SERIES" opens the series page; any other value opens product
        // details.
        val route = if (product.category == "SERIES") Screen.SeriesDetailScreen else Screen.ProductDetails
        navController.navigate(route.withArgs(product.id.toString()))
    }) {
        MoviePosterCard(product, scale)
        // The black overlay's alpha is 1 - darkness: a darkness of 1 is clear, 0.6 gives alpha
        // 0.4, and 0 is fully black.
        Box(Modifier.matchParentSize().background(Color.Black.copy(alpha = 1f - darkness)))
    }
}

/**
 * Multiplies by the density's scale factor, so 10.dp at density 2.5 gives 25f.
 */
fun Dp.toPx(density: Density): Float = with(density) { toPx() }
