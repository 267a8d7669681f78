/*
 * Declares the app's font families and its named text styles, which are attached to Typography as
 * extension properties. The getters ignore the Typography receiver and build a new TextStyle on
 * every read, so these styles do not follow the theme's typography.
 */
package com.brinera.nobinoapp.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.brinera.nobinoapp.R

/**
 * Each face is registered under its weight, so the styles below select a face by asking for
 * Normal, Medium or Bold.
 */
val IranSans = FontFamily(
    Font(R.font.iransans_mobile, FontWeight.Normal),
    Font(R.font.iransans_medium, FontWeight.Medium),
    Font(R.font.iransans_bold, FontWeight.Bold),
    Font(R.font.iransans_ultralight, FontWeight.ExtraLight),
)

/**
 * Only a bold face is bundled; both Vazir styles ask for Bold and so match it.
 */
val Vazirmatn = FontFamily(Font(R.font.vazirmatnbold, FontWeight.Bold))

val Typography.nobinoLarge: TextStyle
    get() = TextStyle(fontFamily = IranSans, fontWeight = FontWeight.Bold, fontSize = 18.sp)

val Typography.nobinoMedium: TextStyle
    get() = TextStyle(fontFamily = IranSans, fontWeight = FontWeight.Medium, fontSize = 14.sp)

val Typography.nobinoSmall: TextStyle
    get() = TextStyle(fontFamily = IranSans, fontWeight = FontWeight.Normal, fontSize = 12.sp)

val Typography.nobinoVazir_14: TextStyle
    get() = TextStyle(fontFamily = Vazirmatn, fontWeight = FontWeight.Bold, fontSize = 14.sp)

val Typography.nobinoVazir_20: TextStyle
    get() = TextStyle(fontFamily = Vazirmatn, fontWeight = FontWeight.Bold, fontSize = 20.sp)
