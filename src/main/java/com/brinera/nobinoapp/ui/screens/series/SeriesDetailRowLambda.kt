package com.brinera.nobinoapp.ui.screens.series

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel

/**
 * Same replay holder as the content block, but for seriesDetailRow. It carries selectedSession but
 * no MovieInfo, language or network results.
 */
class SeriesDetailRowLambda(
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
    /* captured */ private val selectedSession: String,
    /* captured */ private val selectedIndex: Int,
    /* captured */ private val `$changed`: Int,
    /* captured */ private val `$changed1`: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // As in the content block, $changed gets bit 0 to force the re-run, and $changed1 is
        // passed through unchanged.
        seriesDetailRow(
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
            selectedSession = this.selectedSession,
            selectedIndex = this.selectedIndex,
            `$composer` = composer,
            `$changed` = updateChangedFlags(this.`$changed` or 1),
            `$changed1` = this.`$changed1`
        )
    }
}
