/*
 * Shows the error view for a failed slider load inside a lazy list item.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.brinera.nobinoapp.data.model.sliders.Slider
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.ui.screens.home.ShowError

class MovieScreenHomeOrginalError(
    private val sliderState: State<NetworkResult<Slider>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A missing code is shown as 0, so ShowError always receives an Int.
        val errorCode = sliderState.value.code ?: 0
        ShowError(errorCode)
    }
}
