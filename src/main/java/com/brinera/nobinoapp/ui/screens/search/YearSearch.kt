/*
 * Lets the user pick a from-year and a to-year for a search filter through several Compose sheets.
 * YearSelectionSheet takes both years from its caller and reports taps back through a callback,
 * using YearItem and YearInputField to draw its rows and fields. AnimatedYearSelectionSheet and
 * YearRangeSelectionSheet instead read the two years from SearchViewModel's filterState, where
 * index 0 holds the from-year and index 1 the to-year, and show a wheel-style
 * AnimatedInfiniteLazyColumn. In YearRangeSelectionSheet the header boxes call onSelectYear, the
 * picker appears only while activeYearSelection is non-null, and a tapped year goes back through
 * onYearSelected, so the sheet itself holds no selection state.
 */
package com.brinera.nobinoapp.ui.screens.search

import android.util.Log
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selletra.animatedlist.AnimatedInfiniteLazyColumn
import com.selletra.animatedlist.model.AnimationProgress
import com.brinera.nobinoapp.viewmodel.SearchViewModel
import com.brinera.nobinoapp.viewmodel.YearSelectionType
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max

/**
 * Shows a fixed list of the years 1990 to 2025 with the caller's from- and to-years highlighted.
 * It keeps no selection of its own, so the highlight moves only when the caller passes new values
 * back in.
 */
@Composable
fun YearSelectionSheet(
    selectedFromYear: Int?,
    selectedToYear: Int?,
    onYearSelected: (Int, Boolean) -> Unit,
    onClose: () -> Unit
) {
    // Holds 36 entries in ascending order. A row's position in this list is the index used both
    // for scaling and for the first-half test below.
    val years = (1990..2025).toList()
    // Shared by the LazyColumn and every YearItem, so each item can read the scroll position and
    // the total item count.
    val listState = rememberLazyListState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = "انتخاب سال", style = MaterialTheme.typography.titleLarge)
            IconButton(onClick = onClose) {
                Icon(imageVector = Icons.Default.Close, contentDescription = "Close")
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            YearInputField("از", selectedFromYear)
            Text(text = "تا", modifier = Modifier.padding(horizontal = 8.dp), style = MaterialTheme.typography.bodyLarge)
            YearInputField("تا", selectedToYear)
        }

        Spacer(modifier = Modifier.height(8.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp),
            contentAlignment = Alignment.Center
        ) {
            // The 32 dp of vertical content padding lets the first and last years scroll clear of
            // the box edges.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 32.dp)
            ) {
                // The Boolean sent with the year is true only for rows in the first half of the
                // list. With 36 items the cut is 18, so 1990 to 2007 give true and 2008 to 2025
                // give false.
                itemsIndexed(years) { index, year ->
                    YearItem(
                        year = year,
                        selected = year == selectedFromYear || year == selectedToYear,
                        index = index,
                        listState = listState,
                        onYearSelected = { onYearSelected(year, index < listState.layoutInfo.totalItemsCount / 2) }
                    )
                }
            }
        }
    }

    // Keyed on Unit, so it runs once when the sheet enters composition and not again when the
    // selected years change. With no from-year it scrolls to 2023, which is index 33. A year
    // outside 1990..2025 gives -1 from indexOf, and the list stays at the top.
    LaunchedEffect(Unit) {
        val initialIndex = years.indexOf(selectedFromYear ?: 2023)
        if (initialIndex != -1) {
            listState.animateScrollToItem(initialIndex)
        }
    }
}

/**
 * Draws one year row, with a red rounded background when selected. The scale is 1.2 minus 0.1 for
 * each row of distance from firstVisibleItemIndex + 2, with a floor of 0.8. With row 10 first
 * visible, row 12 gets 1.2, row 15 gets 0.9, and row 20 would get 0.4, which is raised to 0.8.
 * Reading firstVisibleItemIndex during composition makes the item recompose as the list scrolls,
 * and the tween eases each change over 300 ms.
 */
@Composable
fun YearItem(
    year: Int,
    selected: Boolean,
    index: Int,
    listState: LazyListState,
    onYearSelected: (Boolean) -> Unit
) {
    // Items shrink the further they are from the third visible row
    val scale = animateFloatAsState(
        targetValue = max(0.8f, 1.2f - abs(index - (listState.firstVisibleItemIndex + 2)) * 0.1f),
        animationSpec = tween(durationMillis = 300),
        label = "Year Scaling"
    )

    // The order of the modifiers matters here. The clickable area includes the inner 12 dp padding
    // but not the outer 4 dp gap, and the background fills that same padded area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .clickable { onYearSelected(index < listState.layoutInfo.totalItemsCount / 2) }
            .background(
                color = if (selected) Color.Red else Color.Transparent,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(12.dp),
        contentAlignment = Alignment.Center
    ) {
        // The base 16 sp is multiplied by the animated scale, so the text ranges from 12.8 sp to
        // 19.2 sp.
        Text(
            text = year.toString(),
            color = if (selected) Color.White else MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge.copy(fontSize = 16.sp * scale.value)
        )
    }
}

