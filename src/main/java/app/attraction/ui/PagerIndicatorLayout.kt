/*
 * Draws one grey dot per page and a coloured dot that slides over them to the current page. The
 * slide target is currentPage times (dot size plus spacing), animated in Dp. The slider is aligned
 * to the row's start, so that offset lands exactly on the matching dot, e.g. page 2 with defaults
 * gives 2 × 16 = 32 dp.
 */
package app.attraction.ui

import no.syrorix.visitoslo.oslopass.android.R
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

@Composable
fun PagerIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    indicatorSize: Dp = 10.dp,
    spacing: Dp = 6.dp,
) {
    // Composition density, used in the offset lambda to turn the animated Dp into whole pixels; at
    // density 2.0, 32 dp becomes 64 px.
    val density = LocalDensity.current
    // the floating indicator moves one dot width plus spacing per page
    val xOffset by animateDpAsState(
        targetValue = pagerState.currentPage * (indicatorSize + spacing),
        label = "Indicator Offset",
    )

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Box is inline, so this returns from PagerIndicator before any dot is composed, leaving
        // an empty Box.
        if (pagerState.pageCount <= 1) return

        // one indicator item per page
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Row width is n × size + (n − 1) × spacing, e.g. 3 pages give 30 + 12 = 42 dp.
            repeat(pagerState.pageCount) {
                IndicatorDot(size = indicatorSize)
            }
        }

        // the floating indicator marking the current page
        IndicatorDot(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset {
                    // Reading xOffset inside the offset lambda applies it at placement, so
                    // animation frames move the dot without recomposing this function.
                    IntOffset(with(density) { xOffset.roundToPx() }, 0)
                },
            size = indicatorSize,
            color = colorResource(R.color.indicator_floating_color)
        )
    }
}

/**
 * Clips to a circle, fills it with the given colour (light grey by default) and sizes it square to
 * size.
 */
@Composable
private fun IndicatorDot(
    modifier: Modifier = Modifier,
    size: Dp,
    color: Color = Color.LightGray
) {
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(color = color)
            .size(size)
    )
}
