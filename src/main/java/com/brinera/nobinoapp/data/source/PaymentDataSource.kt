/*
 * Loads one page of payments per call straight from the profile API. A bad status and a thrown
 * exception both become LoadResult.Error, so the Paging library reports a load error.
 */
package com.brinera.nobinoapp.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brinera.nobinoapp.data.model.payment.PaymentHistory.PaymentHistoryData.Payment
import com.brinera.nobinoapp.data.remote.ProfileApiInterface
import javax.inject.Inject

/** Pages the account's payment history; the key is the offset of the page's first payment. */
class PaymentDataSource @Inject constructor(
    private val api: ProfileApiInterface,
) : PagingSource<Int, Payment>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Payment> {
        val offset = params.key ?: 0
        return try {
            val response = api.getPaymentHistory(params.loadSize, offset)
            val body = response.body()
            // A failed status and an empty body both become an Error that names the status code.
            if (!response.isSuccessful || body == null) {
                return LoadResult.Error(IllegalStateException("payment history ${response.code()}"))
            }
            val payments = body.data?.payments.orEmpty()
            // The next offset counts the payments actually returned. For example, offset 10 with
            // 10 payments and total 25 gives 20. From 20, five payments give 25, which reaches the
            // total, so paging stops. A missing total counts as 0 and stops paging after the first
            // page.
            val next = offset + payments.size
            LoadResult.Page(
                data = payments,
                prevKey = null,
                nextKey = if (payments.isEmpty() || next >= (body.data?.total ?: 0)) null else next,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Payment>): Int? = null

    companion object {
        /**
         * The page size that the Pager in ProfileRepository uses.
         */
        const val PAGE_SIZE = 10
    }
}