/**
 * Shows the year when one is set and falls back to the label text when it is null.
 */
@Composable
fun YearInputField(label: String, value: Int?) {
    Box(
        modifier = Modifier
            .width(120.dp)
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = value?.toString() ?: label,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Draws a year as clickable text. The caller's modifier is applied first, so its background sits
 * under the text and the click handler is added after it.
 */
@Composable
fun YearSelection(modifier: Modifier,onYearClick: () -> Unit,year:Int){
    Text(text = year.toString(),
        modifier = modifier.clickable {
            Log.d("year", "Clicked")
            onYearClick()
        },
    )
}

/**
 * Shows the two current years from the view model in a black header and, while isVisible is true,
 * an endless wheel of the years in data. Tapping the first header year calls onYearClick(1) and
 * tapping the second calls onYearClick(2). Tapping a wheel row reports that year as a string and
 * then scrolls the row to the selector.
 */
@Composable
fun AnimatedYearSelectionSheet(selectedFromYear: Int? = 1990,selectedToYear: Int? = 2025,onYearSelected: (String) -> Unit,onClose: () -> Unit,data: List<Int>,isVisible: Boolean,onYearClick: (Int) -> Unit,searchViewModel: SearchViewModel){

    // collectAsState makes this composable recompose whenever filterState emits. selectedYears
    // must hold at least two entries, or the indexing below throws.
    val selectedYears = searchViewModel.filterState.collectAsState().value.selectedYears
    var state by remember { mutableStateOf(false) }
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(Color.Black),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = "از تاریخ")
            YearSelection(modifier = Modifier.background(color = Color.DarkGray),onYearClick = {
                Log.d("year", "Clicked")
                onYearClick(1)
            },year =selectedYears[0] )
            Text(text = "تا")
            YearSelection(modifier = Modifier.background(color = Color.DarkGray),onYearClick = {
                onYearClick(2)
            },year =selectedYears[1] )
        }

    Log.d("Year","is visible $isVisible")
    // The header above is shown whatever the value; only the wheel depends on isVisible.
    if(isVisible){
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ){
            // A remembered scope for the click handlers below, because animateScrollBy is a
            // suspend function and cannot run directly inside onClick.
            val coroutine = rememberCoroutineScope()

            AnimationProgress(5f, Color.Blue, 2, 3f, 3, 0, 5f)

            // With seven visible rows and selectorIndex 3, the selector is the middle row, with
            // three rows above it and three below. Each row remembers its own interaction source
            // and passes indication = null, so taps show no ripple.
            AnimatedInfiniteLazyColumn(
                items = data,
                visibleItemCount = 7,
                inactiveItemPercent = 40,
                selectorIndex = 3,
                itemScaleRange = 1,
                inactiveColor = Color.Black,
                activeColor = Color.Red,
                itemContent = {progress,index,item,_,lazyListState ->
                    val backgroundColor = progress.color
                    val outterScale = progress.scale

                    val clickableSource = remember {MutableInteractionSource()}
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .scale(outterScale)
                            .background(color = backgroundColor,shape = RoundedCornerShape(20.dp))
                            .size(400.dp,80.dp)
                            .clickable(
                                interactionSource = clickableSource,
                                indication = null,
                                onClick = {
                                    onYearSelected(data[index].toString())
                                    Log.d("anim", "animated: $item");
                                    coroutine.launch {
                                        // Scrolls by the tapped row's distance to the selector so
                                        // that the row ends up in the selector slot. The year has
                                        // already been reported before this scroll starts.
                                        lazyListState.animateScrollBy(progress.distanceToSelector)
                                    }
                                }
                            )
                    ){
                        // The text comes from data by index, the same value that onYearSelected
                        // receives.
                        Text(
                            text = "${data[index]}",
                            color = Color.White,
                            fontSize = 50.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            )
        }
    }

}

/**
 * Shows a header of two year boxes plus a picker for whichever end of the range is being edited.
 * All state comes from searchViewModel and goes back to it.
 */
@Composable
fun YearRangeSelectionSheet(
    onDismiss: () -> Unit,
    searchViewModel: SearchViewModel
) {
    // Both flows are collected as state, so a change to either the years or the active end
    // recomposes the header and decides whether the picker shows.
    val filterState = searchViewModel.filterState.collectAsState()
    val activeSelection = searchViewModel.activeYearSelection.collectAsState()
    // As in AnimatedYearSelectionSheet, index 0 is the from-year and index 1 the to-year, so
    // selectedYears needs both entries.
    val selectedFromYear = filterState.value.selectedYears[0]
    val selectedToYear = filterState.value.selectedYears[1]

    // Year selection inputs
    Row(
        modifier = Modifier
            .fillMaxWidth().background(Color.Black),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Tapping a box only tells the view model which end, FROM or TO, is being edited. The
        // chosen year arrives later through onYearSelected.
        YearDisplayBox(
            label = "از",
            value = selectedFromYear,
            onClick = { searchViewModel.onSelectYear(YearSelectionType.FROM) }
        )
        Text(" - ", style = MaterialTheme.typography.titleLarge)
        YearDisplayBox(
            label = "تا",
            value = selectedToYear,
            onClick = { searchViewModel.onSelectYear(YearSelectionType.TO) }
        )
    }

    Spacer(modifier = Modifier.height(16.dp))

    // Scrollable year picker
    if (activeSelection.value != null) {
        val years = (1990..2025).toList()
        // Any non-null value other than FROM is treated as TO, so in that case the picker opens on
        // the to-year.
        val currentlyActiveYear = if (activeSelection.value == YearSelectionType.FROM) selectedFromYear else selectedToYear

        // The picker reports only the tapped year. Which end of the range that year applies to is
        // decided by the view model's activeYearSelection.
        AnimatedYearPicker(
            years = years,
            selectedYear = currentlyActiveYear,
            onYearSelected = { year ->
                searchViewModel.onYearSelected(year)
            }
        )
    }
}

/**
 * Shows a grey label above a tappable box that holds the year.
 */
@Composable
private fun YearDisplayBox(
    label: String,
    value: Int,
    onClick: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            color = Color.Gray
        )
        Spacer(modifier = Modifier.height(4.dp))
        // clip comes before background and clickable, so both the fill and the touch ripple keep
        // the rounded 8 dp corners. The vertical padding comes after clickable, so it is still
        // part of the touch area.
        Box(
            modifier = Modifier
                .width(120.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .clickable { onClick() }
                .padding(vertical = 12.dp),
            contentAlignment = Alignment.Center
        ) {
           Text(
               text = value.toString(),
               style = MaterialTheme.typography.titleMedium
           )
        }
    }
}

