/*
 * Draws a top bar row with back on the left and share, plus like when showDetails is true, pushed
 * to the right. The like icon fills and turns red when either the isLiked flag or the LIKED status
 * says so, and it is disabled while an interaction is loading.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel

/**
 * The bar over the details page: back, share and, when showDetails, like.
 */
@Composable
fun likeButtonRow(
    modifier: Modifier,
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    onLikeClick: () -> Unit,
    likeStatus: ProductDetailsViewModel.LikeStatus?,
    interactionState: ProductDetailsViewModel.UserInteractionState?,
    isLiked: Boolean,
    showDetails: Boolean,
) {
    Row(modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "back", tint = Color.White) }
        // The weighted spacer takes all leftover width, so back sits at the start and the other
        // icons at the end.
        Spacer(Modifier.weight(1f))
        IconButton(onShareClick) { Icon(Icons.Default.Share, "share", tint = Color.White) }
        if (showDetails) {
            // Either source is enough: isLiked true or likeStatus LIKED gives the filled icon; a
            // null likeStatus with isLiked false gives the outline.
            val liked = isLiked || likeStatus == ProductDetailsViewModel.LikeStatus.LIKED
            // A null interactionState leaves the button enabled; only isLoading equal to true
            // disables it.
            IconButton(onLikeClick, enabled = interactionState?.isLoading != true) {
                Icon(if (liked) Icons.Default.Favorite else Icons.Default.FavoriteBorder, "like", tint = if (liked) Color.Red else Color.White)
            }
        }
    }
}
