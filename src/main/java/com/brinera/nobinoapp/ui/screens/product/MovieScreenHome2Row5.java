/*
 * Lazy-list item content that receives the Composer and change flags itself. Unless the flags and
 * composer allow a skip, it draws MovieSection for 5 with the navigation controller and view model
 * held from construction. Those two fields are final, so one instance always draws with the same
 * pair.
 */
package com.brinera.nobinoapp.ui.screens.product;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;

import com.brinera.nobinoapp.viewmodel.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Lazy-list item content for the movie row with tag id 5. The id is fixed here rather than read
 * from a HomeScreenSection.
 */
final class MovieScreenHome2Row5 implements Function3<LazyItemScope, Composer, Integer, Unit> {
    private final NavHostController navController;
    private final MainViewModel viewModel;

    MovieScreenHome2Row5(NavHostController navController, MainViewModel viewModel) {
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            // Skipped only when changed & 0x11 equals 16 and the composer reports skipping. For
            // example, changed = 0 always runs.
            composer.skipToGroupEnd();
        } else {
            // The trace call wraps MovieSection alone, so trace events appear only for
            // compositions that actually run it.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1966066550, changed, -1,
                        "com.brinera.nobinoapp.ui.screens.product.MovieScreenHome2.<anonymous>.<anonymous>.<anonymous> (Movie3.kt:851)");
            }
            Movie3Kt.MovieSection(5, navController, viewModel, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
