package com.brinera.nobinoapp.ui.screens.product

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import coil3.compose.rememberAsyncImagePainter
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.data.model.prducts.KidsBannerPics
import com.brinera.nobinoapp.data.model.sliders.Slider
import com.brinera.nobinoapp.data.model.specialSerriesBanner
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.component.ShimmerMovieRowPlaceholder
import com.brinera.nobinoapp.ui.screens.home.SliderByMoveTag
import com.brinera.nobinoapp.ui.theme.kidsPageColor
import com.brinera.nobinoapp.ui.theme.nobinoVazir_14
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel
import com.brinera.nobinoapp.viewmodel.KidsViewModel
import timber.log.Timber

// ---------------------- Main Screen ----------------------
@Composable
fun KidsMovieScreen(
    viewModel: KidsViewModel,
    navController: NavHostController,
    tags: List<Int>,
    onEpisodeClicked: (String) -> Unit
)
{

    val slider = viewModel.slider.collectAsState()
    val movies = viewModel.movieDisplayData.collectAsState()
    val banners = viewModel.kidsBanner.collectAsState()
    val bannerPics = viewModel.kidsBannerPics.collectAsState()
    val userDataStorViewModel = hiltViewModel<DataStoreViewModel>()
    val ageRang = userDataStorViewModel.userProfileAgedFlow.collectAsState()
    val kidsScreenState = viewModel.kidsScreenState.collectAsState()

    Timber.tag("ageRang1").d(  "ageRang is ${ageRang.value}")
    Timber.d( "ageRang is2 ${ageRang.value}")


    // A constant key runs the fetch once while this composable stays in composition. A later
    // change to tags does not fetch again.
    LaunchedEffect(true) {
        viewModel.fetchAllDataforKids(tags)
    }

    // Keyed on the whole state, so this runs whenever it changes. It navigates only for a non-zero
    // productId with a non-blank category. "SERIES" goes to the series screen and every other
    // category goes to product details.
    LaunchedEffect(kidsScreenState.value) {
        if (kidsScreenState.value.productId != 0 && kidsScreenState.value.productCategory.isNotBlank()) {
            if (kidsScreenState.value.productCategory != "SERIES") {
                Timber.tag("MovieScreenHome")
                    .d("navigation: ${kidsScreenState.value.productCategory}")
                navController.navigate(
                    Screen.ProductDetails.withArgs(
                        kidsScreenState.value.productId
                    )
                )
            } else {
                navController.navigate(
                    Screen.SeriesDetailScreen.withArgs(
                        kidsScreenState.value.productId
                    )
                )
            }
        }
        // Called after every run of this effect, whether or not navigation happened.
        viewModel.onNavigationHandled()
    }

    // Children draw in order: the theme colour, then the cropped background image over it, then
    // the list on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.kidsPageColor)
    ) {

        Image(
            painter = painterResource(R.drawable.kids),
            contentDescription = "Background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Branch order matters. If any of the four sources is still loading, the loader shows
            // even when another has failed. Error is checked next. Content appears only when all
            // four are Success.
            when {
                slider.value is NetworkResult.Loading ||
                        movies.value is NetworkResult.Loading ||
                        banners.value is NetworkResult.Loading ||
                        bannerPics.value is NetworkResult.Loading -> {
                    item { KidsLoadingItem() }
                }

                slider.value is NetworkResult.Error ||
                        movies.value is NetworkResult.Error ||
                        banners.value is NetworkResult.Error ||
                        bannerPics.value is NetworkResult.Error -> {
                    item { KidsErrorItem() }
                }

                slider.value is NetworkResult.Success &&
                        movies.value is NetworkResult.Success &&
                        banners.value is NetworkResult.Success &&
                        bannerPics.value is NetworkResult.Success -> {
                    val sliderData = (slider.value as NetworkResult.Success).data?.sliderData
                        Log.d("slider","movie3" +(slider.value as NetworkResult.Success<Slider>).data?.sliderData)
                    val movieList = (movies.value as NetworkResult.Success).data.orEmpty()
                    val bannerList = (bannerPics.value as NetworkResult.Success).data
                    val ageRanges = listOf(
                        "OVER2YEARS",
                        "OVER3YEARS",
                        "OVER10YEARS",
                        "OVER13YEARS",
                        "OVER15YEARS",

                        )


                    item { AgeRangeRow(ageRang, navController,ageRanges) }

                    // Banners are placed after the 4th, 5th and 7th movie rows (indexes 3, 4, 6).
                    // With fewer than 4 movies no banner appears, and with fewer than 7 the last
                    // slot is skipped.
                    movieList.forEachIndexed { index, movie ->
                        item { KidsMovieRowItem(movie, index, navController, viewModel) }

                        if (index == 3) {
                            item { KidsBannerGridItem(bannerList, onEpisodeClicked) }
                        }
                        if (index == 4) {
                            item { KidsBannerImageFirst(onEpisodeClicked, banners) }
                        }
                        if (index == 6) {
                            item { KidsBannerImageSecond(onEpisodeClicked, banners) }
                        }
                    }
                }
            }
        }


    }
}


