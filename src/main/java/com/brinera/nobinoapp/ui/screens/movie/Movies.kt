/*
 * Renders the films page as Compose UI driven by the state flows of ProductsViewModel, where each
 * result is a NetworkResult that is Loading, Error or Success. MovieScreen hands off to
 * SectionListScreen, which fetches a screen layout and draws each entry either as a header slider
 * or as a tagged movie row. Each of those blocks starts its own fetch in a LaunchedEffect and
 * picks what to draw from its own result. SectionListScreenBySections is a second path: it fetches
 * sections and the header slider, then the films for every section, and draws the list only once
 * sections, films and slider have all succeeded. The remaining composables are pagers that advance
 * on a timer and a dot indicator whose selected dot widens.
 */
package com.brinera.nobinoapp.ui.screens.movie

import android.util.Log
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil3.compose.rememberAsyncImagePainter
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.Section
import com.brinera.nobinoapp.data.model.sliders.Slider
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.component.MovieCard
import com.brinera.nobinoapp.ui.component.NobinoScaleDarkenSlider
import com.brinera.nobinoapp.ui.component.NobinoSpecialRowByTags
import com.brinera.nobinoapp.ui.component.ShimmerMovieRowPlaceholder
import com.brinera.nobinoapp.ui.screens.home.SliderByMoveTag
import com.brinera.nobinoapp.ui.screens.home.scrollToPageInSpecialPage
import com.brinera.nobinoapp.data.model.sliders.SpecialPageSlider
import com.brinera.nobinoapp.viewmodel.ProductsViewModel
import kotlinx.coroutines.delay
import timber.log.Timber
import kotlin.math.absoluteValue

@Composable
fun MovieScreen(navController: NavHostController) {
    // The same id both selects the layout and, through MovieScreenSectionItem, the header slider
    // to fetch.
    SectionListScreen(
        navController = navController,
        screenLayoutId = 31
    )
}

/**
 * Draws every section in one list. It reads three view-model flows and records each section's tags
 * by title. After sections succeed it starts the films fetch. Content appears only when sections,
 * films-by-tags and slider are all Success.
 */
