/*
 * Builds a new sub-profile in two steps. NewMemberPage gathers a name and an age group and passes
 * both to the NewMemberSelection route as query arguments. ProfilePictureSelectionPage renders a
 * four-column avatar grid from AvatarScreenState, reports taps through onAvatarClicked and leaves
 * creating the profile to onCreate. AvatarItem draws a single avatar.
 */
package com.brinera.nobinoapp.ui.screens.profile

import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.brinera.nobinoapp.data.model.avatar.Avatar
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.theme.ageSelectedButton
import com.brinera.nobinoapp.ui.theme.nobinoLarge
import com.brinera.nobinoapp.util.AgeSelection

/**
 * A new sub-profile, first step: its name and age group; next comes the avatar.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NewMemberPage(navController: NavHostController) {
    // Both values are saveable, so a typed name and a chosen age survive configuration changes;
    // the age starts at AGE_3_10.
    var name by rememberSaveable { mutableStateOf("") }
    var age by rememberSaveable { mutableStateOf(AgeSelection.AGE_3_10) }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("عضو جدید", style = MaterialTheme.typography.nobinoLarge)
        OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text("نام") }, singleLine = true)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One button is made per AgeSelection entry, in declaration order. FlowRow wraps them
            // onto new lines when the row is full, and only the chosen one gets the
            // ageSelectedButton container colour.
            AgeSelection.entries.forEach { choice ->
                val colors = if (choice == age) ButtonDefaults.outlinedButtonColors(containerColor = MaterialTheme.colorScheme.ageSelectedButton)
                else ButtonDefaults.outlinedButtonColors()
                OutlinedButton({ age = choice }, colors = colors) { Text(choice.value) }
            }
        }
        // The name is URI-encoded so that spaces or & cannot break the query; for example, a b
        // becomes a%20b. The age goes in as its raw value. A name of only spaces counts as empty
        // and keeps the button disabled.
        Button(
            { navController.navigate(Screen.NewMemberSelection.route + "?name=${Uri.encode(name)}&age=${age.value}") },
            Modifier.fillMaxWidth(),
            enabled = name.isNotBlank()
        ) { Text("ادامه") }
    }
}

/**
 * A new sub-profile, second step: the avatar grid; [onCreate] asks for the code that creates it.
 */
@Composable
fun ProfilePictureSelectionPage(
    state: AvatarScreenState,
    onAvatarClicked: (Int) -> Unit,
    navController: NavHostController,
    name: String,
    age: String,
    onCreate: () -> Unit,
    onBack: () -> Unit
) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
            Text("$name ($age)", style = MaterialTheme.typography.nobinoLarge)
        }
        val avatars = state.avatars
        // weight(1f) gives the grid the height left over, keeping the error text and the create
        // button below it on screen.
        LazyVerticalGrid(GridCells.Fixed(4), Modifier.weight(1f)) {
            // Keys are avatar ids, so every element must be an Avatar.AvatarData and the ids must
            // be unique, since the lazy grid rejects duplicate keys. Each avatar takes exactly one
            // of the four cells.
            items(
                avatars.size,
                IndexedKey({ (it as Avatar.AvatarData).id }, avatars),
                IndexedSpan({ _, _ -> GridItemSpan(1) }, avatars),
                IndexedContentType(NullContentType, avatars)
            ) { index -> AvatarItemContent(avatars, onAvatarClicked, state)(this, index) }
        }
        state.errorMessage?.let { Text(it, color = Color.Red) }
        // While loading, the button is disabled and shows a 20dp spinner instead of its label.
        Button(onCreate, Modifier.fillMaxWidth(), enabled = !state.isLoading) {
            if (state.isLoading) CircularProgressIndicator(Modifier.size(20.dp)) else Text("ساخت پروفایل")
        }
    }
}

/**
 * A tap reports the avatar's id, not its position, to the caller.
 */
@Composable
fun AvatarItem(avatar: Avatar.AvatarData, onClick: (Int) -> Unit, selected: Boolean) {
    // The image address is a fixed base with the avatar's imagePath appended. A selected avatar
    // gets a 3dp ring in the ageSelectedButton colour, and others a 1dp grey ring, all clipped to
    // a circle.
    AsyncImage(
        model = "https://vod.media.example/vod/" + avatar.imagePath,
        contentDescription = null,
        modifier = Modifier.padding(6.dp).size(64.dp).clip(CircleShape)
            .border(if (selected) 3.dp else 1.dp, if (selected) MaterialTheme.colorScheme.ageSelectedButton else Color.Gray, CircleShape)
            .clickable { onClick(avatar.id) }
    )
}
