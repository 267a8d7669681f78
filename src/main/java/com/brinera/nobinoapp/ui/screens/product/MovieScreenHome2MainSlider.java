/*
 * Shows the main slider as one lazy-list item by forwarding the stored nav controller, view model
 * and click callback to Movie3Kt.MainSlider. All three values come from the constructor and are
 * only read. The invoke method skips through the composer when allowed, and otherwise makes the
 * call inside optional trace events.
 */
package com.brinera.nobinoapp.ui.screens.product;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;

import com.brinera.nobinoapp.viewmodel.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

final class MovieScreenHome2MainSlider implements Function3<LazyItemScope, Composer, Integer, Unit> {
    private final NavHostController navController;
    private final MainViewModel viewModel;
    /**
     * Callback taking an Integer and a String; it is passed to MainSlider as is and never called
     * here.
     */
    private final Function2<? super Integer, ? super String, Unit> onBannerItemClick;

    MovieScreenHome2MainSlider(NavHostController navController, MainViewModel viewModel,
            Function2<? super Integer, ? super String, Unit> onBannerItemClick) {
        this.navController = navController;
        this.viewModel = viewModel;
        this.onBannerItemClick = onBannerItemClick;
    }

    @Override
    public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        // Skip when the composer reports nothing changed
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start and end calls are both guarded by the same check, so a trace event
            // is only opened when one can be closed.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1942532677, changed, -1,
                        "com.brinera.nobinoapp.ui.screens.product.MovieScreenHome2.<anonymous>.<anonymous>.<anonymous> (Movie3.kt:820)");
            }
            // The changed mask for MainSlider is 0, so MainSlider checks its own arguments for
            // changes.
            Movie3Kt.MainSlider(navController, viewModel, onBannerItemClick, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned on both the skip path and the compose path.
        return Unit.INSTANCE;
    }
}
