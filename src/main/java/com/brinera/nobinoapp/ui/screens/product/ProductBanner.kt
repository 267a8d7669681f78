/*
 * Draws the header of a product page as a 460dp box. The poster fills the box, cropped, and a
 * column pinned to its bottom stacks the titles, a stats and reaction row, optional tag chips and
 * the play button. All data arrives as parameters, and the only state held here is the remembered
 * play action. Clicks go outward: reactions through onLikeClick and onDislikeClick as
 * UserInteractionRequest values, report through onReportIconClick, and tag chips and play through
 * navController.
 */
package com.brinera.nobinoapp.ui.screens.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Report
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.data.model.prducts.ProductModel
import com.brinera.nobinoapp.data.model.prducts.UserInteractionRequest
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.theme.nobinoLarge
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel

/**
 * The top of a film's page: poster, titles, age approval, IMDb rating, popularity, like, dislike
 * and report, two tag chips and the play button.
 */
@Composable
fun ProductBanner(
    image: String,
    title: String,
    englishTitle: String,
    approval: Int,
    productVideoUrl: String,
    navController: NavHostController,
    viewModel: ProductDetailsViewModel,
    movieId: Int,
    tags: List<ProductModel.MovieInfo.Tag>,
    isUserLogedIn: Boolean,
    category: String?,
    rating: Int,
    imdbRating: String,
    onLikeClick: (UserInteractionRequest) -> Unit,
    onDislikeClick: (UserInteractionRequest) -> Unit,
    userInteractionState: ProductDetailsViewModel.UserInteractionState,
    isLiked: Boolean,
    isDisliked: Boolean,
    onReportIconClick: () -> Unit,
    likeStatus: ProductDetailsViewModel.LikeStatus,
    popularityRate: Int,
) {
    Box(Modifier.fillMaxWidth().height(460.dp)) {
        AsyncImage(model = image, contentDescription = title, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        // The transparent-to-black gradient darkens the lower poster under the white text. Padding
        // comes after background, so the gradient reaches the column edges.
        Column(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black))).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(title, color = Color.White, style = MaterialTheme.typography.nobinoLarge)
            Text(englishTitle, color = Color.White)
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Approval is shown with a plus sign, so 13 reads +13, and popularityRate is
                // printed as a percentage, so 85 gives 85%.
                Text("+$approval", color = Color.White)
                Text("IMDb $imdbRating", color = Color.Yellow)
                Icon(painterResource(R.drawable.eye), null, Modifier.size(20.dp), tint = Color.White)
                Text("$popularityRate%", color = Color.White)
                // Reactions need a signed-in account, and wait while one is on its way.
                val canReact = isUserLogedIn && !userInteractionState.isLoading
                // Both requests carry movieId and a fixed action string. The icon turns red from
                // isLiked, which the caller supplies, not from the click itself.
                IconButton({ onLikeClick(UserInteractionRequest(movieId, "LIKE")) }, enabled = canReact) {
                    Icon(painterResource(R.drawable.like), "like", Modifier.size(24.dp), tint = if (isLiked) Color.Red else Color.White)
                }
                IconButton({ onDislikeClick(UserInteractionRequest(movieId, "DISLIKE")) }, enabled = canReact) {
                    Icon(painterResource(R.drawable.dislike), "dislike", Modifier.size(24.dp), tint = if (isDisliked) Color.Red else Color.White)
                }
                // Report has no enabled flag, so it stays clickable for signed-out users and while
                // a reaction is pending.
                IconButton(onReportIconClick) { Icon(Icons.Outlined.Report, "report", tint = Color.White) }
            }
            // Hidden tags are dropped first. Chips appear only when two or more tags remain, and
            // only the first two are used: tags [a hidden, b, c, d] give chips b and c, while a
            // single visible tag shows none.
            val visibleTags = tags.filter { !it.invisible }
            if (visibleTags.size >= 2) {
                // Each chip opens DemoScreen with that tag's id and name, category id 0 and source
                // OUT as route arguments.
                CategoryChipsRow(
                    leftText = visibleTags[0].name,
                    rightText = visibleTags[1].name,
                    onLeftClick = {
                        navController.navigate(Screen.DemoScreen.route + "/?tags=${visibleTags[0].id}?categoryName=${visibleTags[0].name}?categoryId=0?sourceRequest=OUT")
                    },
                    onRightClick = {
                        navController.navigate(Screen.DemoScreen.route + "/?tags=${visibleTags[1].id}?categoryName=${visibleTags[1].name}?categoryId=0?sourceRequest=OUT")
                    }
                )
            }
            // A blank URL, including one of only spaces, counts as no video.
            val isVideoAvailable = productVideoUrl.isNotBlank()
            // The play action is rebuilt only when the URL, login state or movie id changes;
            // otherwise the same instance is reused across recompositions.
            val onPlay = remember(productVideoUrl, isUserLogedIn, movieId) {
                ProductBannerPlayAction(isVideoAvailable, isUserLogedIn, isUserLogedIn, productVideoUrl, navController, movieId)
            }
            Button(onPlay, colors = ButtonDefaults.buttonColors(containerColor = Color.Red, contentColor = Color.White)) {
                // The label gets the same availability and login flags as the action, so the text
                // and the behaviour follow the same inputs.
                ProductBannerButtonContent(isVideoAvailable, isUserLogedIn, isUserLogedIn)
            }
        }
    }
}
