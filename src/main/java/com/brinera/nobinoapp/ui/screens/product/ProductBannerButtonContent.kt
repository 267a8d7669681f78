/*
 * Draws the label row inside the product banner's play button: a white play icon, then text chosen
 * by the same access test that ProductBannerPlayAction uses to pick its destination.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.ui.theme.nobinoLarge

@Composable
internal fun RowScope.ProductBannerButtonContent(
    isVideoAvailable: Boolean,
    isUserLogin: Boolean,
    isUserLogedIn: Boolean
) {
    // An empty description marks the icon as decorative, so accessibility services skip it.
    Icon(
        painter = painterResource(R.drawable.play1),
        contentDescription = "",
        modifier = Modifier.size(32.dp),
        tint = Color.White
    )
    // Kotlin reads this as (isVideoAvailable && isUserLogin) || isUserLogedIn, so isUserLogedIn =
    // true shows the play text even when isVideoAvailable is false.
    Text(
        if (isVideoAvailable && isUserLogin || isUserLogedIn) stringResource(
            R.string.PlayMovie
        ) else stringResource(
            R.string.LoginFirst
        ), style = MaterialTheme.typography.nobinoLarge
    )
}
