/*
 * Draws the app's home screen in several variants, each built from Compose state collected from
 * view models. MovieScreenHome asks MainViewModel for a screen layout and draws one lazy-list item
 * per HomeScreenSection. Each item goes to MainSlider, MovieSection, BannerSection or
 * SpecialSeriesSection, while MovieScreenHome2 draws a fixed sequence of sections instead. Each
 * section composable collects its own flow of NetworkResult, starting from Loading, and picks
 * loading, content or error UI from it. MovieScreenHomeOrginal instead waits on five HomeViewModel
 * states together, interleaves placeholder rows with a special row built from related products,
 * and navigates to a detail screen whenever the home screen state carries a product.
 */
package com.brinera.nobinoapp.ui.screens.product

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.brinera.nobinoapp.data.model.home.HomeScreenSection
import com.brinera.nobinoapp.data.model.prducts.Delimiter
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.SpecialBanner
import com.brinera.nobinoapp.data.model.sliders.Slider
import com.brinera.nobinoapp.data.model.sliders.SliderMain
import com.brinera.nobinoapp.data.model.specialSerriesBanner
import com.brinera.nobinoapp.data.model.specialSerriesProduct
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.component.NobinoSpecialRow
import com.brinera.nobinoapp.ui.component.ShimmerMovieRowPlaceholder
import com.brinera.nobinoapp.ui.screens.home.ShowError
import com.brinera.nobinoapp.ui.screens.home.ShowLoading
import com.brinera.nobinoapp.ui.screens.home.HomeBannerSlider
import com.brinera.nobinoapp.ui.screens.home.SliderByMoveTag
import com.brinera.nobinoapp.util.MovieSectionByTitle
import com.brinera.nobinoapp.viewmodel.HomeViewModel
import com.brinera.nobinoapp.viewmodel.MainViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Older home page driven by HomeViewModel. Its list content is picked from five collected states
 * at once, and navigation to detail screens comes from homeScreenState rather than from click
 * handlers in this function.
 */
