/*
 * Turns a list of image strings into a swipeable gallery. A horizontal pager loads each page's
 * image asynchronously, cropping it to fill and showing the shared loading placeholder meanwhile.
 * A dot indicator below reads the same pager state to mark the current page.
 */
package app.attraction.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage

@Composable
fun ImagePager(modifier: Modifier = Modifier, images: List<String>) {
    // Page count is a lambda, so a changed list size changes the page count; an empty list gives
    // zero pages.
    val pagerState = rememberPagerState(pageCount = { images.count() })
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // images[pageIndex] stays in range because the page count equals images.count().
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize().height(320.dp),
        ) { pageIndex ->
            SubcomposeAsyncImage(
                model = images[pageIndex],
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                loading = AttractionImageContent.loadingPlaceholder,
                contentScale = ContentScale.Crop,
            )
        }

        // Sharing pagerState makes the indicator follow swipes; for zero or one image it draws
        // nothing.
        PagerIndicator(
            modifier = Modifier.padding(top = 16.dp),
            pagerState = pagerState,
        )
    }
}
