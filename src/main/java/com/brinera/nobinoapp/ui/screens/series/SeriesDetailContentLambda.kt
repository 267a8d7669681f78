package com.brinera.nobinoapp.ui.screens.series

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel

/**
 * Restartable content block for seriesDetailContent. It keeps the arguments and the original
 * $changed and $changed1 flags, so the Composer can replay the same call on recomposition.
 */
class SeriesDetailContentLambda(
    /* captured */ private val info: ProductModel.MovieInfo,
    /* captured */ private val title: String,
    /* captured */ private val description: String,
    /* captured */ private val imageUrl: String,
    /* captured */ private val subtitle: String,
    /* captured */ private val seasonIndex: Int,
    /* captured */ private val language: String,
    /* captured */ private val navController: NavHostController,
    /* captured */ private val sessionCount: Int,
    /* captured */ private val onSessionSelected: Function1<Int, Unit>,
    /* captured */ private val seasonsResult: NetworkResult<*>,
    /* captured */ private val episodesResult: NetworkResult<*>,
    /* captured */ private val viewModel: ProductDetailsViewModel,
    /* captured */ private val selectedIndex: Int,
    /* captured */ private val sessions: List<MovieResult.DataMovie.Item>,
    /* captured */ private val episodes: List<MovieResult.DataMovie.Item>,
    /* captured */ private val isExpanded: Boolean,
    /* captured */ private val isSelected: Boolean,
    /* captured */ private val `$changed`: Int,
    /* captured */ private val `$changed1`: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // Bit 0 is set on $changed so the replayed call runs instead of skipping on unchanged
        // inputs. updateChangedFlags then adjusts the per-parameter bits for this re-entry, and
        // $changed1 is passed on as captured.
        seriesDetailContent(
            info = this.info,
            title = this.title,
            description = this.description,
            imageUrl = this.imageUrl,
            subtitle = this.subtitle,
            seasonIndex = this.seasonIndex,
            language = this.language,
            navController = this.navController,
            sessionCount = this.sessionCount,
            onSessionSelected = this.onSessionSelected,
            seasonsResult = this.seasonsResult,
            episodesResult = this.episodesResult,
            viewModel = this.viewModel,
            selectedIndex = this.selectedIndex,
            sessions = this.sessions,
            episodes = this.episodes,
            isExpanded = this.isExpanded,
            isSelected = this.isSelected,
            `$composer` = composer,
            `$changed` = updateChangedFlags(this.`$changed` or 1),
            `$changed1` = this.`$changed1`
        )
    }
}
