package app.ui.dialog2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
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
import app.ui.theme.AccentColor
import app.ui.theme.HintColor
import app.ui.theme.PanelColor
import java.util.Locale

// Dialog with a header image, title, message, two buttons in a row, a bottom panel acting as a
// third button and a close icon in the top end corner.
@Composable
fun ThreeButtonDialog(
    dismiss: () -> Unit,
    button1Click: () -> Unit,
    button2Click: () -> Unit,
    button3Click: () -> Unit
) {
    // Survives recomposition but resets only when this call leaves composition, so once hidden it
    // stays hidden even if the caller keeps calling ThreeButtonDialog.
    val visible = remember { mutableStateOf(true) }
    if (visible.value) {
        // Children of this Box stack, so the close icon, declared last, draws over the content
        // column and takes touches at the top end corner first.
        Box(modifier = Modifier.background(Color.White, RoundedCornerShape(8.dp))) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(vertical = 40.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            // Both spacers take half of the width left after the 60dp image, which
                            // centres it. For example, a 300dp row gives each spacer 120dp.
                            Spacer(modifier = Modifier.weight(0.5f, true).fillMaxWidth())
                            Image(
                                painter = painterResource(2131231202),
                                contentDescription = null,
                                modifier = Modifier.size(60.dp),
                                contentScale = ContentScale.Crop
                            )
                            Spacer(modifier = Modifier.weight(0.5f, true).fillMaxWidth())
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                        // Locale.ROOT keeps the uppercasing the same whatever the device language
                        // is.
                        Text(
                            text = stringResource(2131820643).uppercase(Locale.ROOT),
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 20.sp,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                        Text(
                            text = stringResource(2131820642),
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // This Row is only as wide as its two buttons and is centred by the parent
                    // column. The dark button2 comes first, at the start, and the accent button1
                    // at the end.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(2131820639),
                            modifier = Modifier
                                .composed {
                                    // click without ripple
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = button2Click
                                    )
                                }
                                .background(Color.Black, RoundedCornerShape(17.dp))
                                .padding(horizontal = 16.dp, vertical = 7.dp),
                            color = AccentColor,
                            fontSize = 14.sp
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringResource(2131820638),
                            modifier = Modifier
                                .composed {
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = button1Click
                                    )
                                }
                                .background(AccentColor, RoundedCornerShape(17.dp))
                                .padding(horizontal = 16.dp, vertical = 7.dp),
                            color = Color.Black,
                            fontSize = 14.sp
                        )
                    }
                }
                // Only the bottom corners are rounded, with the same 8dp radius as the outer
                // background, so the panel follows the dialog's lower edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(PanelColor, RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp))
                ) {
                    // Padding comes before clickable, so the 24dp border of the panel does not
                    // react. Only the area holding the two texts triggers button3Click.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(24.dp)
                            .composed {
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = button3Click
                                )
                            }
                    ) {
                        Text(
                            text = stringResource(2131820641),
                            modifier = Modifier.fillMaxWidth(),
                            color = HintColor,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        Text(
                            text = stringResource(2131820640),
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Black,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
            // close icon: hides the dialog and reports the dismissal
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .align(Alignment.TopEnd)
                    .composed {
                        // Padding comes before clickable, so the icon sits 20dp in from the top
                        // and end edges and only the 27dp icon itself is tappable.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The dialog hides itself before dismiss runs, so it disappears even
                            // if the caller does not remove it from composition.
                            visible.value = false
                            dismiss()
                        }
                    }
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(2131230993),
                    contentDescription = null,
                    modifier = Modifier.size(27.dp),
                    colorFilter = ColorFilter.tint(Color.Black)
                )
            }
        }
    }
}
