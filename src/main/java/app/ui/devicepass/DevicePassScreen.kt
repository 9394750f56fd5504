/*
 * Draws a black, vertically scrolling screen with three numbered device sections, an image from
 * the optional bitmap and a bottom button, under a black top bar with a back icon. All input
 * arrives as parameters. deviceId appears only in the second section, and bitmap goes only to
 * DeviceImage. The two callbacks run only when the back icon or the bottom ActionButton is
 * clicked. Fixed, argument-free pieces come from the ScreenComposables lambdas, while anything
 * that needs deviceId is built inline here. The only state kept is the remembered scroll position.
 */
package app.ui.devicepass

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import no.syrorix.visitoslo.oslopass.android.R
import app.ui.components.ActionButton
import app.ui.components.DeviceImage
import app.ui.components.DeviceSection

/**
 * The opt-in is required because TopAppBar and TopAppBarDefaults.topAppBarColors are experimental
 * Material 3 APIs. bitmap may be null and is handed to DeviceImage unchanged. No parameter is
 * checked or transformed before use.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DevicePassScreen(
    deviceId: String,
    bitmap: Bitmap?,
    onGoToMyPassesClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // Scaffold reports the top bar's height through contentPadding. The Box applies that padding
    // before its background, so the black fill covers only the area below the bar. The bar paints
    // its own black container, so together they cover the screen. For example, a 64dp bar gives a
    // 64dp top padding, and the Box's content starts 64dp down.
    Scaffold(
        topBar = {
            TopAppBar(
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Black),
                navigationIcon = {
                    IconButton(onClick = onBackClick, content = ScreenComposables.backButtonLambda)
                },
                title = ScreenComposables.emptyLambda
            )
        },
        content = { contentPadding ->
            Box(modifier = Modifier.padding(contentPadding).background(Color.Black).fillMaxSize()) {
                // Children stack top-down in this order: the 40sp heading in title_font, then
                // section 1, then the image fixed at 300dp wide, then section 2, section 3 and the
                // button. The spacers between them are 16, 10, 10, 24 and 16dp, which is 76dp of
                // gaps before the button, and a 30dp spacer follows it. verticalScroll comes after
                // fillMaxSize, so content taller than the Box scrolls instead of being cut off.
                // Section 2's subtitle is written inline because it reads deviceId. Section 3
                // passes no subtitle. The button colours are built here because colorResource only
                // works inside a composition.
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                    content = {
                        Text(
                            text = stringResource(R.string.retrieve_device_pass_message),
                            color = Color.White,
                            fontSize = 40.sp,
                            fontFamily = FontFamily(Font(R.font.title_font)),
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        DeviceSection(
                            modifier = Modifier.padding(horizontal = 1.dp),
                            labelContent = ScreenComposables.deviceOneLambda,
                            titleText = ScreenComposables.titleLambda,
                            subTitleText = ScreenComposables.subtitleLambda,
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        DeviceImage(
                            modifier = Modifier.width(300.dp),
                            bitmap = bitmap,
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        DeviceSection(
                            labelContent = ScreenComposables.deviceTwoLambda,
                            titleText = ScreenComposables.titleTwoLambda,
                            subTitleText = {
                                Text(
                                    text = deviceId,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = Color.White,
                                    fontSize = 18.sp,
                                )
                                Text(
                                    text = stringResource(R.string.or_use_this_code),
                                    color = Color.White,
                                    fontSize = 16.sp,
                                )
                            },
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        DeviceSection(
                            labelContent = ScreenComposables.deviceThreeLambda,
                            titleText = ScreenComposables.footerLambda,
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        val buttonColors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.on_primary))
                        ActionButton(
                            titleText = stringResource(R.string.my_passes_label),
                            buttonColors = buttonColors,
                            textColor = Color.Black,
                            textFontSize = 30.dp,
                            onClickAction = onGoToMyPassesClick
                        )
                        Spacer(modifier = Modifier.height(30.dp))
                    }
                )
            }
        },
    )
}
