package com.brinera.nobinoapp.ui.screens.series

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class SeriesProductBannerPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Any?, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {

    /**
     * Places each child where the measurer computed, using the already measured placeables looked
     * up in placeableMap.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        return with(measurer) {
            scope.performLayout(measurables, placeableMap)
        }
    }
}
