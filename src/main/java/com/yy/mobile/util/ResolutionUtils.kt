/*
 * Scales dp by display density; 2f at density 3 gives 6f.
 */
package com.yy.mobile.util

import android.content.Context

object ResolutionUtils {

    fun convertDpToPixel(dp: Float, context: Context) = dp * context.resources.displayMetrics.density
}
