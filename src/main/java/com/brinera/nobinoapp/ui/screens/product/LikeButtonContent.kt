package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel

/**
 * Captures the arguments of likeButtonRow so it can be invoked later as a (Composer, Int)
 * function.
 */
class LikeButtonContent(
    private val modifier: Modifier,
    private val onBackClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val onLikeClick: () -> Unit,
    private val likeStatus: ProductDetailsViewModel.LikeStatus?,
    private val interactionState: ProductDetailsViewModel.UserInteractionState?,
    private val isLiked: Boolean,
    private val showDetails: Boolean,
    private val changedFlags: Int,
    private val changedFlags1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The argument order must match likeButtonRow. Only composer and changed vary per call.
        likeButtonRow(modifier, onBackClick, onShareClick, onLikeClick, likeStatus, interactionState, isLiked, showDetails, changedFlags, changedFlags1, composer, changed)
    }
}
