package app.ui.dialog2

import analytics.AnalyticsEvent
import components.PlayerIconButton
import app.radio.ui.AppThemeTokens

import android.content.Context
import android.os.Bundle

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

import kotlin.reflect.KClass
import kotlin.reflect.KType

@Composable
fun showConfirmDialog(
    dismiss: () -> Unit,
    titleRes: Int,
    messageRes: Int,
    buttonRes: Int,
    button1Click: () -> Unit,
    button2Res: Int? = null,
    button2Click: (() -> Unit)? = null
) {

    // Remembered state, so once a button or the close icon sets it false the dialog stays hidden
    // for as long as this call stays in composition. The callers' callbacks cannot bring it back.
    var showDialog by remember { mutableStateOf(true) }

    if ((showDialog)) {
        Box(Modifier.padding(20.dp)) {
            Box(Modifier.background(Color.LightGray)) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(Modifier.fillMaxWidth()) {
                        Row(Modifier.fillMaxWidth()) {
                            // Weights 0.5 : 1 : 0.5 give the image half the row, centred. A 300dp
                            // row splits into 75dp, 150dp and 75dp.
                            Spacer(Modifier.weight(0.5f).fillMaxWidth())
                            Image(
                                painter = painterResource(id = R.drawable.graphic_dialog),
                                contentDescription = null,
                                modifier = Modifier.weight(1f).fillMaxWidth(),
                                contentScale = ContentScale.FillWidth
                            )
                            Spacer(Modifier.weight(0.5f).fillMaxWidth())
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    ) {
                        // Kotlin's uppercase() ignores the device locale, so the title is
                        // upper-cased the same way in every language.
                        Text(
                            text = stringResource(titleRes).uppercase(),
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 26.sp,
                            textAlign = TextAlign.Center,
                            style = AppThemeTokens.current.title
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    ) {
                        Text(
                            text = stringResource(messageRes),
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                            style = AppThemeTokens.current.body
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                    // Each button hides the dialog before running its callback. A callback that
                    // throws still leaves the dialog closed.
                    PlayerIconButton(
                        resId = buttonRes,
                        onClick = {
                            showDialog = false
                            button1Click()
                        }
                    )

                    // The second button appears only when both its label and its handler are
                    // given. Passing just one of them shows nothing.
                    if (button2Res != null && button2Click != null) {
                        Spacer(Modifier.height(16.dp))
                        PlayerIconButton(button2Res, true) {
                            showDialog = false
                            button2Click()
                        }
                    }
                }
                // Close button in the top-end corner, clickable without a ripple
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(48.dp)
                        .composed {
                            // composed is needed because remember can only run inside composition.
                            // It gives each use of this modifier its own interaction source, and
                            // indication = null turns off the ripple.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Hidden first, then dismiss runs, matching the order the buttons
                                // use.
                                showDialog = false
                                dismiss()
                            }
                        },
                    colorFilter = ColorFilter.tint(Color.Gray)
                )
            }
        }
    }
}

/**
 * Only a class classifier is accepted. A type parameter, or a type with no class classifier,
 * throws IllegalArgumentException.
 */
fun KType.asKClass(): KClass<*> {
    return when (val typeClassifier = classifier) {
        is KClass<*> -> typeClassifier
        else -> throw IllegalArgumentException("Only KClass supported as classifier, got $typeClassifier")
    }
}

@Composable
fun showSearchBar (
    search: String
) {
    // ----------------- searchBar -------------------------------------
    Column(
        modifier = Modifier
            .padding(horizontal = 54.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.graphic_search),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 54.dp),
            contentScale = ContentScale.FillWidth
            )
        // The search text is the format argument of search_label.
        Text(
            text = stringResource(R.string.search_label, search),
            color = Color.Gray,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = AppThemeTokens.current.body
        )

    }
}


fun AnalyticsEvent.trackEvent(context: Context, vararg params: Pair<String, String>) {
    val bundle = Bundle().apply {
        // An empty params list gives an empty bundle. If a key repeats, the later pair overwrites
        // the earlier one.
        params.forEach { (key, value) -> putString(key, value) }
    }
    val name = eventName
    // addUserInfo runs before logEvent, so whatever it puts into the bundle is sent with this
    // event.
    if (logUserId) {
        val analytics = Firebase.analytics
        addUserInfo(context, bundle)
        analytics.logEvent(name, bundle)
    } else {
        Firebase.analytics.logEvent(name, bundle)
    }
}
