package com.brinera.nobinoapp.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.brinera.nobinoapp.ui.screens.profile.`ComposableSingletons$SignUpKt`

/** The app's phone number field; it keeps what is typed unless the caller passes [value]. */
@Composable
fun NobinoText(value: String? = null, onValueChange: (String) -> Unit = {}, modifier: Modifier = Modifier) {
    var text by rememberSaveable { mutableStateOf("") }
    OutlinedTextField(
        value = value ?: text,
        onValueChange = { text = it; onValueChange(it) },
        modifier = modifier.fillMaxWidth().padding(20.dp),
        placeholder = `ComposableSingletons$SignUpKt`.lambda_2,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
    )
}

@Composable
fun NobinoButton(value: String, modifier: Modifier, onClick: () -> Unit = {}) {
    Button(onClick, modifier.fillMaxWidth().padding(horizontal = 20.dp)) { Text(value) }
}

@Composable
fun NobinoOutlineButton(value: String = "", modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    OutlinedButton(onClick, modifier.fillMaxWidth().padding(horizontal = 20.dp)) { Text(value) }
}
