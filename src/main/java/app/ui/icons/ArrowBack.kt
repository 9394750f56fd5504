/*
 * Builds a back-arrow vector icon on first access and stores it in a file-private cache, so later
 * reads return the same ImageVector. autoMirror is true, so the arrow flips in right-to-left
 * layouts.
 */
package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Icons.AutoMirrored.Filled.arrowBack: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        return ImageVector.Builder(name = "AutoMirrored.Filled.ArrowBack", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = true).apply {
            // In the 24-unit viewport, the shaft runs from x 20 to 7.83 between y 11 and 13, and
            // the arrowhead's point is at (4, 12), with its arms reaching (12, 4) and (12, 20).
            path(fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f, pathFillType = DefaultFillType) {
                moveTo(20.0f, 11.0f)
                horizontalLineTo(7.83f)
                lineToRelative(5.59f, -5.59f)
                lineTo(12.0f, 4.0f)
                lineToRelative(-8.0f, 8.0f)
                lineToRelative(8.0f, 8.0f)
                lineToRelative(1.41f, -1.41f)
                lineTo(7.83f, 13.0f)
                horizontalLineTo(20.0f)
                verticalLineToRelative(-2.0f)
                close()
            }
        }.build().also { cachedIcon = it }
    }

/**
 * Written only by the getter above; it stays null until the icon is first read.
 */
private var cachedIcon: ImageVector? = null
