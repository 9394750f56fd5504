/*
 * Shows a centred title, a message and two actions on the shared coloured background; it navigates
 * nowhere itself, so the caller decides where each of the two lambdas leads.
 */
package ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import no.syrorix.visitoslo.oslopass.android.R
import ui.components.ActionButton
import ui.components.ScreenBackground

/** Tells that the pass was transferred; both actions leave the transfer. */
@Composable
fun SuccessScreen(onContinue: () -> Unit, onClose: () -> Unit) {
    ScreenBackground {
        // spacedBy with CenterVertically puts 24 dp between the items and centres the whole group
        // vertically rather than pinning it to the top.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.transfer_success_title), color = Color.White, fontSize = 32.sp)
            Text(stringResource(R.string.transfer_success_text), color = Color.White)
            // The filled button is the main way out and runs onContinue; the plain text button
            // below it runs onClose.
            ActionButton(text = stringResource(R.string.transfer_back_to_home), onClick = onContinue)
            TextButton(onClick = onClose) { Text(stringResource(R.string.transfer_close), color = Color.White) }
        }
    }
}
