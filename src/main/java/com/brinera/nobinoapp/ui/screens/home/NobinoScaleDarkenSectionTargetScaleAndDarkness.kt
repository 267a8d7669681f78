/*
 * Maps one item's place in the scrolling row to a target scale and darkness. It finds the item
 * among the visible items by index and takes its offset in the row. That offset becomes a fraction
 * t, which falls linearly from 1 at offset 0 to 0 at 150 dp. Scale and darkness are both linear in
 * t. The fallback for an item that is not laid out equals the t 0 values, so an item leaving view
 * stays at the far-end look.
 */
package com.brinera.nobinoapp.ui.screens.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * It is called inside derivedStateOf, so the layout info read on each call becomes a dependency,
 * and the pair is recomputed as the list scrolls.
 */
class NobinoScaleDarkenSectionTargetScaleAndDarkness(

    private val lazyListState: LazyListState,

    private val density: Density,

    private val index: Int

) : () -> Pair<Float, Float> {

    /**
     * Returns scale in 0.8..1.0 and darkness in 0.5..1.0; an item that is not visible gets 0.8 and
     * 0.5.
     */
    override operator fun invoke(): Pair<Float, Float> {

        // 1. پیدا کردن آیتمی که ایندکس او با ایندکس آیتم فعلی برابر است

        val item = lazyListState.layoutInfo.visibleItemsInfo.find { it.index == index }

        // ⚙️ اگر به هر دلیلی اطلاعات آیتم یافت نشد (مثلاً آیتم دیگر قابل مشاهده نیست)،

        if (item == null) {

            // بازگشت مقادیر ثابت (Scale ثابت 0.8 و تاریکی ثابت 0.5)

            // در صورت عدم یافتن آیتم، فرض می‌کنیم دورترین حالت را دارد.

            return 0.8f to 0.5f

        }

        // 2. محاسبات موقعیت

        // این تغییری لحظه‌ای است که طی کشیدن کاربر، بروزرسانی می‌شود.

        val itemOffset = item.offset.toFloat()

        val viewportStart = lazyListState.layoutInfo.viewportStartOffset

        val halfScreenX = 0.dp.toPx(density)

        // An offset of 0 or below gives t 1, so scale 1 and darkness 1; 150 dp or more gives t 0.
        val threshold = 150.dp.toPx(density)

        // 3. محاسبه کسر مشخصه (0.0 تا 1.0)

        // 1.0 یعنی آیتم در ابتدای لیست، 0.0 یعنی آیتم به اندازه آستانه یا بیشتر دور شده است.

        val t = ((threshold - itemOffset) / threshold).coerceIn(0f, 1f)

        // 4. محاسبه Scale و Darkness

        val scale = 0.8f + (0.2f * t)

        // Example at density 2: threshold is 300 px, and offset 150 px gives t 0.5, scale 0.9 and
        // darkness 0.75.
        val darkness = 0.5f + (0.5f * t)


        return scale to darkness

    }

}
