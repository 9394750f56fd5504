/*
 * Holds the argument-free composable lambdas that DevicePassScreen passes to its top bar and its
 * three device sections. The Text and Icon ones draw in white to match the screen's black
 * background. Because each lambda is a val in a singleton object, the same instance is passed on
 * every recomposition.
 */
package app.ui.devicepass

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import no.syrorix.visitoslo.oslopass.android.R
import app.ui.components.DeviceLabel

object ScreenComposables {
    /**
     * Used as the TopAppBar title, so the bar shows no title text.
     */
    val emptyLambda: @Composable () -> Unit = {
    }

    /**
     * The contentDescription string is what accessibility services announce for the back icon.
     */
    val backButtonLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back button",
            tint = Color.White,
        )
    }

    /**
     * The numbers "1", "2" and "3" follow the order of the sections in DevicePassScreen.
     */
    val deviceOneLambda: @Composable () -> Unit = {
        DeviceLabel(deviceNumber = "1")
    }

    /**
     * fillMaxWidth lets the title take the full width the section gives it.
     */
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.subscription),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 22.sp,
        )
    }

    val subtitleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.available_on_another_device),
            color = Color.White,
            fontSize = 16.sp,
        )
    }

    val deviceTwoLambda: @Composable () -> Unit = {
        DeviceLabel(deviceNumber = "2")
    }

    val titleTwoLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.scan_qr_code_message),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 22.sp,
        )
    }

    val deviceThreeLambda: @Composable () -> Unit = {
        DeviceLabel(deviceNumber = "3")
    }

    val footerLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.retrieve_scanned_code),
            color = Color.White,
            fontSize = 16.sp,
        )
    }
}
