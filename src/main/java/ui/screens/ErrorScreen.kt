/*
 * Renders a full-screen failure state for a transfer: a top bar with a back action over a colored
 * background, a heading pinned to the top, and a white rounded card showing a fixed title, an
 * illustration, the caller's error message, a retry button and a cancel link. The composable keeps
 * no state of its own and hands all three user actions straight to the caller's callbacks, so
 * retry and navigation logic live wherever ErrorScreen is called.
 */
package ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.components.ScreenBackground
import no.syrorix.visitoslo.oslopass.android.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ErrorScreen(
    errorMessage: String,
    onRetryClick: () -> Unit,
    onCancelClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // The top bar and the ScreenBackground below both use transfer_failed_background, so the bar
    // merges with the page instead of standing out as a separate strip.
    Scaffold(
        topBar = {
            TopAppBar(
                title = ErrorScreenComposables.titleContent,
                navigationIcon = {
                    IconButton(
                        onClick = onBackClick,
                        content = ErrorScreenComposables.backButtonContent
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(R.color.transfer_failed_background)
                )
            )
        }
    ) { paddingValues ->
        ScreenBackground(
            Modifier.padding(paddingValues),
            colorResource(R.color.transfer_failed_background)
        ) {
            // Center alignment puts the card in the vertical middle of the padded area, while the
            // heading overrides it with its own TopCenter alignment. The card's modifier chain
            // applies padding before clip and background, so the white rounded area is inset 20dp
            // on each side; reversing that order would paint white out to the screen edges.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.transfer_heading),
                    modifier = Modifier.align(Alignment.TopCenter),
                    color = Color.White,
                    fontSize = 40.sp,
                    fontFamily = FontFamily(Font(R.font.title_font))
                )
                // White rounded card holding the error details and actions
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(Color.White),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The card's fixed gaps are 30dp before the title, image and message, 50dp
                    // before the retry button, and 30dp before and after the cancel link, so it
                    // always carries 200dp of spacing plus its content.
                    Spacer(Modifier.height(30.dp))
                    Text(
                        text = stringResource(R.string.transfer_failed_title),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.Black,
                        fontSize = 28.sp,
                        fontFamily = FontFamily(Font(R.font.title_font)),
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(30.dp))
                    // A null contentDescription makes accessibility services treat the
                    // illustration as decorative and skip it.
                    Image(
                        painter = painterResource(R.drawable.transfer_failed_image),
                        contentDescription = null
                    )
                    Spacer(Modifier.height(30.dp))
                    // The message is padded 16dp horizontally and center-aligned so long errors
                    // wrap inside the card; an empty string leaves the 30dp and 50dp spacers
                    // around it back to back.
                    Text(
                        text = errorMessage,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.body_font)),
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(50.dp))
                    // defaultMinSize keeps the button at least 225dp wide but lets a longer label
                    // widen it, while the height stays fixed at 46dp.
                    Button(
                        onClick = onRetryClick,
                        modifier = Modifier
                            .defaultMinSize(minWidth = 225.dp)
                            .height(46.dp),
                        shape = RoundedCornerShape(3.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.retry_button_color)
                        ),
                        content = ErrorScreenComposables.retryButtonContent
                    )
                    Spacer(Modifier.height(30.dp))
                    // Cancel is plain clickable text rather than a button, so its touch target is
                    // only the text's own bounds and it gets no button container or ripple shape.
                    Text(
                        text = stringResource(R.string.transfer_cancel),
                        modifier = Modifier.clickable { onCancelClick() },
                        color = colorResource(R.color.cancel_text_color),
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(R.font.button_font))
                    )
                    Spacer(Modifier.height(30.dp))
                }
            }
        }
    }
}
