/*
 * Shows transfer instructions as two illustrated steps and a scan button that opens the QR scanner
 * only when camera access is already granted, and otherwise asks the user for that permission. The
 * screen holds no state beyond the remembered permission launcher and the scroll position. Going
 * back and entering the scanner are both left to the caller's callbacks.
 */
package ui.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import ui.components.ActionButton
import ui.components.InstructionStep
import ui.components.ScreenBackground
import no.syrorix.visitoslo.oslopass.android.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QrScannerScreen(
    onGoToQrScannerClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // The context is read here during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // rememberLauncherForActivityResult keeps the same registration across recompositions;
    // navigation into the scanner happens only through the button's own permission check below.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }
    Scaffold(
        topBar = {
            TopAppBar(
                title = QrScannerScreenComposables.titleContent,
                navigationIcon = {
                    IconButton(
                        onClick = onBackClick,
                        content = QrScannerScreenComposables.backButtonContent
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(R.color.scanner_bar_color)
                )
            )
        }
    ) { paddingValues ->
        ScreenBackground(Modifier.padding(paddingValues)) {
            // fillMaxSize comes before verticalScroll, so the column fills the bounded screen area
            // while its content may be taller and scroll, which keeps the heading, both steps and
            // the button reachable on small screens.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.transfer_heading),
                    color = Color.White,
                    fontSize = 40.sp,
                    fontFamily = FontFamily(Font(R.font.title_font))
                )
                Spacer(Modifier.height(24.dp))
                // The two steps take their icon, title and description from
                // QrScannerScreenComposables and appear in this order, 24dp apart, with 30dp
                // before and after the scan button.
                InstructionStep(
                    icon = QrScannerScreenComposables.firstStepIcon,
                    title = QrScannerScreenComposables.firstStepTitle,
                    description = QrScannerScreenComposables.firstStepDescription
                )
                Spacer(Modifier.height(24.dp))
                InstructionStep(
                    icon = QrScannerScreenComposables.secondStepIcon,
                    title = QrScannerScreenComposables.secondStepTitle,
                    description = QrScannerScreenComposables.secondStepDescription
                )
                Spacer(Modifier.height(30.dp))
                ActionButton(
                    text = stringResource(R.string.transfer_scan_button),
                    onClick = {
                        // Open the scanner only once the camera permission is granted
                        if (ContextCompat.checkSelfPermission(
                                context,
                                "android.permission.CAMERA"
                            ) == 0
                        ) {
                            onGoToQrScannerClick()
                        } else {
                            // Without the permission, a tap only raises the system request and
                            // does not open the scanner in that same tap.
                            permissionLauncher.launch("android.permission.CAMERA")
                        }
                    }
                )
                Spacer(Modifier.height(30.dp))
            }
        }
    }
}