@Composable
fun MovieScreenHomeOrginal(
    viewModel:HomeViewModel,navController:NavHostController,tags:List<Int>,onBannerItemClick:(Int,String)->Unit) {

    val slider by viewModel.slider.collectAsState()
    val movieDisplayData by viewModel.movieSectionsByTitle.collectAsState()
    val scope = rememberCoroutineScope()
    val _isRefreshing = remember { mutableStateOf(false) }
    val homeScreenState by viewModel.homeScreenState.collectAsState()
    val product by viewModel.product.collectAsState()
    val relatedProducts by viewModel.relatedProducts.collectAsState()
    val bannerData by viewModel.bannerData.collectAsState()
    val onRefresh = remember(scope, viewModel, tags) {
        {
            _isRefreshing.value = true
            scope.launch {
                // Reload the sections, then clear the refresh flag
                viewModel.fetchAllMovieSection(tags)
                _isRefreshing.value = false
            }
        }
    }
    Log.d("MovieScreenHome", "MovieScreenHome Banner Category: ${homeScreenState.productCategory}")

    // Keyed on Unit, so these fetches run once when the composable enters composition; a later
    // change of tags does not re-run them.
    LaunchedEffect(Unit) {
        viewModel.fetchAllMovieSection(tags)
        viewModel.fetchSpecialBannerData()

        viewModel.resetBackground()
    }

    // Re-runs on every new homeScreenState. A product is opened only when the id is not 0 and the
    // category is not blank: category "SERIES" goes to SeriesDetailScreen and any other value goes
    // to ProductDetails. For example, id 42 with "MOVIE" opens ProductDetails for 42.
    LaunchedEffect(homeScreenState) {
        if (homeScreenState.productId != 0 && homeScreenState.productCategory.isNotBlank()) {
            if (homeScreenState.productCategory != "SERIES") {
                Log.d("MovieScreenHome", "navigation: ${homeScreenState.productCategory}")
                navController.navigate(Screen.ProductDetails.withArgs(homeScreenState.productId))
            } else {
                navController.navigate(Screen.SeriesDetailScreen.withArgs(homeScreenState.productId))
            }
        }
        // Called on every run of this effect, including runs where nothing was navigated.
        viewModel.onNavigationHandled()
    }

    LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 20.dp)
        ) {
        Log.d("TAG", "Slider State: $slider Movie Data State: $movieDisplayData " +
                "Product State: $product Related Products State: $relatedProducts")
        // Only slider and bannerData decide the loading state. The branches are tried in order, so
        // loading wins over errors, and the success branch needs all five states to be Success. A
        // mix such as slider and bannerData Success with movieDisplayData Loading matches no
        // branch, and the list stays empty.
        if (slider is NetworkResult.Loading || bannerData is NetworkResult.Loading ) {
            // Your Loading UI here
            item { movieScreenHomeOrginalLoading() }
        } else if (slider is NetworkResult.Error || movieDisplayData is NetworkResult.Error ||
            product is NetworkResult.Error || bannerData is NetworkResult.Error || relatedProducts is NetworkResult.Error) {
            // Your Error UI here
            item { MovieScreenHomeOrginalError(viewModel.slider.collectAsState())(this) }
        } else if (slider is NetworkResult.Success && movieDisplayData is NetworkResult.Success &&
            product is NetworkResult.Success && bannerData is NetworkResult.Success &&
            relatedProducts is NetworkResult.Success) {
                // The branch condition checks these casts, but not their generic type argument, so
                // each state must really hold the type named here.
                val sliderMainData = (product as NetworkResult.Success<SpecialBanner>).data
                val sliderData = (slider as NetworkResult.Success<Slider>).data?.sliderData

                val data = (bannerData as NetworkResult.Success<SliderMain>).data?.data
                Log.d("ProductViewModel", "MovieScreenHome: ${(data) }")
                // A null section list is treated as empty, which leaves only the banner item.
                val movieData = (movieDisplayData as NetworkResult.Success<List<MovieSectionByTitle>>).data ?: emptyList()
            // A related-products result whose message is "AGE" is treated as having no items, so
            // the special row at index 3 is not drawn for it.
            val relatedData = if (relatedProducts.message != "AGE") (relatedProducts as NetworkResult.Success<MovieResult>).data?.movieInfo?.items else emptyList()
            item { MovieScreenHomeOrginalBanner(sliderMainData, data.orEmpty(),navController,onBannerItemClick)(this) }
                // Each section adds an 8 dp separator first. Index 3 gets the special row in place
                // of a placeholder row, every other index gets RowA, and RowB is added at 4 and
                // RowC at 6. With seven sections the list is: banner, three separator+RowA pairs,
                // the special block, separator+RowA+RowB, separator+RowA, then
                // separator+RowA+RowC. With three or fewer sections the special row never appears.
                movieData.forEachIndexed { index, item ->
                    val movie = item.movieCat

                    item { movieScreenHomeOrginalSeparator() }
                    if (index==3){
                        if (!relatedData.isNullOrEmpty()) {
                            val totalItems = relatedData.size
                            val specialOffset = 2
                            // takeLast keeps the final two related items, or just one when only
                            // one exists; five items give the ones at indices 3 and 4.
                            val specialFinalList = relatedData.takeLast(specialOffset)


                            // Extract all poster image URLs into a separate list.
                            val posterImageUrls = specialFinalList.map { item ->
                                item?.images
                                   ?.firstOrNull { it?.imageType == "POSTER" } ?.src ?: ""
                            }

                            // Create the special series products list using the new URL list.
                            val banner1 = specialFinalList.getOrNull(0)
                            // getOrNull keeps a one-item list from throwing; the missing second
                            // slot then yields a null banner2 and an empty second poster URL.
                            val banner2 = specialFinalList.getOrNull(1)

                            // Use a safer way to get the string from the list.
                            val mainBannerUrl1 = posterImageUrls.getOrNull(0) ?: ""
                            val mainBannerUrl2 = posterImageUrls.getOrNull(1) ?: ""

                            val item = relatedData[totalItems - 1]

                            val src = item?.images
                               ?.filter { it?.imageType == "POSTER" }
                               ?.map {  it?.src.toString() }
                            src.toString()

                            val specialSeriesProducts = listOf(
                                specialSerriesProduct(
                                    productImagesPath =mainBannerUrl1,
                                    productId = banner1?.id.toString(),
                                    productTitle = banner1?.name.toString()
                                ),
                                specialSerriesProduct(
                                    productImagesPath =mainBannerUrl2,
                                    productId = banner2?.id.toString(),
                                    productTitle = banner2?.name.toString()
                                )
                            )

                            // The path of the banner for the background

                            val mainBannerUrl = sliderMainData?.bannerData?.firstOrNull()?.imagePath.toString()

                            item { movieScreenHomeOrginalSpacer() }
                            // numberOfImages is the full related count, not the number of products
                            // passed: five related items give numberOfImages 5 with two products.
                            val specialBannerData = specialSerriesBanner(
                                mainBannerImagePath = mainBannerUrl,
                                products = specialSeriesProducts,
                                numberOfImages = totalItems
                            )

                            // The special row is its own lazy item, placed after the separator and
                            // the 16 dp spacer of index 3.
                            item {
                                MovieScreenHomeOrginalSpecialRow(
                                    banner = specialBannerData,
                                    navController = navController
                                )(this)
                            }
                        }
                    }
                    if (index !=3){
                        item { movieScreenHomeOrginalRowA() }
                    }
                    if (index == 4){

                        item {  movieScreenHomeOrginalRowB() }
                    }
                    if (index == 6){
                        item {  movieScreenHomeOrginalRowC() }
                    }
                }
            }
        }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun SwipeRefreshSection(tags: List<Int>, model: HomeViewModel) {
        val scope = rememberCoroutineScope()
        val _isRefreshing = remember { mutableStateOf(false) }
        val isRefreshing = _isRefreshing.value // Use the state's value

        val onRefresh: () -> Unit = remember(scope, model, tags) {
            {
                _isRefreshing.value = true
                scope.launch {
                    model.fetchAllMovieSection(tags)
                }
            }
        }
        rememberPullRefreshState(isRefreshing, onRefresh)
    }
    }

