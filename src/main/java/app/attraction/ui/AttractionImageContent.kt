/*
 * Supplies one shared loading slot for asynchronously loaded images. While a request is in the
 * Loading state, it draws the app icon on a full-width, divider-coloured background, and the icon
 * is scaled down only if it is larger than the slot.
 */
package app.attraction.ui

import no.syrorix.visitoslo.oslopass.android.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/**
 * The slot is held as a lambda value on an object, so callers such as ImagePager can pass the same
 * slot rather than each declaring its own.
 */
object AttractionImageContent {

    // Placeholder shown while a gallery image is loading
    val loadingPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Image(
            painter = painterResource(R.drawable.icon),
            contentDescription = "Attraction image",
            modifier = Modifier.fillMaxWidth().background(color = colorResource(R.color.cell_divider)),
            contentScale = ContentScale.Inside,
        )
    }
}