/**
 * Shows the years as an endless wheel that opens with selectedYear under the middle row, and
 * reports a tapped year through onYearSelected. A tap does not move the wheel.
 */
@Composable
private fun AnimatedYearPicker(
    years: List<Int>,
    selectedYear: Int,
    onYearSelected: (Int) -> Unit
) {
    val coroutine = rememberCoroutineScope()
    // The start index assumes the years are ascending and have no gaps. For example, 2010 − 1990
    // gives row 20. coerceIn keeps a year outside the range inside 0..size−1, so with 1990..2025
    // that is 0..35. first() throws on an empty list, so years must not be empty. The list starts
    // three rows earlier so that the selected year sits under the selector row.
    val selectedIndex = (selectedYear - years.first()).coerceIn(0, years.size - 1)

    Box(modifier = Modifier.height(250.dp)) {
        // Seven visible rows with selectorIndex 3 make the fourth row the selector. For 2010 the
        // start index is 17, so rows 17 to 23 show and row 20 sits in that slot.
        AnimatedInfiniteLazyColumn(
            items = years,
            initialFistVisibleIndex = selectedIndex - 3,
            visibleItemCount = 7,
            inactiveItemPercent = 40,
            selectorIndex = 3,
            itemScaleRange = 1,
            inactiveColor = Color.Black,
            activeColor = Color.Red,
            itemContent = { progress, index, year, _, lazyListState ->
                val backgroundColor = progress.color
                val animationProgress = progress.scale
                // The list repeats the years endlessly, so its row numbers are taken modulo the
                // year count.
                val underSelector = (lazyListState.firstVisibleItemIndex + 3) % years.size == index
                val itemScale by animateFloatAsState(
                    targetValue = if (underSelector) 1.2f else 0.8f,
                    label = ""
                )

                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .scale(animationProgress)
                        .background(backgroundColor, shape = RoundedCornerShape(20.dp))
                        .fillMaxWidth()
                        .clickable(
                                onClick = {
                                    onYearSelected(year)
                                }
                        )
                ) {
                    // Only the row under the selector is drawn in white; all other rows are gray.
                    // With first visible row 53 and 36 years, (53 + 3) % 36 = 20, which picks the
                    // 2010 row.
                    Text(
                        text = year.toString(),
                        color = if (underSelector){Color.White}else{Color.Gray},
                        fontSize = 24.sp,
                    )
                }
            }
        )
    }
}
