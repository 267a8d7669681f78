/*
 * Holds small shared widgets for the app's screens, each a thin wrapper over a Material 3
 * component with the app's padding, colours and typography. The text field is the only one that
 * keeps state of its own.
 */
package com.brinera.nobinoapp.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.ui.screens.profile.SignUpScreenPieces
import com.brinera.nobinoapp.ui.theme.nobinoMedium
import com.brinera.nobinoapp.ui.theme.roundedShape

/** A page title with a back arrow that leaves the page. */
@Composable
fun NobinoMainTitleHeader(text: String, navController: NavHostController, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The arrow pops the current entry off the back stack rather than going to a fixed route,
        // so it returns to whichever page opened this one.
        IconButton(onClick = { navController.popBackStack() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
        }
        Text(text = text, color = Color.White, style = MaterialTheme.typography.nobinoMedium)
    }
}

/** The grey stand-in of a row of posters while they load. */
@Composable
fun ShimmerMovieRowPlaceholder() {
    // The row doesn't scroll. Four 139 dp boxes with 8 dp gaps need 4×139 + 3×8 = 580 dp, plus 16
    // dp of padding, so on a narrower screen Row gives the later boxes only the width that is
    // left.
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        repeat(4) {
            // Each box is a flat grey fill at 20% alpha in the theme's medium rounded shape. No
            // animation runs here.
            Spacer(Modifier.width(139.dp).height(200.dp).background(Color.Gray.copy(alpha = 0.2f), MaterialTheme.roundedShape.medium))
        }
    }
}

/** The app's phone number field; it keeps what is typed unless the caller passes [value]. */
@Composable
fun NobinoText(value: String? = null, onValueChange: (String) -> Unit = {}, modifier: Modifier = Modifier) {
    // rememberSaveable keeps the typed text through configuration changes and process recreation.
    // The field shows it only while value is null.
    var text by rememberSaveable { mutableStateOf("") }
    // Every edit updates the internal text and then calls onValueChange, even when value is set. A
    // caller that passes value must feed the change back, or the field keeps showing the old
    // value.
    OutlinedTextField(
        value = value ?: text,
        onValueChange = { text = it; onValueChange(it) },
        modifier = modifier.fillMaxWidth().padding(20.dp),
        placeholder = SignUpScreenPieces.phonePlaceholder,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
    )
}

@Composable
fun NobinoButton(value: String, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // The button fills the width minus 20 dp on each side. value is its label, and onClick does
    // nothing by default.
    Button(onClick, modifier.fillMaxWidth().padding(horizontal = 20.dp)) { Text(value) }
}

@Composable
fun NobinoOutlineButton(value: String = "", modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // Same layout as NobinoButton but outlined, and the label defaults to empty.
    OutlinedButton(onClick, modifier.fillMaxWidth().padding(horizontal = 20.dp)) { Text(value) }
}
