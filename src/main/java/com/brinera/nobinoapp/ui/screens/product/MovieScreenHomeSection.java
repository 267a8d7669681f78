/*
 * Composes one home screen section of a lazy list, choosing a composable by the section's runtime
 * type. The boxed invoke unboxes index and changed and passes them to the int overload. That
 * overload builds a dirty mask from whether scope and index changed and skips when Compose allows.
 * Otherwise it reads items[index] and shows MainSlider, MovieSection, BannerSection or
 * SpecialSeriesSection, each inside its own replace group. Any other section type throws.
 */
package com.brinera.nobinoapp.ui.screens.product;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;

import com.brinera.nobinoapp.data.model.home.HomeScreenSection;
import com.brinera.nobinoapp.viewmodel.MainViewModel;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class MovieScreenHomeSection implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    private final List<?> items;
    private final NavHostController navController;
    private final MainViewModel viewModel;
    private final Function2<? super Integer, ? super String, Unit> onBannerItemClick;

    public MovieScreenHomeSection(List<?> items, NavHostController navController, MainViewModel viewModel,
            Function2<? super Integer, ? super String, Unit> onBannerItemClick) {
        this.items = items;
        this.navController = navController;
        this.viewModel = viewModel;
        this.onBannerItemClick = onBannerItemClick;
    }

    @Override
    public Unit invoke(LazyItemScope scope, Integer index, Composer composer, Integer changed) {
        invoke(scope, index.intValue(), composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C178@8826L22:LazyDsl.kt#428nma");
        // Record which inputs changed so the item can be skipped when none did
        int dirty;
        // When bits 0x6 of changed are clear, composer.changed decides: 4 if scope changed, 2 if
        // not, ORed with changed.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Index uses bits 0x30 in the same way: 32 if it changed, 16 if not.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The body is skippable only when dirty & 0x93 equals 146. For example, changed = 128 with
        // scope and index unchanged gives 128|2|16 = 146, while changed = 0 gives 18 and always
        // runs.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // A non-HomeScreenSection item throws ClassCastException, and an out-of-range index
            // throws.
            HomeScreenSection section = (HomeScreenSection) items.get(index);
            // Each branch opens an inner group with its own key, so when a section's type changes
            // its old state is dropped instead of reused.
            composer.startReplaceGroup(786566372);
            if (section instanceof HomeScreenSection.MainBanner) {
                composer.startReplaceGroup(786609864);
                Movie3Kt.MainSlider(navController, viewModel, onBannerItemClick, composer, 0);
                composer.endReplaceGroup();
            } else if (section instanceof HomeScreenSection.MovieRow) {
                composer.startReplaceGroup(786866885);
                Movie3Kt.MovieSection(((HomeScreenSection.MovieRow) section).getTagId(), navController,
                        viewModel, composer, 0);
                composer.endReplaceGroup();
            } else if (section instanceof HomeScreenSection.StaticBanner) {
                composer.startReplaceGroup(787161602);
                Movie3Kt.BannerSection(((HomeScreenSection.StaticBanner) section).getDelimiterId(),
                        navController, viewModel, composer, 0);
                composer.endReplaceGroup();
            } else {
                // An unmatched type opens and closes an empty group, then throws
                // NoWhenBranchMatchedException.
                if (!(section instanceof HomeScreenSection.SpecialSeriesSection)) {
                    composer.startReplaceGroup(-1775742209);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(787482576);
                Movie3Kt.SpecialSeriesSection(navController, viewModel, composer, 0);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path the whole item is left as last composed.
            composer.skipToGroupEnd();
        }
    }
}