/**
 * One titled row of movies for a section id from MainViewModel. Items and title come from two
 * separate flows, so either can finish or fail first.
 */
@Composable
fun MovieSection(sectionId: Int, navController: NavHostController, viewModel: MainViewModel) {
    // Remember the Flow for this sectionId
    val sectionData: Flow<NetworkResult<List<MovieResult.DataMovie.Item>>?> =
        remember(sectionId) { viewModel.getSectionState(sectionId) }
    // Both flows are remembered per sectionId, so recomposition keeps collecting the same Flow and
    // a new sectionId swaps in a new one. Collection starts from Loading, so the first frame draws
    // the skeleton.
    val result = sectionData.collectAsState(initial = NetworkResult.Loading())
    val titledata: Flow<NetworkResult<MovieSectionByTitle>?> =
        remember(sectionId) { viewModel.getTitleState(sectionId) }
    val titleResult = titledata.collectAsState(initial = NetworkResult.Loading())

    // Until the title has loaded or failed, a skeleton is shown regardless of the items state. A
    // failed title leaves the items without a heading.
    if (titleResult.value is NetworkResult.Success || titleResult.value is NetworkResult.Error) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null title text falls back to an empty string for the row label.
            titleResult.value?.data?.movieCat?.let { movieCat ->
                NobinoSpecialRow(movieCat.title ?:"", navController,
                    movieCat, data =  "", title = movieCat.title.toString() )
            }

            // Handle state using when
            when (val res = result.value) {
                is NetworkResult.Loading, null -> {
                    // You can use a ShimmerMovieRowPlaceholder here
                    ShimmerMovieRowPlaceholder()
                }

                is NetworkResult.Success -> {
                    // A null list counts as empty, and an empty list draws nothing, not even a
                    // placeholder.
                    val data = (result.value as NetworkResult.Success<List<MovieResult.DataMovie.Item>>).data ?: emptyList()

                    // Only show if there's data
                    if (data.isNotEmpty()) {
                        SliderByMoveTag(data,navController)
                    }
                }

                is NetworkResult.Error -> {
                    // Show a simple error message
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp)
                            .padding(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The fixed 200 dp box keeps the row's height while it shows the failure
                        // text.
                        Text(
                            "Failed to load this section.",
                            color = Color.Gray
                        )
                    }
                }
            }
        }
    } else {
        // Skeleton shown while the title is still loading: a grey bar sized like the heading, a 16
        // dp gap, then a shimmer row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
        // Simulate the NobinoSpecialRow title
        Spacer(
            modifier = Modifier
                .height(30.dp)
                .fillMaxWidth(0.5f)
                .padding(start = 16.dp)
                .background(Color.Gray.copy(alpha = 0.2f))
        )

        // Add space to mimic the gap
        Spacer(modifier = Modifier.height(16.dp))

        // Simulate the horizontal row of items
        ShimmerMovieRowPlaceholder()
    }}

}

