/*
 * Exposes HomeViewModel's special-banner fetch as a suspend function value. Invoke ignores the
 * scope and returns the repository's NetworkResult unchanged.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.SpecialBanner
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.CoroutineScope

internal class FetchAllDataProductFlow(val vm : HomeViewModel) : suspend (CoroutineScope) -> NetworkResult<SpecialBanner> {
    override suspend operator fun invoke(scope: CoroutineScope): NetworkResult<SpecialBanner> = vm.repository.getSpecialBannerData()

}