// The kids categories, one row each; the banners need at least seven rows to all appear.
private val kidsCategoryIds = (12..18).toList()

/**
 * The Kids route. A banner's or picture's link is the id of the product it opens.
 */
@Composable
fun KidsScreen(navController: NavHostController) {
    KidsMovieScreen(hiltViewModel(), navController, kidsCategoryIds) { link ->
        navController.navigate(Screen.ProductDetails.withArgs(link))
    }
}

@Composable
fun KidsLoadingItem() {
    Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Color.Red)
    }
}

@Composable
fun KidsErrorItem() {
    Text(
        text = "Failed to load the kids page",
        color = Color.White,
        modifier = Modifier.fillMaxWidth().padding(32.dp)
    )
}

/**
 * One button per age group the profile may open (see [kidsAgeGroups]); a button opens
 * KidsByAge/{the group's codes}/{the group's number}.
 */
@Composable
fun AgeRangeRow(ageRang: State<String>, navController: NavHostController, ageRanges: List<String>) {
    val labels = listOf("3-10", "10-15", "15+")
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        kidsAgeGroups(ageRang.value, ageRanges).forEachIndexed { i, group ->
            Button(onClick = {
                navController.navigate(Screen.KidsByAge.withArgs(group.joinToString(","), i + 1))
            }) {
                Text(text = labels[i], style = MaterialTheme.typography.nobinoVazir_14)
            }
        }
    }
}

/**
 * The age groups a profile of [profileAge] may open, in order: group 1 (3–10) lists the products
 * rated over 2 and over 3 years, group 2 (10–15) over 10 and over 13, group 3 (15 and above) over
 * 15 ([ageRanges] in that order). A profile of 3–10 gets group 1, one of 10–15 groups 1 and 2, any
 * other (the main profile too) all three.
 */
fun kidsAgeGroups(profileAge: String, ageRanges: List<String>): List<List<String>> {
    val groups = listOf(ageRanges.take(2), ageRanges.subList(2, 4), ageRanges.drop(4))
    return when (profileAge) {
        "AGE_3_TO_10" -> groups.take(1)
        "AGE_10_TO_15" -> groups.take(2)
        else -> groups
    }
}

/**
 * Displays a section of movies based on the given tag ID.
 * Automatically fetches movie data from the ViewModel when the composable is launched.
 * Uses shimmer effect while loading and handles empty or error cases internally.
 *
 * @param tagId The ID used to fetch movies relevant to this section.
 * @param navController NavHostController for navigation actions.
 * @param viewModel KidsViewModel instance used to fetch and observe movie data.
 */
@Composable
fun KidsMovieSection(
    tagId: Int,
    navController: NavHostController,
    viewModel: KidsViewModel,
    ) {
    // Keyed on tagId, so a different tag triggers a new fetch for that section.
    LaunchedEffect(tagId) {
        viewModel.fetchSectionMoviesByTagID(tagId)
    }

    val movieState = viewModel.moviesByTagId.collectAsState()
    // Results are kept per tag. A missing entry means this tag has no result yet and is shown like
    // loading.
    val tagState = movieState.value[tagId]

    // Error, and a Success with an empty list, render nothing, so the section takes no space.
    when (tagState) {
        is NetworkResult.Loading, null -> {
            ShimmerMovieRowPlaceholder()
        }

        is NetworkResult.Error -> {
        }

        is NetworkResult.Success -> {
            val movieData = tagState.data.orEmpty()
            if (movieData.isNotEmpty()) {
                SliderByMoveTag(movieData, navController)
            }
        }
    }
}


/**
 * Displays a special banner with 1 main image + 2 small images below in 1 row.
 *
 * @param banner Data containing the main banner image and smaller product images.
 * @param onEpisodeClicked Callback triggered when an episode is clicked.
 */

