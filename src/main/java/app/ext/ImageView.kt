/*
 * Loads pictures into an ImageView in three ways. One loads from a web address with a fixed crop
 * and a placeholder fallback. One decodes Base64 text on the calling thread. One loads from a web
 * address with Glide options the caller gives.
 */
package app.ext

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Base64
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import no.syrorix.visitoslo.oslopass.android.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.CropTransformation

fun ImageView.loadImage(url: String) {
    // The same transform is applied to the placeholder and the image, so an error shows the same
    // shape as a loaded image.
    val bitmapTransform = MultiTransformation(
        CenterCrop(),
        CropTransformation(
            0,
            0,
            CropTransformation.CropType.CENTER
        )
    )
    // This only describes a request; Glide loads it only when the main request fails.
    val errorBitmap =
        Glide.with(context).load(R.drawable.placeholder)
            .apply(RequestOptions.bitmapTransform(bitmapTransform))

    Glide.with(context)
        .load(url)
        .error(errorBitmap)
        .apply(RequestOptions.bitmapTransform(bitmapTransform))
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

fun ImageView.loadBase64Image(base64Value: String) {
    // Bad Base64 throws IllegalArgumentException. Bytes that fail to decode give a null bitmap,
    // which clears the image.
    val bytes = Base64.decode(base64Value, Base64.DEFAULT)
    // Decoding runs synchronously on the calling thread, so a large image costs that thread its
    // time.
    setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
}

fun ImageView.loadImageTarget(
    url: String,
    vararg transformations: RequestOptions
): ViewTarget<ImageView, Drawable> {
    val glideRequest = Glide.with(context)
        .load(url)
    // With no options given, the image loads untransformed but still cross-fades.
    for (t in transformations) {
        glideRequest.apply(t)
    }
    // The returned ViewTarget can be handed to Glide's clear to cancel the load or release the
    // image.
    return glideRequest.transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}
