/*
 * Sets up a BlurView to blur what lies behind it in the given root, choosing the blur engine by
 * platform version.
 */
package app.ext

import android.os.Build
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur

/**
 * The if/else is an expression, so the radius and auto-update calls after it apply to whichever
 * engine was chosen.
 */
fun BlurView.setupBlurBackground(rootView: ViewGroup) {
    // RenderEffectBlur needs API 31 (S). Older devices use RenderScriptBlur.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        setupWith(rootView, RenderEffectBlur())
    } else {
        setupWith(rootView, RenderScriptBlur(rootView.context))
    }
        .setBlurRadius(1f)
        .setBlurAutoUpdate(true)

    // Clips the blur to the background outline, e.g. rounded corners.
    outlineProvider = ViewOutlineProvider.BACKGROUND
    clipToOutline = true
}
