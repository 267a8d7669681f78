package com.brinera.nobinoapp.ui.component

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/** A page heading with a back button. */
@Composable
fun NobinoSpecialRowWithText(text: String, navController: NavHostController) =
    NobinoMainTitleHeader(text, navController)

/**
 * A kids row's title with "show more", which lists the products of the row's [tags] of the kind
 * [backTitle] ("" for all) under [title].
 */
@Composable
fun NobinoSpecialRowBySectionForKids(
    title: String,
    navController: NavHostController,
    tags: List<String>,
    backTitle: String,
) = NobinoSpecialRowByTags(title, navController, tags, backTitle)
