/*
 * Supplies each cell of a lazy avatar grid by index, drawing that list entry with AvatarItem and a
 * remembered click wrapper.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.brinera.nobinoapp.data.model.avatar.Avatar

// Renders one avatar cell of the grid, marking it selected when it matches the state's avatar.
internal class AvatarItemContent(
    val items: List<Avatar.AvatarData>,
    val onAvatarClicked: (Int) -> Unit,
    val state: AvatarScreenState
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // Throws if index is outside items, so the grid's item count must equal this list's size.
        val avatarData = items[index]
        // Rebuilt only when a different onAvatarClicked arrives, keeping the wrapper stable across
        // recompositions.
        val clickCallback = remember(onAvatarClicked) {
            { avatarId: Int -> onAvatarClicked(avatarId) }
        }
        AvatarItem(
            avatarData,
            clickCallback,
            state.avatarId == avatarData.id
        )
    }
}