@Composable
fun SectionListScreenBySections(viewModel: ProductsViewModel = hiltViewModel(),
    onMovieClick: (Int) -> Unit,
    navController: NavHostController ) {

    val sectionsState = viewModel.sections.collectAsState()
    val moviesByTagsState = viewModel.moviesByTags.collectAsState()
    val sliderState = viewModel.slider.collectAsState()
    val sectionsResult = sectionsState.value
    val moviesByTagsResult = moviesByTagsState.value
    val sliderResult = sliderState.value
    // Title-to-tags lookup that each row uses for its header. It is created afresh on each
    // recomposition and filled below only from Success sections, so it stays empty in every other
    // state.
    val sectionTagsMap = mutableMapOf<String, List<String?>>()


    Log.d("SectionListScreen", "sectionsResult: ${sectionsResult}")
    Log.d("SectionListScreen", "moviesByTagsResult: ${moviesByTagsResult}")
    Log.d("SectionListScreen", "sliderResult: ${sliderResult}")
    Log.d("SectionListScreen", "sectionTagsMap: ${sectionTagsMap}")


    // Fetch sections once when the composable is first launched
    LaunchedEffect(Unit) {
        Log.d("SectionListScreen", "Fetching sections...")
        viewModel.fetchSections(31)
    }

    // Keyed on Unit, so the header slider request runs once per entry into composition, alongside
    // the sections fetch.
    LaunchedEffect(Unit) {
        viewModel.fetchHeaderSlider("31")
    }


    when (sectionsResult) {
        is NetworkResult.Success -> {

            // A Success with null data is treated as no sections, so the map stays empty and
            // fetchAllMovies receives an empty list.
            val sections = sectionsResult.data ?: emptyList()
            Log.d("SectionListScreen", "Sections fetched successfully: ${sections.size} sections")

            sections.forEach { section ->

                 val tags = section.tags
                 val id = section.id
                 val title = section.title

                Log.d("SectionListScreen", "Section data is : tags are: $tags  id is:  $id title is: $title")


                // Sections sharing a title overwrite one another here, and the last one's tags
                // win.
                sectionTagsMap[section.title] = section.tags
            }

            // Keyed on the sections list, so the films fetch reruns only when a different list
            // arrives, not on every recomposition.
            LaunchedEffect(sections) {
                Log.d("SectionListScreen", "Fetching movies for all sections...")
                viewModel.fetchAllMovies(sections)
            }
        }
        else -> {}
    }

    // Handle movie loading and error states
    when {
        // Branch order decides what shows. Loading from either sections or films wins over any
        // error, and a sections error is reported before a films error.
        sectionsResult is NetworkResult.Loading || moviesByTagsResult is NetworkResult.Loading -> {
            Log.d("SectionListScreen", "Loading state detected: Displaying global loading indicator")
            CircularProgressIndicator(
                modifier = Modifier.fillMaxSize(),

            )
        }

        sectionsResult is NetworkResult.Error -> {
            Log.e("SectionListScreen", "Error loading sections: ${sectionsResult.message}")

            Text(
                text = "Error loading sections: ${sectionsResult.message}",
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.error
            )
        }

        moviesByTagsResult is NetworkResult.Error -> {
            Text(
                text = "Error loading movies: ${moviesByTagsResult.message}",
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.error
            )
        }

        // All three results must be Success. A slider that is still Loading or has failed, while
        // the other two succeeded, falls to the else branch and nothing is drawn.
        sectionsResult is NetworkResult.Success &&
                moviesByTagsResult is NetworkResult.Success && sliderResult is NetworkResult.Success -> {


            val moviesByTags = moviesByTagsResult.data ?: emptyMap() // ensure data is safely retrieved

            // All data has been fetched, now render the LazyColumn
            Log.d("SectionListScreen", "Movies fetched successfully for all sections")
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 0.dp, vertical = 20.dp)
            ) {

                val sliderData = sliderResult.data?.sliderData
                Log.d("slider", "slider data is ${sliderData}")

                // Show slider only if data is not empty
                if (!sliderData.isNullOrEmpty()) {

                    item {
                        SliderItem(sliderData, navController)

                    }
                }


                // Rows follow the iteration order of the films-by-tags map rather than the
                // sections list. Each entry key is then used as a section title for lookups.
                val movieEntries = moviesByTags.entries.toList()

                itemsIndexed(movieEntries) { _, sectionEntry ->
                    SectionMoviesRow(sectionEntry, sectionTagsMap, navController, viewModel, sectionsResult)
                }

            }
        }
        else -> {}
    }
}

/**
 * Fetches the layout for screenLayoutId once, then lists its entries. While loading or after an
 * error, only a log line is written and the list has no items.
 */
@Composable
fun SectionListScreen(
    viewModel: ProductsViewModel = hiltViewModel(),
    navController: NavHostController,
    screenLayoutId: Int
) {
    LaunchedEffect(Unit) {
        viewModel.fetchScreenLayout(screenLayoutId)
    }

    val screenLayoutState by viewModel.screenLayout.collectAsState()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 20.dp)
    ) {
        when (screenLayoutState) {
            is NetworkResult.Error -> {
                Timber.d("🚀 Fetching Error: ")
            }
            is NetworkResult.Loading -> {
                Timber.d("🚀 Fetching Loading..: ")
            }
            is NetworkResult.Success -> {
                Timber.d("🚀 Fetching Success..: ")
                // The explicit cast is needed because screenLayoutState is a delegated property,
                // which Kotlin cannot smart-cast. The !! means a Success carrying null data throws
                // here.
                val layoutItems = (screenLayoutState as NetworkResult.Success<List<MovieScreenSection>>).data!!

                // Keying by id keeps each block's state attached to its entry when the list
                // changes, and ids must be unique because LazyColumn rejects duplicate keys. The
                // content type is the subclass name, so sliders and rows are reused only among
                // their own kind.
                items(
                    count = layoutItems.size,
                    key = { index -> layoutItems[index].id },
                    contentType = { index -> layoutItems[index]::class.java.simpleName }
                ) { index ->
                    val layoutItem = layoutItems[index]
                    MovieScreenSectionItem(
                        item = layoutItem,
                        model = viewModel,
                        controller = navController,
                        sliderId = screenLayoutId
                    )
                }
            }
        }
    }
}
/** One block of the films page: the header slider or a titled row. */
@Composable
fun MovieScreenSectionItem(item: MovieScreenSection, model: ProductsViewModel, controller: NavHostController, sliderId: Int) {
    // Only the header slider receives sliderId; movie rows fetch by their own title and tags.
    when (item) {
        is MovieScreenSection.HeaderSlider -> StatefulHeaderSlider(model, controller, sliderId)
        is MovieScreenSection.MovieRow -> StatefulMovieRow(item.title, item.tags, model, controller)
    }
}

