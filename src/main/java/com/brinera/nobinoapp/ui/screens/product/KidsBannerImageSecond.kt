package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.brinera.nobinoapp.data.model.prducts.KidsBanner
import com.brinera.nobinoapp.data.remote.NetworkResult

/**
 * Clickable image of the second kids banner; a click opens the banner's button link.
 */
@Composable
fun LazyItemScope.KidsBannerImageSecond(
    onEpisodeClicked: (String) -> Unit,
    kidsBanner: State<NetworkResult<List<KidsBanner>>>) {

    // Uses the right image path of the second banner (index 1) in the list, appended to the base
    // path; for example, "b.jpg" becomes ".../vod/b.jpg". Nothing is drawn while the list has no
    // banner at that index.
    val banner = kidsBanner.value.data?.getOrNull(1)?.data ?: return
    val image = "https://vod.streaming.example/vod/" + banner.rightImagePath
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(200.dp),
        contentAlignment = Alignment.TopStart
    ){

        // The click opens the link of the banner shown, if it has one.
        // FillWidth keeps the aspect ratio at full width.
        AsyncImage(
            model = image,
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .clickable(onClick = { banner.buttonLink?.let(onEpisodeClicked) })
        )
    }
}
