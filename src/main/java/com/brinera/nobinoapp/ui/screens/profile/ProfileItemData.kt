package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.ui.graphics.vector.ImageVector

import com.brinera.nobinoapp.navigation.Screen

// Define a data class for list items
data class ProfileItemData(
    val titleResId: Int,
    val icon: ImageVector,
    val screen: Screen
)