/** A layout's header slides, turning every few seconds; a tap opens the series or the film. */
@Composable
fun SpecialPageSlider(modifier: Modifier, sliderData: List<SpecialPageSlider.SliderData>?, navController: NavHostController) {
    // A null list becomes empty, which gives a pager of zero pages and no auto-scroll.
    val items = sliderData.orEmpty()
    val pagerState = rememberPagerState(pageCount = { items.size })
    // Keyed on the item count, so the loop restarts when the count changes and exits at once with
    // one slide or none. Otherwise it runs until the effect leaves composition.
    LaunchedEffect(items.size) {
        while (items.size > 1) {
            delay(4000)
            // The modulo wraps around: with 3 slides on page 2, (2 + 1) % 3 = 0, so the next turn
            // goes back to the first slide.
            scrollToPageInSpecialPage(pagerState, (pagerState.currentPage + 1) % items.size)
        }
    }
    HorizontalPager(state = pagerState, modifier = modifier.fillMaxWidth()) { page ->
        val item = items[page]
        Image(
            painter = rememberAsyncImagePainter("https://vod.streaming.example/vod/${item.imageHorizontalPath}"),
            contentDescription = item.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(250.dp).clickable {
                // Any category other than SERIES, null included, opens product details. A null
                // product id navigates with 0.
                val route = if (item.productCategory == "SERIES") Screen.SeriesDetailScreen else Screen.ProductDetails
                navController.navigate(route.withArgs(item.productId ?: 0))
            }
        )
    }
}

/**
 * Passes a default Modifier so the sections list can reuse the layout slider.
 */
@Composable
fun SliderItem(sliderData: List<SpecialPageSlider.SliderData>, navController: NavHostController) =
    SpecialPageSlider(Modifier, sliderData, navController)

