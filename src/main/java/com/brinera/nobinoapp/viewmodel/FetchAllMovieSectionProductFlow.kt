/*
 * Hands the special-banner request to fetchAllMovieSection as an async block that runs in parallel
 * with the slider and title requests.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.SpecialBanner
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.CoroutineScope

internal class FetchAllMovieSectionProductFlow(private val vm : HomeViewModel) : suspend (CoroutineScope) -> NetworkResult<SpecialBanner> {
    /**
     * This is the same banner call as the other product flows; its NetworkResult passes through
     * unchanged.
     */
    override suspend operator fun invoke(scope: CoroutineScope): NetworkResult<SpecialBanner> = vm.repository.getSpecialBannerData()
}
