/*
 * Renders HTML markup as Compose text. fromHtml turns tags into styled spans of an
 * AnnotatedString, and the text colour defaults to white unless the caller passes another.
 */
package com.brinera.nobinoapp.ui.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/**
 * Shows an HTML fragment (the server's descriptions) as styled text.
 */
@Composable
fun HtmlText(text: String, modifier: Modifier = Modifier, textColor: Color = Color.White) {
    // The HTML is converted again on every recomposition, because nothing here caches the result.
    Text(AnnotatedString.fromHtml(text), modifier, color = textColor)
}