/** A section's title with "show more", then its films. */
@Composable
fun SectionMoviesRow(
    entry: Map.Entry<String, List<MovieResult.DataMovie.Item?>?>,
    sectionTagsMap: Map<String, List<String?>>,
    navController: NavHostController,
    viewModel: ProductsViewModel,
    sectionsResult: NetworkResult<List<Section.Data>>,
) {
    // The header gets the section's tags from the title lookup. Null tags are dropped, and a title
    // missing from the map gives an empty list.
    Row(modifier = Modifier.fillMaxWidth().padding(start = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        NobinoSpecialRowByTags(entry.key, navController, sectionTagsMap[entry.key].orEmpty().filterNotNull(), "MOVIE")
    }
    // Films come from the first section whose title equals the entry key. If none matches, or
    // sections carry null data, only the header is drawn.
    sectionsResult.data?.firstOrNull { it.title == entry.key }?.let { MoviesBySection(it, navController, viewModel) }
}

/**
 * Fetches the slider with its id converted to a string. It shows a placeholder while loading,
 * nothing on error, and the pager only for a non-empty slide list.
 */
@Composable
fun StatefulHeaderSlider(
    viewModel: ProductsViewModel,
    navController: NavHostController,
    sliderId: Int
) {
    LaunchedEffect(Unit) {
        viewModel.fetchHeaderSlider(sliderId.toString())
    }

    // The Loading initial value is what is shown until the flow's first value is collected.
    val currentState by viewModel.headerSliderState.collectAsState(
        initial = NetworkResult.Loading()
    )

    when (val state = currentState) {
        is NetworkResult.Loading -> {
            // The placeholder has the same 250dp height as the slide images in SpecialPageSlider.
            Spacer(Modifier.fillMaxWidth().height(250.dp)
                .padding(horizontal = 16.dp)
                .background(Color.Gray.copy(alpha = 0.2f)))
        }
        is NetworkResult.Error -> {
            // Show nothing or optional error placeholder
        }
        is NetworkResult.Success -> {
            state.data?.sliderData?.takeIf { it.isNotEmpty() }?.let {
                SpecialPageSlider(
                    modifier = Modifier,
                    sliderData = it,
                    navController = navController
                )
            }
        }
    }
}

@Composable
fun StatefulMovieRow(
    title: String,
    tags: List<String>,
    viewModel: ProductsViewModel,
    navController: NavHostController
)
{
    // LaunchedEffect compares keys with equals, and lists compare by content. An equal tag list
    // therefore does not refetch, while a different one does.
    LaunchedEffect(tags) {
        viewModel.fetchMoviesForTags(tags)
    }

    // Each row reads the state for its own tag list and starts at Loading, so rows show shimmer,
    // fail or fill independently of one another.
    val moviesState = viewModel.getMoviesStateForTags(tags)
        .collectAsState(initial = NetworkResult.Loading())

    Column(
        modifier = Modifier.padding(horizontal = 10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        NobinoSpecialRowByTags(title, navController,tags,"MOVIE")
        Spacer(Modifier.height(8.dp))
        when (val state = moviesState.value) {
            is NetworkResult.Loading -> ShimmerMovieRowPlaceholder()
            is NetworkResult.Error -> {}
            is NetworkResult.Success -> {
                val movies = state.data ?: emptyList()
                // A null or empty result draws only the header and the spacer.
                if (movies.isNotEmpty()) {
                    SliderByMoveTag(top10Items = movies, navController)
                }
            }
        }
    }
}



@Composable
fun MoviesBySection(
    section: Section.Data,
    navController: NavHostController,
    viewModel: ProductsViewModel
) {
    // Keyed on the section, so the same section is not refetched on recomposition.
    LaunchedEffect(section) {
        viewModel.fetchMoviesForSection(section)
    }

    // Results for all sections share one map keyed by title, so sections with equal titles read
    // the same entry.
    val allResults by viewModel.moviesBySectionName.collectAsState()
    // A title that is not in the map yet gives null. The else branch below shows null as a
    // shimmer, just like Loading.
    val currentState = allResults[section.title]

    when (currentState) {
        is NetworkResult.Loading -> ShimmerMovieRowPlaceholder()
        is NetworkResult.Error -> {}
        is NetworkResult.Success -> {
            val movieItems = currentState.data ?: emptyList()
            if (movieItems.isNotEmpty()) {
                SliderByMoveTag(top10Items = movieItems,navController)
            }
        }
        else -> ShimmerMovieRowPlaceholder()
    }
}

/**
 * Null lists and null items are dropped before display. Tapping a card reports the film's id, or 0
 * when the film has none.
 */
@Composable
fun SectionItemWithMovies(
    sectionTitle: String,
    list : List<MovieResult.DataMovie.Item?>?,
    onMovieClick: (Int) -> Unit,
    navController: NavHostController

) {


    Column(modifier = Modifier.padding(16.dp)) {
        Spacer(Modifier.height(8.dp))

        val movies = list?.filterNotNull() ?: emptyList()


        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(movies.size) { index ->
                val movie = movies[index]

                MovieCard(movie) { onMovieClick(it.id ?: 0) }

            }
        }
    }
}

@Composable
fun SectionItemWithMoviesNewSlider(
    sectionTitle: String,
    list : List<MovieResult.DataMovie.Item?>?,
    onMovieClick: (Int) -> Unit,
    navController: NavHostController

) {


    Column(modifier = Modifier.padding(16.dp)) {
        Spacer(Modifier.height(8.dp))

        // The !! makes a null list throw. Null items inside the list are passed on unfiltered,
        // unlike in SectionItemWithMovies.
        NobinoScaleDarkenSlider(list!!,navController)
    }
}


@Composable
fun AnimatedImageSlider(slider : List<Slider.Sliderinfo?>? ) {
    // The page count is fixed at 5 and does not follow the size of the slider list; a page past
    // the list's end has no entry.
    val pagerState = rememberPagerState(pageCount = {5})

    // Auto-scroll effect
    LaunchedEffect(Unit) {
        // Advances every 3 seconds for as long as the composable stays in composition. With 5
        // pages, the modulo turns page 4 + 1 back into 0.
        while (true) {
            delay(3000) // Wait 3 seconds
            val nextPage = (pagerState.currentPage + 1) % pagerState.pageCount
            pagerState.animateScrollToPage(nextPage)
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .height(300.dp)
                .fillMaxWidth()
        ) { page ->
            // Offset of this page from the current scroll position
            val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction

            // Apply the transformation
            val scale = lerp(start = 0.7f, stop = 1.2f, fraction = 1f - pageOffset.absoluteValue.coerceIn(0f, 1f))

            Box(
                modifier = Modifier
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                    }
                    .fillMaxWidth()
                    .aspectRatio(0.8f),
                contentAlignment = Alignment.TopStart
            ) {
                // getOrNull keeps pages past the list's end from throwing. For those pages the
                // path becomes the text "null" through toString.
                val slider=slider?.getOrNull(page)

                val path = slider?.imageHorizontalPath.toString()
                val url = "https://vod.example/vod/${path}"
                Log.d("slider", "slider data is ${path}")
                    Image(
                        painter = rememberAsyncImagePainter(url),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Inside
                    )

            }
        }

        Spacer(modifier = Modifier.height(16.dp))



        // The indicator has one dot per list entry, which may differ from the pager's page count.
        // A null list shows no indicator.
        slider?.let {
            SliderWithIndicator(

                count = it.size,
                selectedIndex = pagerState.currentPage,
                modifier = Modifier.align(Alignment.CenterHorizontally),

            )
        }
    }
}

