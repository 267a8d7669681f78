/*
 * Builds the search filter sheets from one private frame. Each public composable picks a size and
 * its own tap-consuming handler, then hands its content to SheetFrame. When shown, SheetFrame
 * fills the screen with a dimmed backdrop whose click calls onDismiss, and bottom-aligns a rounded
 * panel sized by width and height fractions. The panel's handler catches taps so they never reach
 * the backdrop's click. FilterBottomSheet alone wraps its content with a close icon above and an
 * action button below.
 */
package com.brinera.nobinoapp.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.brinera.nobinoapp.ui.screens.search.FilterType
import com.brinera.nobinoapp.viewmodel.FilterViewModel
import com.brinera.nobinoapp.viewmodel.SearchViewModel

/**
 * The search's filter sheet: while isVisible, a dimmed backdrop (a tap on it calls onDismiss)
 * under a panel at the bottom that keeps its own taps.
 */
@Composable
fun ParentFilterBottomSheet(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) = SheetFrame(isVisible, onDismiss, 1f, 0.7f, modifier, ParentFilterBottomSheetTapConsumer, content)

/**
 * A filter sheet of width × height of the screen (fractions) with a close button (onClose) and,
 * under the content, a button labelled text that calls onClick while isEnabled.
 */
@Composable
fun FilterBottomSheet(
    onDismiss: () -> Unit,
    isVisible: Boolean,
    onClose: () -> Unit,
    width: Float,
    height: Float,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    isEnabled: Boolean,
    filterViewModel: FilterViewModel,
    content: @Composable ColumnScope.() -> Unit,
) = SheetFrame(isVisible, onDismiss, width, height, modifier, FilterBottomSheetTapConsumer) {
    // Calls onClose rather than onDismiss, so callers get separate callbacks for the icon and for
    // a tap on the backdrop.
    IconButton(onClick = onClose) { Icon(Icons.Default.Close, contentDescription = null) }
    // The weight gives the content all the height left between the icon and the button, which pins
    // the button to the panel's bottom. For example, with a 0.7 height fraction on a 2000 px
    // backdrop, the panel is 1400 px and the content gets that minus the padding, the icon and the
    // button.
    Column(modifier = Modifier.weight(1f), content = content)
    // While isEnabled is false the button is drawn disabled and ignores clicks. It spans the
    // panel's width inside the 16 dp padding.
    Button(onClick = onClick, enabled = isEnabled, modifier = Modifier.fillMaxWidth()) { Text(text) }
}

/**
 * The main filter sheet of width × height of the screen (fractions) around content.
 */
@Composable
fun MainFilterScreen(
    searchViewModel: SearchViewModel,
    filterViewModel: FilterViewModel,
    onFilterChange: (FilterType) -> Unit,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    width: Float,
    height: Float,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) = SheetFrame(isVisible, onDismiss, width, height, modifier, MainFilterScreenTapConsumer, content)

/**
 * width and height are fractions of the backdrop's size. ParentFilterBottomSheet passes 1 and 0.7,
 * which gives a full-width sheet seven tenths of the screen tall.
 */
@Composable
private fun SheetFrame(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    width: Float,
    height: Float,
    modifier: Modifier,
    keepTaps: PointerInputEventHandler,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The early return leaves the backdrop and the panel out of composition, so a hidden sheet
    // neither draws anything nor blocks taps.
    if (!isVisible) return
    // The backdrop's clickable receives every tap that lands outside the panel and turns it into
    // onDismiss.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(onClick = onDismiss),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The caller's modifier comes first. The background is drawn before the padding, so the
        // colour reaches the panel's edges. pointerInput also sits outside the padding, so taps
        // anywhere on the panel, padding included, go to keepTaps instead of the backdrop.
        Column(
            modifier = modifier
                .fillMaxWidth(width)
                .fillMaxHeight(height)
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .pointerInput(Unit, keepTaps)
                .padding(16.dp),
            content = content
        )
    }
}
