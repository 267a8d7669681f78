/*
 * Sends a product's like, dislike or removal of one to the repository with a bearer token from the
 * data store, and on any exception resets _likeStatus to currentStatus.
 */
package com.brinera.nobinoapp.viewmodel

import com.brinera.nobinoapp.data.model.prducts.UserInteractionRequest
import timber.log.Timber

internal suspend fun ProductDetailsViewModel.updateLikeStatus(
    newStatus: ProductDetailsViewModel.LikeStatus,
    currentStatus: ProductDetailsViewModel.LikeStatus,
    productId: Int
) {
    try {
        val interactionTypeToSend = when (newStatus) {
            ProductDetailsViewModel.LikeStatus.LIKED -> "LIKE"
            ProductDetailsViewModel.LikeStatus.DISLIKED -> "DISLIKE"
            // Clearing a reaction names the one being removed: LIKED to NEUTRAL sends "LIKE",
            // while DISLIKED or NEUTRAL to NEUTRAL sends "DISLIKE".
            ProductDetailsViewModel.LikeStatus.NEUTRAL -> if (currentStatus == ProductDetailsViewModel.LikeStatus.LIKED) "LIKE" else "DISLIKE"
        }

        val token = dataStoreRepository.getString(DataStoreViewModel.USER_TOKEN_KEY).orEmpty()
        // A missing or blank token gives an empty string instead of a bare "Bearer ".
        val bearer = if (token.isNotBlank()) "Bearer $token" else ""

        // NEUTRAL removes the named interaction, and any other status saves it.
        if (newStatus == ProductDetailsViewModel.LikeStatus.NEUTRAL) {
            val request = UserInteractionRequest(productId = productId, interactionType = interactionTypeToSend)
            repository.removeUserInteraction(request, bearer)
        } else {
            val request = UserInteractionRequest(productId = productId, interactionType = interactionTypeToSend)
            repository.saveUserInteraction(request, bearer)
        }

        Timber.d("Successfully updated like status to %s", interactionTypeToSend)
    } catch (e: Exception) {
        // The exception is logged here and not rethrown to the caller.
        _likeStatus.value = currentStatus // Revert on failure
        Timber.e(e, "Failed to update like status.")
    }
}
