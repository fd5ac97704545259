package app.ui.dialog2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.PrimaryTextColor

/**
 * The title and message are always the rate-us strings. Only the button action comes from the
 * caller.
 */
@Composable
fun OneButtonDialog(dismiss:()->Unit,
                    button1Click:()->Unit) {
    showConfirmDialog(dismiss = dismiss,
        titleRes = R.string.rate_us,
        textRes = R.string.rate_us_msg,
        button1Res = R.string.ok,
        button1Click = button1Click
    )

}
/**
 * Only the close icon hides this dialog. button1Click and button2Click call their handlers and
 * leave it showing unless the caller removes it.
 */
@Composable
fun TwoButtonDialog(dismiss:()->Unit,
                    button1Click:()->Unit,
                    button2Click:()->Unit) {

    // Once set to false nothing here sets it back to true, and remember keeps that value across
    // recompositions, so a closed dialog stays hidden while this call stays in the composition.
    val showBottomSheet = remember { mutableStateOf(true) }
    if(showBottomSheet.value) {
        // A Float corner size is in pixels, not dp, so the radius looks smaller on dense screens:
        // 8 px is about 3 dp at density 2.625.
        Box(
            modifier = Modifier
                .background(color = Color.White,
                    shape = RoundedCornerShape(8f.toFloat()))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(vertical = 40.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                        ) {
                            // The two spacers split the leftover width equally, which centres the
                            // 60dp icon in the row.
                            Spacer(
                                modifier = Modifier
                                    .weight(.5f)
                                    .fillMaxWidth()
                            )
                            Image(
                                painter = painterResource(R.drawable.dialog_icon),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(60.dp),
                                contentScale = ContentScale.Fit
                            )
                            Spacer(
                                modifier = Modifier
                                    .weight(.5f)
                                    .fillMaxWidth()
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    ) {
                        // Kotlin's uppercase() uses invariant casing rules, not the device locale.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = stringResource(id = R.string.what_s_new).uppercase(),
                            textAlign = TextAlign.Start,
                            fontSize = 20.sp,
                            style = MaterialTheme.typography.displayMedium
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    ) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = stringResource(id = R.string.installed_version),
                            textAlign = TextAlign.Start,
                            fontSize = 16.sp,
                            style = MaterialTheme.typography.displaySmall
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    // clickable comes first, so taps land anywhere on the black shape. background
                    // comes before padding, so the shape also covers the 16dp bottom padding.
                    Text(
                        modifier = Modifier
                            .clickable {
                                button1Click()
                            }
                            .background(color = Color.Black,
                                shape = RoundedCornerShape(17.toFloat()))
                            .padding(bottom = 16.dp)
                        ,
                        text = stringResource(id = R.string.lets_go),
                        color = PrimaryTextColor.buttonTextColor
                    )
                }
                // This Float form takes topStart and topEnd first, so only the top two corners are
                // rounded, by 8 px each.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = PrimaryTextColor.infoCardColor,
                            shape = RoundedCornerShape(8f.toFloat(), 8f.toFloat()))
                ) {
                    // padding comes before clickable, so only the area inside the 24dp inset
                    // responds to taps.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(24.dp)
                            .clickable {
                                button2Click()
                            }
                    ) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = stringResource(id = R.string.latest_app_info),
                            textAlign = TextAlign.Start,
                            fontSize = 12.sp,
                            color = PrimaryTextColor.infoTitleColor,
                            style = MaterialTheme.typography.displaySmall
                        )

                        Spacer(modifier = Modifier.height(24.dp))

                        Text(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = stringResource(id = R.string.latest_app_info_details),
                            textAlign = TextAlign.Start,
                            fontSize = 14.sp,
                            color = Color.Black,
                            style = MaterialTheme.typography.displaySmall
                        )
                    }
                }
            }
            // Close icon in the top-end corner of the dialog
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .align(Alignment.TopEnd)
                    .clickable {
                        // The local flag is cleared before dismiss() runs, so the dialog
                        // disappears even if the caller's dismiss leaves it in the composition.
                        showBottomSheet.value = false
                        dismiss()
                    }
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.verifed),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.Black),
                    modifier = Modifier
                        .size(27.dp)
                )
            }
        }
    }
}