/**
 * Variant of the section row that fetches through HomeViewModel and reads per-tag results from
 * maps keyed by tag id.
 */
@Composable
fun MovieSection1(tagId: Int, navController: NavHostController, viewModel: HomeViewModel) {
    // Re-runs whenever tagId changes, requesting both the movies and the section name for the new
    // tag.
    LaunchedEffect(tagId) {
        viewModel.fetchSectionMoviesByTagID(tagId)
        viewModel.fetchSectionNameBySectionId(tagId)
    }
    val moviesByTagId = viewModel.moviesByTagId.collectAsState()
    val sectionTitles = viewModel.sectionTitles.collectAsState()
    // A tag with no entry in the map yet reads as null and is drawn like Loading, as a shimmer
    // row.
    val result = moviesByTagId.value[tagId]
    val titleResult = sectionTitles.value[tagId]

    when (result) {
        is NetworkResult.Loading, null -> {
            ShimmerMovieRowPlaceholder()
        }

        is NetworkResult.Error -> {
            // Nothing is shown when this section fails
        }

        is NetworkResult.Success -> {
            val data = result.data ?: emptyList()
            if (data.isNotEmpty()) {
                SliderByMoveTag(data, navController)
            }
        }
    }
}

/**
 * Home page whose section order comes from MainViewModel.screenLayout, fetched once through
 * fetchMainScreenData when the page first composes.
 */
@Composable
fun MovieScreenHome(viewModel:MainViewModel,navController:NavHostController,tags:List<Int>,onBannerItemClick:(Int,String)->Unit) {

    LaunchedEffect(Unit) {
       viewModel.fetchMainScreenData()

    }
    val data = viewModel.screenLayout.collectAsState().value
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = 10.dp)
    ) {
        // Keys are section ids, so ids must be unique across the layout, because LazyColumn
        // rejects a repeated key. contentType is the section's class name, so item compositions
        // are reused only between sections of the same kind.
        items(
            count = data.size,
            key = { index -> data[index].id },
            contentType = { index -> data[index].javaClass.simpleName }
        ) { index ->
            MovieScreenHomeSectionItem(data, navController, viewModel, onBannerItemClick, index)
        }

    }
    }

/** One block of the home page, drawn by its kind. */
@Composable
private fun MovieScreenHomeSectionItem(
    items: List<HomeScreenSection>, navController: NavHostController, viewModel: MainViewModel,
    onBannerItemClick: (Int, String) -> Unit, index: Int,
) {
    // Each kind passes its own id field: tagId for a movie row and delimiterId for a static
    // banner. The main banner and special series sections take no id.
    when (val section = items[index]) {
        is HomeScreenSection.MainBanner -> MainSlider(navController, viewModel, onBannerItemClick)
        is HomeScreenSection.MovieRow -> MovieSection(section.tagId, navController, viewModel)
        is HomeScreenSection.StaticBanner -> BannerSection(section.delimiterId, navController, viewModel)
        is HomeScreenSection.SpecialSeriesSection -> SpecialSeriesSection(navController, viewModel)
    }
}

/**
 * Hard-coded page: sections 1 to 5, three rows from helper composables, section 8, banner 2 and
 * section 9, in that order. Unlike MovieScreenHome, it starts no fetch here.
 */
@Composable
fun MovieScreenHome2(viewModel:MainViewModel,navController:NavHostController,tags:List<Int>,onBannerItemClick:(Int,String)->Unit) {

    LazyColumn {

        item { MainSlider(navController,viewModel,onBannerItemClick) }

        item { MovieSection(1, navController,viewModel) }

        item {  MovieSection(2, navController,viewModel) }

        item {  MovieSection(3, navController,viewModel) }

        item {  MovieSection(4, navController,viewModel) }

        item {  MovieSection(5, navController,viewModel) }

        item {  MovieScreenHome2Row6(navController,viewModel)(this) }

        item {  MovieScreenHome2Banner1(navController,viewModel)(this) }

        item {  MovieScreenHome2Row7(navController,viewModel)(this) }

        item {  MovieSection(8, navController,viewModel) }

        item {  BannerSection(2, navController,viewModel) }

        item {  MovieSection(9, navController,viewModel) }
    }
}

/**
 * One clickable image banner for a delimiter id. Nothing is drawn while loading or on error, so
 * the banner takes no space until its data succeeds.
 */
