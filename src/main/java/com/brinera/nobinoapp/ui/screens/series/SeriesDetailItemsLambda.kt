package com.brinera.nobinoapp.ui.screens.series

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel

/**
 * Holds every value seriesDetailItems needs, so it can be passed as the LazyColumn content block.
 * The values are fixed when the instance is built, so changed state needs a new instance.
 */
class SeriesDetailItemsLambda(
    /* captured */ private val info: ProductModel.MovieInfo,
    /* captured */ private val title: String,
    /* captured */ private val description: String,
    /* captured */ private val imageUrl: String,
    /* captured */ private val seasonIndex: Int,
    /* captured */ private val subtitle: String,
    /* captured */ private val navController: NavHostController,
    /* captured */ private val viewModel: ProductDetailsViewModel,
    /* captured */ private val sessionCount: Int,
    /* captured */ private val isExpanded: Boolean,
    /* captured */ private val isSelected: Boolean,
    /* captured */ private val sessions: List<MovieResult.DataMovie.Item>,
    /* captured */ private val selectedIndex: Int,
    /* captured */ private val selectedSession: String,
    /* captured */ private val seasonsResult: NetworkResult<*>,
    /* captured */ private val episodes: List<MovieResult.DataMovie.Item>,
    /* captured */ private val episodesResult: NetworkResult<*>,
    /* captured */ private val onSessionSelected: Function1<Int, Unit>
) : Function1<LazyListScope, Unit> {
    /**
     * The scope supplied by the list becomes the receiver of seriesDetailItems. Every other
     * argument comes from the captured fields.
     */
    override fun invoke(scope: LazyListScope) {
        // Arguments are passed by name, so the constructor order does not need to match the
        // callee's parameter order.
        seriesDetailItems(
            info = this.info,
            title = this.title,
            description = this.description,
            imageUrl = this.imageUrl,
            seasonIndex = this.seasonIndex,
            subtitle = this.subtitle,
            navController = this.navController,
            viewModel = this.viewModel,
            sessionCount = this.sessionCount,
            isExpanded = this.isExpanded,
            isSelected = this.isSelected,
            sessions = this.sessions,
            selectedIndex = this.selectedIndex,
            selectedSession = this.selectedSession,
            seasonsResult = this.seasonsResult,
            episodes = this.episodes,
            episodesResult = this.episodesResult,
            onSessionSelected = this.onSessionSelected,
            `$this$LazyColumn` = scope
        )
    }
}