/**
 * Draws count dots in a row. The dot at selectedIndex animates to activeDotWidth and activeColor,
 * while the others return to dotSize and inactiveColor, each change taking animationDuration
 * milliseconds. An index outside 0 until count highlights no dot.
 */
@Composable
fun SliderWithIndicator(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    activeColor: Color = Color.Blue,
    inactiveColor: Color = Color.LightGray,
    dotSize: Dp = 8.dp,
    activeDotWidth: Dp = 25.dp,
    spacing: Dp = 4.dp,
    animationDuration: Int = 300
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(count) { index ->
            val isSelected = index == selectedIndex
            // Each dot keeps its own animation state, so a change of selection animates the old
            // and the new dot at the same time.
            val width by animateDpAsState(
                targetValue = if (isSelected) activeDotWidth else dotSize,
                animationSpec = tween(durationMillis = animationDuration)
            )
            val color by animateColorAsState(
                targetValue = if (isSelected) activeColor else inactiveColor,
                animationSpec = tween(durationMillis = animationDuration)
            )
            // Clipping to CircleShape rounds the ends, so the widened 25dp dot reads as a pill and
            // the 8dp ones as circles.
            Box(
                modifier = Modifier
                    .height(dotSize)
                    .width(width)
                    .clip(CircleShape)
                    .background(color)
            )
        }
    }
}
