/*
 * Holds shared composable slot lambdas: an empty placeholder for required slots and a white
 * back-arrow icon for top-bar navigation buttons.
 */
package ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ScreenComposables {

    val emptyContent: @Composable () -> Unit = {}

    /**
     * The auto-mirrored arrow flips direction in right-to-left layouts.
     */
    val backButtonContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back button",
            tint = Color.White
        )
    }

}
