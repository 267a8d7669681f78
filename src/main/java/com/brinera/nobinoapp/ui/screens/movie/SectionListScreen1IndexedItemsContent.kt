package com.brinera.nobinoapp.ui.screens.movie

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.ui.component.NobinoSpecialRowBySection3
import com.brinera.nobinoapp.viewmodel.ProductsViewModel

import kotlin.jvm.internal.Lambda

class SectionListScreen1IndexedItemsContent(
    private val items: List<Any?>,
    private val sectionTagsMap: Map<String, List<String>>,
    private val navController: NavHostController,
    private val viewModel: ProductsViewModel,
    private val sectionsResultDelegate:State<SectionResultDelegate>
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C214@10657L26:LazyDsl.kt#428nma")
        var dirty = changed
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body is skipped only when scope and index both read unchanged (pattern 146) and bit
        // 1 is clear.
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1091073711, dirty, -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)"
                )
            }
            // Elements must be map entries from section title to tags, or the cast throws.
            val item = items.get(index) as Map.Entry<String,List<String>>

            composer.startReplaceGroup(2064877673)
            Row(
                modifier =Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                NobinoSpecialRowBySection3(
                    title = item.key,
                    navController = navController,
                    tags = sectionTagsMap[item.key] ?: emptyList(),
                    screenLayoutId ="MOVIE"
                )
            }
            // Section data must be non-null and hold an entry at this same index, in the same
            // order as items, or this throws.
            MoviesBySection(sectionListScreen1Lambda1(sectionsResultDelegate).data!![index], navController, viewModel)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