@Composable
fun BannerSection(
    sectionId :Int,navController: NavHostController,viewModel: MainViewModel) {
    // Remembered per sectionId, so the same Flow is collected across recompositions.
    val sectionData: Flow<NetworkResult<Delimiter>?> =
        remember(sectionId) { viewModel.getDelimiterBannerState(sectionId) }
    val result = sectionData.collectAsState(initial = NetworkResult.Loading())
    val delimiterBanners by viewModel.delimiterBanners.collectAsState()
    when (val state = result.value) {
        is NetworkResult.Loading, null -> {
            // Nothing is shown while loading
        }
        is NetworkResult.Success -> {
            // Handle success state with the fetched data
            val imageData = "https://vod.streaming.example/vod/${state.data?.imageData?.rightImagePath}"
            // The image URL is a fixed host followed by rightImagePath. Tapping opens
            // ProductDetails with buttonLink as the argument; with no link, the tap does nothing.
            AsyncImage(
                model = imageData,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .clickable {
                        state.data?.imageData?.buttonLink?.let { navController.navigate(Screen.ProductDetails.withArgs(it)) }
                    },
                contentScale = ContentScale.FillWidth
            )
        }
        is NetworkResult.Error -> {
            // Nothing is shown on error
        }
    }
}

/**
 * Top slider fed by mainBannerFlow, shown as loading until the flow first emits.
 */
@Composable
fun MainSlider(navController :NavHostController,viewModel: MainViewModel,onBannerItemClick:(Int,String)->Unit) {
    val sliderDataState = viewModel.mainBannerFlow.collectAsState(initial = NetworkResult.Loading())
    when (sliderDataState.value) {
        is NetworkResult.Loading -> {
            // Handle loading state, e.g., show a shimmer effect or loading indicator
            ShowLoading()
        }
        is NetworkResult.Success -> {
            // Handle success state with the fetched data
            HomeBannerSlider(
                modifier = Modifier,
                sliderItems =sliderDataState.value.data?.data,
                controller = navController,
                onBannerItemClick = { productId ,gemTag->
                    onBannerItemClick(productId,gemTag)
                }
            )
        }
        is NetworkResult.Error -> {
            // An error without a code is shown as code 0.
            ShowError((sliderDataState.value as NetworkResult.Error).code ?: 0)
        }
    }
}

/**
 * Special series row fed by specialSeriesFlow. Loading shows nothing, and so does a Success with
 * null data.
 */
@Composable
fun SpecialSeriesSection(navController :NavHostController,viewModel: MainViewModel) {
    val specialSeriesState = viewModel.specialSeriesFlow.collectAsState(initial = NetworkResult.Loading()).value

    when (specialSeriesState) {
        is NetworkResult.Loading -> {
            // You can show a shimmer effect here.
        }
        is NetworkResult.Success -> {
            // Tapping an episode opens ProductDetails with that product id.
            specialSeriesState.data?.let { specialSerriesBanner ->
                SpecialRow(
                    banner = specialSerriesBanner,
                    onEpisodeClicked = { productId ->
                        // Handle banner item click, e.g., navigate to product details
                        navController.navigate(Screen.ProductDetails.withArgs(productId))

                    }
                )
            }
        }
        is NetworkResult.Error -> {
            // The error text includes the result's message.
            Text("Failed to load special series: ${specialSeriesState.message}", modifier = Modifier.padding(16.dp))
        }
    }
}

/**
 * Drawn as the single item while slider or bannerData is loading.
 */
@Composable
private fun movieScreenHomeOrginalLoading() = ShowLoading()

/**
 * 8 dp gap placed before every section of the older page.
 */
@Composable
private fun movieScreenHomeOrginalSeparator() = Spacer(Modifier.height(8.dp))

/**
 * 16 dp gap placed only ahead of the special row at section index 3.
 */
@Composable
private fun movieScreenHomeOrginalSpacer() = Spacer(Modifier.height(16.dp))

// The older page's placeholder rows: they are given no section data.
@Composable
private fun movieScreenHomeOrginalRowA() = ShimmerMovieRowPlaceholder()

/**
 * Added after the RowA of section index 4.
 */
@Composable
private fun movieScreenHomeOrginalRowB() = ShimmerMovieRowPlaceholder()

/**
 * Added after the RowA of section index 6.
 */
@Composable
private fun movieScreenHomeOrginalRowC() = ShimmerMovieRowPlaceholder()
