/*
 * Lays out a login screen in Jetpack Compose: a full-screen Box centers one dark gray Column whose
 * rows stack, top to bottom, the logo, a heading, a prompt line, a text field component and two
 * buttons. Each Row sets its own horizontal arrangement, so alignment varies row by row instead of
 * coming from the Column. Colors come from MaterialTheme, and text uses the custom nobinoLarge and
 * nobinoMedium typography styles.
 */
package com.brinera.nobinoapp.ui.screens.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.ui.component.NobinoButton
import com.brinera.nobinoapp.ui.component.NobinoOutlineButton
import com.brinera.nobinoapp.ui.component.NobinoText
import com.brinera.nobinoapp.ui.theme.nobinoLarge
import com.brinera.nobinoapp.ui.theme.nobinoMedium
import com.brinera.nobinoapp.viewmodel.ProfileViewModel

/**
 * As a default argument, hiltViewModel resolves ProfileViewModel from the nearest
 * ViewModelStoreOwner, which inside a NavHost is the current back stack entry, and callers may
 * pass their own instance instead.
 */
@Composable
fun LoginScreen(
    navController:NavHostController,
    model: ProfileViewModel = hiltViewModel()
) {

    // Padding comes after background, so the onBackground color fills the whole screen while
    // content is inset 30dp at the sides and 40dp at the top, with no bottom inset; swapping the
    // two modifiers would leave that margin uncolored.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onBackground)
            .padding(start = 30.dp, top = 40.dp, end = 30.dp),
        contentAlignment = Alignment.Center
    )
    {

        // The Column fills only the width, so its height wraps its rows and the Box's center
        // alignment puts the gray card in the vertical middle of the padded area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.DarkGray),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.nobino_logo_title_large),
                    contentDescription = null
                )
            }

            // Arrangement.End pushes the heading to the trailing edge, and the 30dp bottom padding
            // separates it from the prompt below.
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 30.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "ورود",
                    modifier = Modifier
                        .padding(20.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.nobinoLarge
                )
            }
            // Without fillMaxWidth this Row wraps its text, so it sits at the Column's Start
            // alignment.
            Row(
                modifier=Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The prompt comes from a string resource, so it follows the device locale, unlike
                // the literal heading above.
                Text(
                    text = stringResource(id = R.string.input_phone_please),
                    modifier = Modifier
                        .padding(20.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.nobinoMedium
                )

            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                NobinoText(  )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The value here is an empty string and the modifier is the bare Modifier, so this
                // call site adds no size or padding.
                NobinoButton(value =  "", modifier = Modifier )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                NobinoOutlineButton(  )
            }

        }
    }
}
