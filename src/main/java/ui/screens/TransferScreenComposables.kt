/*
 * Keeps the fixed pieces of two transfer screens as composable lambdas stored in objects, so a
 * screen takes them as slot content instead of building them itself. The lambdas are created once,
 * but stringResource runs each time one is composed, so the texts follow the current language. The
 * step icons share a private numbered-circle composable.
 */
package ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import no.syrorix.visitoslo.oslopass.android.R

/** The fixed parts of the transfer instructions screen. */
object QrScannerScreenComposables {

    val titleContent: @Composable () -> Unit = { Text(stringResource(R.string.transfer_title), color = Color.White) }

    /**
     * Both objects reuse the back button of ScreenComposables, so the two screens show the same
     * one.
     */
    val backButtonContent: @Composable () -> Unit = ScreenComposables.backButtonContent

    val firstStepIcon: @Composable () -> Unit = { StepNumber("1") }

    val firstStepTitle: @Composable () -> Unit = { Text(stringResource(R.string.transfer_step_one_title), color = Color.White, fontSize = 20.sp) }

    val firstStepDescription: @Composable () -> Unit = { Text(stringResource(R.string.transfer_step_one_description), color = Color.White) }

    val secondStepIcon: @Composable () -> Unit = { StepNumber("2") }

    val secondStepTitle: @Composable () -> Unit = { Text(stringResource(R.string.transfer_step_two_title), color = Color.White, fontSize = 20.sp) }

    val secondStepDescription: @Composable () -> Unit = { Text(stringResource(R.string.transfer_step_two_description), color = Color.White) }
}

/** The fixed parts of the failed-transfer screen. */
object ErrorScreenComposables {

    val titleContent: @Composable () -> Unit = { Text(stringResource(R.string.transfer_title), color = Color.White) }

    val backButtonContent: @Composable () -> Unit = ScreenComposables.backButtonContent

    /**
     * Typed as a RowScope lambda so it fits a Button's content slot directly; its label is the
     * back-to-home text.
     */
    val retryButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.transfer_back_to_home)) }
}

@Composable
private fun StepNumber(number: String) {
    // The accent fill is drawn as a circle 36 dp across, with the digit centred in black.
    Box(
        modifier = Modifier.size(36.dp).background(colorResource(R.color.accent), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(number, color = Color.Black)
    }
}
