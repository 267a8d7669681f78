/*
 * Loads and shows one series. The screen reads productId from the back stack entry and asks
 * ProductDetailsViewModel for details and seasons once per id. It also fetches the selected
 * season's episodes whenever the index changes, and the first episode whenever that episode's id
 * changes. Until details arrive it shows a loader or an error. The banner places its parts through
 * a shared ConstraintSet keyed by layout ids, and FloatingActionButtons gives share and bookmark
 * actions.
 */
package com.brinera.nobinoapp.ui.screens.series

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.screens.product.RelatedMovieItem
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel

/**
 * The SeriesDetailScreen/{productId} page: the series, its seasons with the chosen season's
 * episodes, its people and related series.
 */
@Composable
fun SeriesDetailScreen(navController: NavHostController, viewModel: ProductDetailsViewModel = hiltViewModel()) {
    // Read once and remembered; a missing back stack entry or argument gives 0.
    val productId = remember { navController.currentBackStackEntry?.arguments?.getInt("productId") ?: 0 }
    var selectedIndex by rememberSaveable { mutableIntStateOf(0) }
    // Runs again only if productId changes, so details and seasons are fetched once per series.
    LaunchedEffect(productId) {
        viewModel.fetchProductDetails(productId)
        viewModel.fetchSeasons(productId)
    }
    // Keyed on both values, so picking another season cancels the previous effect and fetches that
    // season's episodes; index 0 is fetched first.
    LaunchedEffect(productId, selectedIndex) { viewModel.fetchEpisodes(productId, selectedIndex) }
    val details by viewModel.productDetails.collectAsState()
    val seasons by viewModel.seasons.collectAsState()
    val episodes by viewModel.episodes.collectAsState()
    val related by viewModel.relatedProducts.collectAsState()
    val isUserLogedIn by viewModel.isUserLogedIn.collectAsState()
    // Kept as a State object rather than a delegated value, so only the places that read its value
    // recompose when it changes.
    val firstEpisode = viewModel.firstEpisode.collectAsState()
    // The play button plays the chosen season's first episode.
    val firstEpisodeId = episodes.data?.firstOrNull()?.id
    // A null id fetches nothing; while the episodes are loading, firstEpisodeId is null.
    LaunchedEffect(firstEpisodeId) { firstEpisodeId?.let(viewModel::fetchFirstEpisode) }
    val info = details.data?.movieInfo
    // Until details hold a movieInfo, the screen shows an error text on Error and a spinner for
    // any other state, then returns.
    if (info == null) {
        Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
            if (details is NetworkResult.Error) Text(details.message.orEmpty(), color = Color.White)
            else CircularProgressIndicator(color = Color.Red)
        }
        return
    }
    // Null season and related entries are dropped, and related items carrying this series' own id
    // are removed; for example, related ids [5, 9] with productId 5 leave only 9.
    seriesDetailContent(
        info = info,
        navController = navController,
        viewModel = viewModel,
        sessions = seasons.data?.movieInfo?.items.orEmpty().filterNotNull(),
        selectedIndex = selectedIndex,
        onSessionSelected = { selectedIndex = it },
        episodesResult = episodes,
        related = related.data?.movieInfo?.items.orEmpty().filterNotNull().filter { it.id != productId },
        isUserLogedIn = isUserLogedIn,
        firstEpisode = firstEpisode,
    )
}

/**
 * Each reference name must match the layoutId that a child of the ConstraintLayout uses, or that
 * child is left unplaced by these constraints.
 */
private val seriesBannerConstraints = ConstraintSet {
    val banner = createRefFor("banner")
    val fab = createRefFor("fab")
    val title = createRefFor("productTitle")
    val englishTitle = createRefFor("productEnglishTitle")
    val tags = createRefFor("tags")
    val button = createRefFor("playerButton")
    constrain(banner) {
        // The banner is linked to all four parent edges and filled to constraints, so it covers
        // the whole 460 dp box behind the other parts.
        linkTo(parent.start, parent.top, parent.end, parent.bottom)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
    constrain(fab) {
        top.linkTo(parent.top, 16.dp)
        end.linkTo(parent.end, 16.dp)
    }
    constrain(button) {
        bottom.linkTo(parent.bottom, 16.dp)
        centerHorizontallyTo(parent)
    }
    // Parts stack upward from the bottom: the play button sits 16 dp above the bottom, the tags 8
    // dp above the button, the English title 56 dp above the button, and the title directly on the
    // English title.
    constrain(tags) {
        bottom.linkTo(button.top, 8.dp)
        centerHorizontallyTo(parent)
    }
    constrain(englishTitle) {
        bottom.linkTo(button.top, 56.dp)
        centerHorizontallyTo(parent)
    }
    constrain(title) {
        bottom.linkTo(englishTitle.top)
        centerHorizontallyTo(parent)
    }
}

/**
 * The series' banner: poster, bookmark and share, titles, tag chips and the play button.
 */
@Composable
fun SeriesProductBanner(
    info: ProductModel.MovieInfo,
    navController: NavHostController,
    viewModel: ProductDetailsViewModel,
    isUserLogedIn: Boolean,
    firstEpisode: State<ProductModel?>,
) {
    ConstraintLayout(seriesBannerConstraints, Modifier.fillMaxWidth().height(460.dp)) {
        // Only the first image whose type is POSTER is used, with an empty string otherwise.
        // bookmark is always false and categoryID always 0 here. Playback is offered only when the
        // first episode has a videoUrl.
        SeriesProductBannerContent(
            productImage = info.images?.firstOrNull { it?.imageType == "POSTER" }?.src.orEmpty(),
            productTitle = info.name.orEmpty(),
            navController = navController,
            viewModel = viewModel,
            productId = info.id ?: 0,
            bookmark = false,
            isUserLogedIn = isUserLogedIn,
            productEnglishTitle = info.translatedName.orEmpty(),
            tags = info.tags.orEmpty(),
            categoryID = 0,
            isVideoAvailable = firstEpisode.value?.movieInfo?.videoUrl != null,
            firstEpisode = firstEpisode,
        )
    }
}

/**
 * Share the series, and the bookmark that opens the favourites (or log-in when logged out).
 */
@Composable
fun FloatingActionButtons(
    modifier: Modifier,
    navController: NavHostController,
    viewModel: ProductDetailsViewModel,
    productId: Int,
    bookmark: Boolean,
    isUserLogedIn: Boolean,
) {
    val context = LocalContext.current
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        SmallFloatingActionButton({
            // The shared text is read from the view model at tap time and falls back to the
            // numeric id when no name is loaded.
            val name = viewModel.productDetails.value.data?.movieInfo?.name ?: productId.toString()
            context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, name), null))
        }) { Icon(Icons.Default.Share, "share") }
        // Logged-in users go to the favourites screen and others go to login; the tap does not
        // change the bookmark icon here.
        SmallFloatingActionButton({ navController.navigate(if (isUserLogedIn) Screen.Favorite.route else Screen.Login.route) }) {
            Icon(if (bookmark) Icons.Default.Bookmark else Icons.Default.BookmarkBorder, "bookmark")
        }
    }
}

/**
 * Delegates to RelatedMovieItem with the same movie and click action.
 */
@Composable
fun RelatedSeriesItem(movie: MovieResult.DataMovie.Item, onItemClick: () -> Unit) = RelatedMovieItem(movie, onItemClick)