@Composable
fun SpecialRow(
    banner: specialSerriesBanner,
    onEpisodeClicked: (String) -> Unit
) {
    // The layout needs one main image plus two product images. Below three images nothing is
    // drawn.
    if (banner.numberOfImages < 3) return
    Column(modifier = Modifier.fillMaxWidth()) {
        // مثلث بالا
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Image paths are relative and get the fixed VOD base prefixed.
            val painter = rememberAsyncImagePainter("https://vod.nobino.ir/vod/${banner.mainBannerImagePath}")

            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .padding(bottom = 4.dp)
            )

        }
        // دو مثلث پایین
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Only the first two products are shown, read by index 0 and 1.
            for (i in 0..1) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                    .padding(bottom = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally

                ) {
                    val painter = rememberAsyncImagePainter("https://vod.nobino.ir/vod/${banner.products[i].productImagesPath}")

                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(16f / 9f)
                            .padding(4.dp)
                            .clickable { onEpisodeClicked(banner.products[i].productId) }
                    )
                    Spacer(modifier = Modifier.height(64.dp))
                    Text(
                        text = banner.products[i].productTitle,

                        style = MaterialTheme.typography.nobinoVazir_14,

                    )
                }
            }
        }

    }
}

/**
 * A card that displays an image with rounded corners and a shadow.
 * Image is loaded from a remote URL.
 *
 * @param imagePath The path to the image (relative to base URL).
 * @param modifier Modifier to control layout and size.
 */
@Composable
fun ElevatedImageCard(imagePath: String,modifier: Modifier) {
    Card(
        modifier = modifier
            .aspectRatio(1.6f)
            .clip(RoundedCornerShape(16.dp)),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        AsyncImage(
            model = "https://vod.nobino.ir/vod/$imagePath",
            contentDescription = "Grid Image"
        )
    }
}

/**
 * A utility composable used in grid layouts to render a preview image card
 * with fixed aspect ratio and crop scaling.
 *
 * This function is used by `ImageGridScreen`.
 *
 * @param imagePath the relative path to the image
 * @param modifier modifier to support weighting within a Row
 */
@Composable
fun ImageCard(imagePath: String,modifier: Modifier) {

    // Crop fills the 1.6 box, trimming image edges instead of leaving empty bands.
    AsyncImage(
        model = "https://vod.nobino.ir/vod/$imagePath",
        contentDescription = "Grid Image",

        modifier = modifier
              .aspectRatio(1.6f),
        contentScale = ContentScale.Crop
    )
}

/**
 * Grid layout displaying preview images in a two-column grid.
 * Supports click navigation via the provided lambda.
 *
 * @param bannerPics List of banner data with image paths and links.
 * @param onItemClicked Callback triggered with the link when a banner is clicked.
 */
@Composable
fun ImageGridScreen(bannerPics: KidsBannerPics, onItemClicked: (String) -> Unit)
{
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFD1C5A1))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start

    ) {
        // bannerData is indexed directly below, so its size fixes the number of rows: size / 2
        // rounded up.
        val size = bannerPics.bannerData?.size ?: 0
        // Rows are built in pairs: i runs 1, 3, 5, … up to size, and each row shows items i-1 and
        // i. With size 5, i is 1, 3 and 5, giving rows (0,1), (2,3) and (4 plus a spacer). No
        // banner list gives no rows.
        for (i in 1..size step 2) {
            Log.d("size","i is $i")
            Log.d("size","i+1 is ${i + 1}")
            Log.d("size","i-1 is ${i - 1}")
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // A null imagePath becomes the text "null" through toString, and that text is then
                // appended to the image path.
                val imagePath = bannerPics.bannerData!![i - 1]?.imagePath.toString()
                ImageCard(imagePath,
                    modifier = Modifier.weight(1f)
                        .clickable { bannerPics.bannerData[i-1]?.link?.let { onItemClicked(it) } }
                )

                // A second card exists only while i is below size. On an odd count the last row
                // has one card.
                if (i < size) {
                    val imagePath2 = bannerPics.bannerData[i]?.imagePath.toString()
                    ImageCard(imagePath2,
                        modifier = Modifier.weight(1f)
                           .clickable {
                               bannerPics.bannerData[i]
                                   ?.link?.let { onItemClicked(it) }
                           }
                    )
                } else {
                    // The weighted spacer takes the missing card's half, so a lone last card keeps
                    // the same width as the paired ones.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }

        }
    }
}
