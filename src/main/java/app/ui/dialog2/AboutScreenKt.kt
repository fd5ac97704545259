/*
 * Gathers the app's top-level helpers: Compose screens and dialogs for the player, settings, about
 * and account flows, small formatters for dates, times and durations, analytics logging, and
 * parsers for IPv6 hosts, zip headers and JSON error messages. Most player composables read
 * MainViewModel state (nowPlayingMetadata, playbackState, the progress states) and redraw when it
 * changes. PlayPauseButton, playerProgress and StatusIconButton are reused inside BigPlayer and
 * BigPlayerSheet, and bottomSheetContent picks one of those two. The dialogs keep their own
 * visibility flag and report taps through the caller's lambdas, with showConfirmDialog backing
 * OneButtonDialog and BackHandlerContent. On the parsing side, normalizeHost relies on decodeIpv6,
 * both zip readers hand extra fields to readZipExtraFields, and buildTree links the
 * central-directory entries into a path tree.
 */
@file:JvmName("AboutScreenKt")

package app.ui.dialog2

import androidx.compose.runtime.asComposable

import u.*
import H.*
import E.*
import a5.*
import r7.*
import E6.b
import E.S2_2
import E.Y3_2
import E.a4_2
import E.b4_2
import app.analytics.AnalyticsEvent
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.BottomSheetState
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.MutableState
import app.ui2.BackHandler
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.f
import androidx.mediarouter.app.MediaRouteButton
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.screen.ScreenType
import app.connectivity.AlarmSnapshot
import app.connectivity.SessionState
import app.content.Zip64ExtraReader
import app.content.ZipEntry
import app.json.JsonDecodingException
import app.json.JsonEncodingException
import app.model.Account
import app.model.Author
import app.model.Link
import app.model.ContentType
import app.model.PodcastList
import app.model.ErrorResponseBody
import app.model.Podcast
import app.model.Program
import mappers.MediaMetadataMappers
import app.playback2.PersistentMediaCache
import app.radio.ui.AppThemeTokens
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.account.AccountDrawerContent
import app.ui.common.HorizontalSpace
import app.ui.common.HorizontalWeightSpacer
import app.ui.common.OnResumeEffect
import app.ui.common.PlayerCover
import app.ui.common.PlayerMenuButton
import app.ui.common.VerticalWeightSpacer
import app.ui.common.isPlaybackLive
import app.ui.components.BackgroundContainer
import app.ui.components.StationLabel
import app.ui.components.VerticalGap
import app.ui.components.tappable
import app.ui.dialog.DialogRenderer
import app.ui.dialog.followUpDialog
import app.ui.dialog.optionsDialog
import app.ui.schedule.AppDateLabels
import app.ui.theme.AccentColor
import app.ui.theme.AppColors
import app.ui.theme.ColorDefaults
import app.ui.theme.DividerColor
import app.ui.theme.HeadlineFont
import app.ui.theme.HintColor
import app.ui.theme.LabelFont
import app.ui.theme.OpenAccessColor
import app.ui.theme.PanelColor
import app.ui.theme.PatronColor
import app.ui.theme.PlayerBackground
import app.ui.util.MarqueeText
import app.ui.util.parseColor
import kotlinx.serialization.KSerializer
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import components.PlayerIconButton
import java.io.IOException
import java.io.InputStream
import java.net.IDN
import java.net.InetAddress
import java.net.Socket
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import json.JsonLexer
import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import model.SearchableItem
import okio.BufferedSource
import okio.Path
import okio.Path.Companion.toPath
import okio.BufferedSink
import okio.buffer
import okio.Sink
import okio.Source
import pl.mirilix.composable.ui.account.remove.RemoveViewModel
import pl.mirilix.composable.ui.main.AccountViewModel
import pl.mirilix.composable.ui.player.BigPlayerViewModel
import app.main.ui.BigPlayerCollectLambda
import pl.mirilix.player.R
import pl.mirilix.player.viewmodels.MainViewModel
import pl.mirilix.player.viewmodels.OneTimeScheduleWorker
import theme.PlaceholderColor
import theme.PrimaryTextColor
import uistate.UiState
import result.LoadStatus
import util.parseHexDigit

/**
 * Text field for secrets whose characters stay masked until the trailing eye button is tapped. The
 * placeholder comes from labelRes and the colors from defaultPlayerColors, which gives it the same
 * look as TextInputField.
 */
@Composable
fun PasswordField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    labelRes: Int,
    textColor: Color = ColorDefaults.PrimaryTextColor,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions()
) {
    // rememberSaveable keeps the shown or hidden choice across configuration changes, so rotating
    // the screen does not mask a revealed password again. The field starts hidden.
    var visible by rememberSaveable { mutableStateOf(false) }

    // The Box stacks the toggle button over the right end of the field. The button is drawn after
    // the TextField, so it sits on top and receives the taps.
    Box {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth(),
            textStyle = LocalTextStyle.current.copy(fontSize = 14.sp, textAlign = TextAlign.Center),
            placeholder = {
                Text(text = stringResource(id = labelRes), color = textColor)
            },
            visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = defaultPlayerColors()
        )

        // The icon and its spoken description name the action a tap performs: while the text is
        // visible the button offers to hide it, and while it is hidden it offers to show it.
        val image = if (visible) R.drawable.ic_visibility else R.drawable.ic_visibility_off
        val description = if (visible) "Hide password" else "Show password"

        // Toggling flips visible, and the TextField is then composed again with or without
        // PasswordVisualTransformation. The string passed to onValueChange is the plain text
        // either way, because masking only affects how the text is drawn.
        IconButton(
            onClick = { visible = !visible },
            modifier = Modifier.align(Alignment.CenterEnd)
        ) {
            Icon(painter = painterResource(id = image), contentDescription = description)
        }
    }
}

/**
 * Turns a host into a canonical form. IPv6 literals, with or without brackets, are parsed by
 * decodeIpv6 and rewritten as compressed lowercase hex. Everything else goes through IDN.toASCII
 * and is lowercased. Returns null when the input cannot be parsed, is empty after conversion, or
 * contains a forbidden character.
 */
fun String.normalizeHost(): String? {
    // Any colon sends the input down the IPv6 path. A plain IPv4 address or domain name never
    // contains one.
    if (':' in this) {
        // Address is an IPv6 address.
        val inetAddress = (if (startsWith("[") && endsWith("]")) {
            // Brackets are stripped by decoding only the characters between them, so [::1] and ::1
            // give the same result.
            decodeIpv6(1, length - 1, this)
        } else {
            decodeIpv6(0, length, this)
        }) ?: return null

        val address = inetAddress.address
        // A 16-byte result is formatted here. InetAddress.getByAddress returns a 4-byte
        // Inet4Address for IPv4-mapped input, and that case falls through to hostAddress below.
        if (address.size == 16) {
            val builder = StringBuilder()
            var i = 0
            // longestLength counts bytes, two per group. longestI stays -1 when no run of at least
            // two zero groups exists, and then nothing is compressed.
            var longestLength = 0
            var longestI = -1

            // Find the longest run of zero groups; it is written as "::".
            while (i < address.size) {
                var currentLength = 0
                var j = i

                // j moves through whole two-byte groups. Because i always starts at an even index,
                // j+1 stays below 16.
                while (j < 16 && address[j].toInt() == 0 && address[j + 1].toInt() == 0) {
                    currentLength += 2
                    j += 2
                }

                // A single zero group is never compressed, because a run needs 4 bytes. On ties
                // the first run wins, since the test is strictly greater. Example: the groups
                // 1:0:0:2:0:0:0:3 pick the three-group run at byte 8, and the output is
                // 1:0:0:2::3.
                if (currentLength > longestLength && currentLength >= 4) {
                    longestI = i
                    longestLength = currentLength
                }

                // Skips past the nonzero group that ended the run, or past the current group when
                // there was no run.
                i = j + 2
            }

            i = 0
            while (i < address.size) {
                // The compressed run adds one colon here, and the separator written before the
                // next group adds the second, which together make ::. Example: all sixteen zero
                // bytes print as just ::.
                if (i == longestI) {
                    builder.append(':')
                    i += longestLength
                    // When the run reaches the end, no group follows to supply the second colon,
                    // so it is added here. Example: 1 followed by seven zero groups prints as 1::.
                    if (i == 16) {
                        builder.append(':')
                    }
                } else {
                    if (i > 0) {
                        builder.append(':')
                    }

                    // Joins two bytes into one 16-bit group. Each byte is masked with 255 to undo
                    // sign extension. toHexString drops leading zeros, so 0x0db8 prints as db8.
                    val group = address[i].toInt() and 255 shl 8 or (address[i + 1].toInt() and 255)
                    builder.append(Integer.toHexString(group))
                    i += 2
                }
            }

            return builder.toString()
        } else if (address.size != 4) {
            throw AssertionError("Invalid IPv6 address: '$this'")
        }

        // Reached for IPv4-mapped addresses: the dotted decimal form is returned instead of hex
        // groups.
        return inetAddress.hostAddress
    }

    // IDN.toASCII throws IllegalArgumentException for labels it cannot convert, and the catch
    // below turns that into null.
    return try {
        // The address is either an IDN, or an IPv4 address.
        IDN.toASCII(this).lowercase(Locale.US).apply {
            // The return statements inside apply leave normalizeHost itself, not just the lambda.
            if (isEmpty()) return null

            // Rejects control characters, DEL and anything non-ASCII (code 0x7F or higher). It
            // also rejects space, #, %, /, :, ?, @, square brackets and backslash, which would
            // otherwise split or escape a URL authority.
            if (any { it <= '\u001F' || it >= '\u007F' || " #%/:?@[\\]".indexOf(it) != -1 }) {
                return null
            }
        }
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Header row with a logo and a caption. Tapping anywhere on the row opens the URL stored in the
 * website_url string resource through the platform UriHandler.
 */
@Composable
fun EmptyPlaceholder() {
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .background(ColorDefaults.HeaderBackground)
            .clickable { uriHandler.openUri(context.getString(R.string.website_url)) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.icon_pl), contentDescription = null,
            modifier = Modifier
                .height(32.dp)
                .width(64.dp), contentScale = ContentScale.Fit
        )

        // weight(1f) lets the caption take all the width left over after the fixed 64 dp image.
        Text(
            text = stringResource(id = R.string.radiowebary_header),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .weight(1f),
            color = ColorDefaults.HeaderText,
            fontSize = 14.sp,
            style = MaterialTheme.typography.body1,
        )
    }
}

/**
 * A single shared empty serializer array, so callers that need no elements do not allocate a new
 * one.
 */
@JvmField
val emptyChips: Array<KSerializer<*>> = arrayOf()

/**
 * Formats epoch milliseconds with the given SimpleDateFormat pattern in the default locale and
 * time zone. A null time gives an empty string. A new formatter is built on every call, so no
 * SimpleDateFormat state is shared between threads.
 */
fun formatDate(format: String, millis: Long?): String {
    if (millis == null) {
        return ""
    }

    val date = Date(millis)
    val formatter = SimpleDateFormat(format)
    return formatter.format(date)
}

/**
 * Play or pause control for one item. It shows a spinner while that item's service is loading.
 * Otherwise it picks the icon and spoken label from the player state when the item is the current
 * stream. A tap is routed to the most specific playItem overload the caller provided.
 */
@Composable
@JvmName("PlayPauseButton")
fun PlayPauseButton(
    modifier: Modifier = Modifier,
    iconSize: Int = 40,
    buttonSize: Int = iconSize,
    playerVM: MainViewModel,
    station: Podcast?,
    episode: PodcastList? = null,
    recording: Program? = null,
    author: Author? = null,
    colors: Color? = null,
    visible: Boolean = true,
    enabled: Boolean = false,
    playIcon: Int = R.drawable.ic_play,
    playingIcon: Int = R.drawable.ic_playing_animated,
    pauseIcon: Int = R.drawable.ic_pause,
    onClick: (() -> Unit)? = null
) {
    val context = LocalContext.current
    val playbackState = playerVM.playbackState
    val metadata = playerVM.nowPlayingMetadata
    // The media id the player reports as now playing is compared, as text, with this station's id.
    // With a null station the right-hand side is the text null.
    val isCurrentStream = metadata.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == station?.id.toString()
    val isCurrentStreamPlaying = if (isCurrentStream) {
        metadata.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == "1"
    } else {
        false
    }

    val isCurrentState = station?.id.toString() == "1"
    val currentTrackState = playerVM.currentTrackStateRef
    val currentService = currentTrackState.value?.service
    val loading = playerVM.uiState.value.isLoading

    // The spinner replaces the icon while the view model reports loading for the same service id
    // as this station. When both ids are null they also count as equal.
    if (loading && currentService?.id == station?.id) {
        CircularProgressIndicator(
            modifier = Modifier.size(buttonSize.dp),
            color = colors ?: Color.White
        )
    } else {
        // itemModifier starts from the caller's modifier sized to iconSize. buttonSize only sizes
        // the spinner.
        var itemModifier = modifier.size(iconSize.dp)
        // With visible false the icon is still drawn, but it takes no taps.
        if (visible) {
            itemModifier = itemModifier.composed {
                val clickContext = LocalContext.current
                // The handlers are tried in a fixed order and the first one present wins: onClick,
                // then recording, author, episode and finally the plain station. With none of
                // these and a null station, a tap does nothing.
                Modifier.clickable {
                    if (onClick != null) {
                        onClick()
                        return@clickable
                    }

                    if (recording != null) {
                        MainViewModel.playItem(playerVM, station, program = recording)
                        return@clickable
                    }

                    if (author != null) {
                        MainViewModel.playItem(playerVM, station, author = author)
                        return@clickable
                    }

                    if (episode != null) {
                        MainViewModel.playItem(playerVM, station, podcastList = episode)
                        return@clickable
                    }

                    if (station != null) {
                        MainViewModel.playItem(playerVM, station)
                    }
                }
            }
        }

        // Icon choice for the current stream. Buffering shows the pause icon, playing shows the
        // playing icon, and every other state, including no state yet, shows the play icon. Items
        // that are not the current stream always show play.
        val icon = if (isCurrentStream) {
            val state = playbackState.value

            if (state == null) {
                ImageVector.vectorResource(id = playIcon)
            } else {
                if (state.state == PlaybackStateCompat.STATE_BUFFERING) {
                    ImageVector.vectorResource(id = pauseIcon)
                } else if (state.state != PlaybackStateCompat.STATE_BUFFERING && state.state != PlaybackStateCompat.STATE_PLAYING) {
                    if ((state.actions and PlaybackStateCompat.ACTION_PLAY) != 0L ||
                        (state.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L && state.state == PlaybackStateCompat.STATE_PAUSED
                    ) {
                        ImageVector.vectorResource(id = playIcon)
                    } else {
                        ImageVector.vectorResource(id = playIcon)
                    }
                } else {
                    ImageVector.vectorResource(id = playingIcon)
                }
            }
        } else {
            ImageVector.vectorResource(id = playIcon)
        }

        // The spoken label follows the icon: buffering reads as play, playing reads as pause, and
        // the remaining cases fall back to getToggleLabel.
        val contentDescription = if (isCurrentStream) {
            val state = playbackState.value

            if (state == null) {
                getToggleLabel(enabled = isCurrentStreamPlaying)
            } else {
                if (state.state == PlaybackStateCompat.STATE_BUFFERING) {
                    stringResource(id = R.string.a11y_play)
                } else if (state.state != PlaybackStateCompat.STATE_BUFFERING && state.state != PlaybackStateCompat.STATE_PLAYING) {
                    getToggleLabel(enabled = isCurrentStreamPlaying)
                } else {
                    stringResource(id = R.string.a11y_pause)
                }
            }
        } else getToggleLabel(enabled = isCurrentState)

        // Without colors the tint is Unspecified, so the vector is drawn in its own colors.
        val iconColor = colors ?: Color.Unspecified
        Icon(imageVector = icon, contentDescription = contentDescription, modifier = itemModifier, tint = iconColor)
    }
}

/**
 * Formats epoch milliseconds as a 24-hour HH:mm time in the default time zone, so 13:05 local time
 * prints as 13:05 and not 1:05. A null time gives an empty string.
 */
fun formatTime(millis: Long?): String {
    if (millis == null) {
        return ""
    }

    val date = Date(millis)
    val formatter = SimpleDateFormat("HH:mm")
    return formatter.format(date)
}

/**
 * Fills a row with a two-part bar. The played share is drawn in progressColor and the rest in a
 * track color: light grey, or the inverted track color when inverted is true.
 */
@Composable
@JvmName("drawProgressBar")
fun drawProgressBar(
    progress: Float,
    progressColor: Color,
    inverted: Boolean
) {
    Row(modifier = Modifier.fillMaxSize()) {
        // Row weights must be positive, so the split is drawn only strictly between 0 and 1.
        // Example: progress 0.25 gives widths in the ratio 0.25 to 0.75. At the two ends a single
        // full-width box is drawn instead.
        if (progress > 0f && progress < 1f) {
            Box(
                modifier = Modifier
                    .weight(progress, true)
                    .fillMaxHeight()
                    .background(progressColor, RectangleShape)
            )

            Box(
                modifier = Modifier
                    .weight(1f - progress, true)
                    .fillMaxHeight()
                    .background(
                        if (inverted) PrimaryTextColor.invertedTrack else Color.LightGray,
                        RectangleShape
                    )
            )
        } else if (progress >= 1f) {
            // Any value of 1 or more, including an overshoot such as 1.2, draws a fully played
            // bar.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(progressColor, RectangleShape)
            )

        } else {

            // Zero, negative values and NaN all end up here and draw an empty track, because NaN
            // fails both comparisons above.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        if (inverted) PrimaryTextColor.invertedTrack else Color.LightGray,
                        RectangleShape
                    )
            )
        }
    }
}

/**
 * Adds the stored user id under user_id when one is saved. It reads the auth0 preferences file in
 * private mode (0). A missing or empty id leaves the bundle unchanged.
 */
fun Bundle.addUserIdToBundle(context: Context) {
    val userId =
        context.getSharedPreferences("auth0", 0).getString("userId", "")
            ?: ""
    if (userId.isNotEmpty()) {
        this.putString("user_id", userId)
    }
}

/**
 * Thin 2 dp progress strip for one podcast. It shows the live playback progress when that podcast
 * is playing, and the saved position from PersistentMediaCache otherwise.
 */
@Composable
@JvmName("playerProgress")
fun playerProgress(
    modifier: Modifier = Modifier,
    playerVM: MainViewModel,
    podcast: Podcast?,
    progressColor: Color = PrimaryTextColor.accent,
    inverted: Boolean = false
) {
    val context = LocalContext.current
    val nowPlayingMetadata = playerVM.nowPlayingMetadata
    val progressState = playerVM.playbackProgressStateRef.value

    // The live progress is used only when three ids agree: the now-playing item, the item the
    // progress state belongs to, and this podcast. Otherwise the progress state may still describe
    // a different item.
    val currentlyPlaying =
        nowPlayingMetadata.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == progressState.metadata?.getString(
            MediaMetadataCompat.METADATA_KEY_MEDIA_ID
        ) && nowPlayingMetadata.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == podcast?.id.toString()

    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
        ) {
            if (currentlyPlaying) {
                // progress is null before the first report, and that is drawn as an empty bar.
                drawProgressBar(
                    progressState.progress ?: 0f,
                    progressColor,
                    inverted
                )
            } else {
                // Items that are not playing show their saved position from PersistentMediaCache,
                // looked up by the podcast id as text.
                val cache = PersistentMediaCache(context)
                // cached position is in milliseconds, duration in seconds
                val progress = podcast?.duration?.let { duration ->
                    val position =
                        cache.getCachedValue(podcast.id.toString())
                    position?.let {
                        // Example: a cached position of 90000 ms in a 300 s episode gives 90000 /
                        // 300000 = 0.3. A missing duration or missing cached position draws an
                        // empty bar.
                        it / (duration.toFloat() * 1000)
                    } ?: 0f
                } ?: 0f
                drawProgressBar(progress, progressColor, inverted)
            }
        }
    }
}

/**
 * Full-width row holding the app-version accessibility text in the accent color. The whole padded
 * area calls unit on tap, not just the text.
 */
@Composable
fun clickableLabel(unit: () -> Unit) {
    val description = stringResource(id = R.string.a11y_about_app_version)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 22.dp, horizontal = 30.dp)
            .clickable { unit() },
        horizontalAlignment = Alignment.Start,
    ) {
        Material3Text(
            text = description,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = PrimaryTextColor.accent,
            fontSize = 14.sp,
            style = Material3Theme.typography.bodyMedium
        )
    }
}

/**
 * Screen for removing the account. RemoveViewModel comes from Hilt for the current
 * ViewModelStoreOwner. It is handed, together with its read-only confirmation text, the focus
 * manager, the context and both callbacks, to the drawer content run below.
 */
@Composable
fun removeScreen(
    back: () -> Unit,
    remove: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    val viewModel = hiltViewModel<RemoveViewModel>()
    val enpointInterface = viewModel.confirmationTextReadOnly

    BackgroundContainer(
        modifier = Modifier
            .background(PrimaryTextColor.removeBackground, RectangleShape)
    ) {
        // AccountDrawerContent (variant 0) is the column's content lambda: it is run here.
        (AccountDrawerContent(
            back,
            enpointInterface,
            focusManager,
            viewModel,
            remove,
            context
        ).asComposable<Function3<Any?, Any?, Any?, Any?>>()).invoke(this, currentComposer, 0)
    }

}

// Single-line text field with a hint while it is empty, a clear button once it
// holds non-blank text, and a divider line underneath.
@Composable
fun ClearableTextField(
    modifier: Modifier = Modifier,
    value: String,
    @StringRes labelResId: Int,
    onValueChange: (String) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)) {
                // BasicTextField draws no placeholder of its own, so the hint Text is stacked on
                // top of it inside the same Box.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                )
                // The hint appears only for an exactly empty value. A value made only of spaces
                // shows neither the hint nor the clear button.
                if (value.isEmpty()) Text(
                    stringResource(labelResId),
                    color = Color.Gray,
                    fontSize = 14.sp,
                    style = MaterialTheme.typography.h3,
                )
            }
            // isBlank, not isEmpty, decides between the static icon and the clear button, so
            // whitespace-only text cannot be cleared with the button. A tap on the clear button
            // sends an empty string, and the field shows it only once the caller passes that value
            // back in.
            if (value.isBlank())
                Image(
                    painter = painterResource(R.mipmap.ic_icon),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                )
            else
                Image(
                    painter = painterResource(R.drawable.ic_clear),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .composed { clickable { onValueChange("") } },
                    colorFilter = ColorFilter.tint(Color.Gray)
                )
        }
        // Divider 1 dp high, drawn 10 dp below the row.
        Box(
            Modifier
                .padding(top = 10.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(DividerColor))
    }
}

// Dialog with a header image, title, message, two buttons in a row, a bottom panel acting as a
// third button and a close icon in the top end corner.
@Composable
fun ThreeButtonDialog(
    dismiss: () -> Unit,
    button1Click: () -> Unit,
    button2Click: () -> Unit,
    button3Click: () -> Unit
) {
    // visible belongs to this call site. Only the close icon sets it to false, so the three
    // buttons leave hiding the dialog to the caller, who has to stop composing it.
    val visible = remember { mutableStateOf(true) }
    if (visible.value) {
        Box(modifier = Modifier.background(Color.White, RoundedCornerShape(8.dp))) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(vertical = 40.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Equal half-weight spacers on each side center the 60 dp image horizontally.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        Row(modifier = Modifier.fillMaxWidth()) {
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
                        Material3Text(
                            text = stringResource(2131820643).uppercase(Locale.ROOT),
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 20.sp,
                            textAlign = TextAlign.Center,
                            style = Material3Theme.typography.titleMedium
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                        Material3Text(
                            text = stringResource(2131820642),
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                            style = Material3Theme.typography.bodyMedium
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // Two pill-shaped actions side by side without a ripple. The first one shown
                    // runs button2Click and the second runs button1Click.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Material3Text(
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
                        Material3Text(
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
                // Bottom panel with only its lower corners rounded, matching the card. Its whole
                // padded area runs button3Click.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(PanelColor, RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp))
                ) {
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
                        Material3Text(
                            text = stringResource(2131820641),
                            modifier = Modifier.fillMaxWidth(),
                            color = HintColor,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            style = Material3Theme.typography.bodyMedium
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        Material3Text(
                            text = stringResource(2131820640),
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Black,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            style = Material3Theme.typography.bodyMedium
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
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The local visibility is cleared before dismiss runs, so the dialog
                            // disappears even if the caller keeps composing it.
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

/**
 * Rate-us prompt built on showConfirmDialog with a single OK button. Both that button and the
 * close icon hide the dialog before calling back.
 */
@Composable
fun OneButtonDialog(dismiss:()->Unit,
                    button1Click:()->Unit) {
    showConfirmDialog(dismiss = dismiss,
        titleRes = R.string.rate_us,
        messageRes = R.string.rate_us_msg,
        buttonRes = R.string.ok,
        button1Click = button1Click
    )

}
/**
 * What's-new card. The lets_go text runs button1Click, the info panel at the bottom runs
 * button2Click, and the corner icon hides the card and calls dismiss. Only the corner icon changes
 * showBottomSheet.
 */
@Composable
fun TwoButtonDialog(dismiss:()->Unit,
                    button1Click:()->Unit,
                    button2Click:()->Unit) {

    val showBottomSheet = remember { mutableStateOf(true) }
    if(showBottomSheet.value) {
        // RoundedCornerShape given a Float measures in pixels, not dp, so these corners are 8 px.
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
                        Material3Text(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = stringResource(id = R.string.what_s_new).uppercase(),
                            textAlign = TextAlign.Start,
                            fontSize = 20.sp,
                            style = Material3Theme.typography.displayMedium
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    ) {
                        Material3Text(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = stringResource(id = R.string.installed_version),
                            textAlign = TextAlign.Start,
                            fontSize = 16.sp,
                            style = Material3Theme.typography.displaySmall
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    // This text has a clickable with the default ripple. Its background is a shape
                    // rounded by 17 px, and the padding, applied inside the background, sits only
                    // below the text.
                    Material3Text(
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
                // RoundedCornerShape with two floats sets only the top-start and top-end corners,
                // in pixels, and leaves the bottom corners square.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = PrimaryTextColor.infoCardColor,
                            shape = RoundedCornerShape(8f.toFloat(), 8f.toFloat()))
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(24.dp)
                            .clickable {
                                button2Click()
                            }
                    ) {
                        Material3Text(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = stringResource(id = R.string.latest_app_info),
                            textAlign = TextAlign.Start,
                            fontSize = 12.sp,
                            color = PrimaryTextColor.infoTitleColor,
                            style = Material3Theme.typography.displaySmall
                        )

                        Spacer(modifier = Modifier.height(24.dp))

                        Material3Text(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = stringResource(id = R.string.latest_app_info_details),
                            textAlign = TextAlign.Start,
                            fontSize = 14.sp,
                            color = Color.Black,
                            style = Material3Theme.typography.displaySmall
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
                        // Hides the card locally before reporting the dismissal.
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

/**
 * Shared empty descriptor array returned by asArray for null or empty lists, so those calls
 * allocate nothing.
 */
@JvmField
internal val EMPTY_ITEMS: Array<SerialDescriptor> = arrayOf()

/**
 * Chooses what to draw from a UiState. Data wins even when loading is also set. Next comes a
 * centered spinner while loading, and otherwise errorContent. The payload is passed to success as
 * Any, so the caller has to cast it.
 */
@Composable
fun StateContent(
    state: State<UiState>,
    showLoadingIconButton: Boolean = true,
    success: @Composable (Any) -> Unit,
    errorContent: (@Composable () -> Unit)? = null
) {
    val uiState = state.value
    val payload = uiState.data
    if (payload != null) {
        success(payload)
    } else {
        if (uiState.isLoading) {
            // With showLoadingIconButton false, nothing at all is drawn while loading.
            if (showLoadingIconButton) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        } else {
            // An error state with no errorContent also draws nothing.
            if (errorContent != null) {
                errorContent()
            }
        }
    }
}

/**
 * Same precedence as StateContent, but the error case shows a centered refresh icon that runs
 * reconnect.
 */
@Composable
fun RefreshableScreen(
    modifier: Modifier = Modifier,
    state: UiState,
    onRefresh: () -> Unit,
    reconnect: () -> Unit,
    content: @Composable () -> Unit
) {
    Box {
        // While this is composed, the back handler registered here runs onRefresh.
        BackHandler {
            onRefresh()
        }

        Box(modifier = modifier.fillMaxSize()) {
            when {
                state.data != null -> {
                    content()
                }
                state.isLoading -> {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
                else -> {
                    IconButton(onClick = reconnect, modifier = Modifier.align(Alignment.Center)) {
                        Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
                    }
                }
            }
        }
    }
}

/**
 * Single-line, centered text field with the same text style and colors as PasswordField, but it
 * never masks its text. The caller owns the value and must feed each change back in through
 * onValueChange.
 */
@Composable
@JvmName("TextInputField")
internal fun TextInputField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholderRes: Int,
    placeholderColor: Color = PlaceholderColor,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
) {
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        textStyle = LocalTextStyle.current.copy(fontSize = 14.sp, textAlign = TextAlign.Center),
        placeholder = {
            Text(text = stringResource(id = placeholderRes), color = placeholderColor)
        },
        visualTransformation = VisualTransformation.None,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        colors = defaultPlayerColors()
    )
}

/** TextInputField after the search sign. */
@Composable
@JvmName("SearchInputField")
internal fun SearchInputField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholderRes: Int,
    placeholderColor: Color = PlaceholderColor,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
) {
    // The field takes weight(1f), so it fills whatever width the fixed search icon leaves.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Search, contentDescription = null)
        TextInputField(Modifier.weight(1f), value, onValueChange, placeholderRes, placeholderColor, keyboardOptions, keyboardActions)
    }
}

/**
 * Radio icon with an optional caption about the current session. A tap on the icon, shown without
 * a ripple, calls showDialogClick.
 */
@Composable
fun StatusIconButton(
    viewModel: MainViewModel,
    showDialogClick: () -> Unit,
    tintColor: Color = Color.White
) {
    val to = viewModel.sessionState.value
    val timerText = viewModel.sleepTimerLabel.value

    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(id = R.drawable.ic_radio),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = showDialogClick
                    )
                },
            colorFilter = ColorFilter.tint(tintColor)
        )

        // No caption at all while no session is set.
        if (to != null) {
            val isStartTimedEvent = to.state == SessionState.STATE_END_PODCAST
            val isEndTimedEvent = to.state == SessionState.STATE_END_SCHEDULE
            // The remaining-time label gets a leading minus. Example: a label of 12:30 shows as
            // -12:30, and a missing label gives an empty caption.
            val stId = timerText?.let { "-$it" } ?: ""
            val text = when {
                // The two session states tested above show the automatic label instead of a
                // countdown.
                isStartTimedEvent || isEndTimedEvent -> stringResource(id = R.string.text_automatic)
                else -> stId
            }

            Text(
                text = text,
                color = tintColor,
                fontSize = 12.sp,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * Wraps this okio Source in a BufferedSource. Closing the wrapper also closes the source.
 */
fun Source.asSourceWrapper(): BufferedSource = buffer()

/**
 * Wraps this okio Sink in a BufferedSink. Buffered bytes reach the sink only on flush, emit or
 * close.
 */
fun Sink.asSinkWrapper(): BufferedSink = buffer()

/**
 * Links zip entries into a directory tree keyed by canonical path, starting from a root entry for
 * /. Every parent that the archive has no entry for is created, so each path can be reached from
 * /. Sorting first puts a listed directory before its children, so it is already in the map when
 * they look for it.
 */
fun buildTree(entries: ArrayList<ZipEntry>): LinkedHashMap<Path, ZipEntry> {
    val root = "/".toPath()
    val dirByPath = linkedMapOf(root to ZipEntry(root))

    val sortedTreeLines = entries.sortedBy { it.canonicalPath }
    for (treeLine in sortedTreeLines) {
        // put returns the previous entry for a duplicate path. The later entry replaces it in the
        // map but is not linked again, because its parent already lists that path.
        if (dirByPath.put(treeLine.canonicalPath, treeLine) == null) {
            var dir = treeLine
            // Walks upward. Example: /a/b/c.txt with nothing else listed creates /a/b and then /a,
            // each recording its child path, and stops at /, which is always present and gains /a
            // as a child.
            while (true) {
                val childPath = dir.canonicalPath
                // Only the root has no parent, which ends the walk.
                val dirParentPath = childPath.parent ?: break // Stop traversing.
                val maybeParent = dirByPath[dirParentPath]
                if (maybeParent != null) {
                    maybeParent.children.add(childPath)
                    break
                }
                // Create the missing parent directory and keep walking up.
                dir = ZipEntry(dirParentPath)
                dirByPath[dirParentPath] = dir
                dir.children.add(childPath)
            }
        }
    }
    return dirByPath
}

/**
 * Uses the cached name set when the descriptor provides one. Otherwise it builds a new HashSet
 * sized for elementsCount, in which duplicate names collapse to one.
 */
fun SerialDescriptor.getElementNamesSet(): Set<String> =
    if (this is CachedElementNames) elementNames
    else HashSet<String>(elementsCount).also {
        repeat(elementsCount) { index -> it.add(getElementName(index)) }
    }

/**
 * Null and empty lists both map to the shared EMPTY_ITEMS array, so callers must not write into
 * the result.
 */
fun List<SerialDescriptor>?.asArray(): Array<SerialDescriptor> =
    this?.takeIf { it.isNotEmpty() }?.toTypedArray() ?: EMPTY_ITEMS

/**
 * Formats a length in milliseconds as zero-padded HH:mm:ss, or as mm:ss when hoursVisible is false
 * and the hour part is zero. Example: 3725000 ms gives 01:02:05, and 125000 ms with hoursVisible
 * false gives 02:05.
 */
fun formatDuration(hoursVisible: Boolean, epochDuration: Long): String {
    val seconds = (epochDuration / 1000L) % 60L
    val secondsText = if (seconds < 10L) "0$seconds" else seconds.toString()
    val minutes = (epochDuration / (1000L * 60L)) % 60L
    val minutesText = if (minutes < 10L) "0$minutes" else minutes.toString()
    // Hours wrap at 24, so 25 hours prints as 01:00:00 and whole days are dropped.
    val hours = (epochDuration / (1000L * 60L * 60L)) % 24L
    val hoursText = if (hours < 10L) "0$hours" else hours.toString()
    return if (hoursVisible) {
        "$hoursText:$minutesText:$secondsText"
    } else {
        // Even with hoursVisible false, a nonzero hour part is still shown, so lengths of an hour
        // or more keep their hour digits.
        if (hours == 0L) "$minutesText:$secondsText"
        else "$hoursText:$minutesText:$secondsText"
    }
}

/**
 * Parses the IPv6 text between pos and limit into 16 bytes. It handles one :: compression and a
 * trailing embedded IPv4 part. Any syntax error returns null instead of throwing. Example: ::1
 * yields fifteen zero bytes followed by 1.
 */
fun decodeIpv6(pos: Int, limit: Int, input: String): InetAddress? {
    // Bytes are filled from the front as groups are read. The compressed gap is opened up only
    // after the loop.
    val address = ByteArray(16)
    var byteCount = 0
    var compressLength = -1 // Byte index of the "::" compression, or -1 if there is none.
    // groupOffset is the index where the group about to be read starts.
    var groupOffset = -1

    var yindex = pos
    while (yindex < limit) {
        if (byteCount == address.size) return null // Too many groups.

        // Checked before the single-colon case, so :: is never read as two separators.
        if (yindex + 2 <= limit && input.startsWith("::", startIndex = yindex)) {
            // The "::" compression can appear only once.
            if (compressLength != -1) return null
            byteCount += 2
            // compressLength is the byte count before the gap, including the two zero bytes just
            // added. Example: for 1::2 it is 4, and 2 ends up as the last group after the shift.
            compressLength = byteCount
            // Input ending in ::, such as 1::, leaves no group to read after the compression.
            if (yindex + 2 == limit) break // The "::" is the last thing in the input.
            groupOffset = yindex + 2
        } else {
            // After the first group, every further group must be preceded by a colon, or by a dot
            // that switches to IPv4 parsing. The very first group needs neither.
            if (byteCount != 0) {
                if (input.startsWith(":", startIndex = yindex)) {
                    yindex++
                } else if (input.startsWith(".", startIndex = yindex)) {
                    // The last group read is the first octet of an embedded IPv4 address.
                    val ipv4Start = byteCount - 2
                    var fgByteIndex = ipv4Start
                    // Parsing restarts at the start of the group just read. Its digits, first read
                    // as hex, are read again as the first decimal octet, and the four octets
                    // overwrite the two bytes from ipv4Start onward plus two more.
                    var fgLength = groupOffset
                    while (fgLength < limit) {
                        if (fgByteIndex == address.size) return null // Too many bytes.

                        if (fgByteIndex != ipv4Start) {
                            if (input[fgLength] != '.') return null // Expected a dot.
                            fgLength++
                        }

                        var decimalByte = 0
                        var digitEnd = fgLength
                        while (digitEnd < limit) {
                            val c = input[digitEnd]
                            if (c < '0' || c > '9') break
                            // Reject unnecessary leading '0's.
                            if (decimalByte == 0 && fgLength != digitEnd) return null
                            // Example: 025 is rejected at its second digit, 0 on its own is
                            // accepted, and 256 fails the range check.
                            decimalByte = decimalByte * 10 + c.code - '0'.code
                            if (decimalByte > 255) return null // Value is out of range.
                            digitEnd++
                        }
                        if (digitEnd - fgLength == 0) return null // No digits.

                        address[fgByteIndex] = decimalByte.toByte()
                        fgByteIndex++
                        fgLength = digitEnd
                    }
                    // The IPv4 address must fill exactly four bytes.
                    if (fgByteIndex != byteCount + 2) return null
                    // Counts the two extra bytes the IPv4 part added beyond the group it replaced.
                    // The inner loop has already consumed the input up to limit, so the outer loop
                    // stops here.
                    byteCount += 2
                    break
                } else {
                    return null // Expected a colon to separate groups.
                }
            }
            // For a separator, yindex has already moved past the colon, so the group starts right
            // after it.
            groupOffset = yindex
        }

        // Read a group of up to four hex digits.
        yindex = groupOffset
        var value = 0
        while (yindex < limit) {
            val hex = parseHexDigit(input[yindex])
            // Reading stops at the first non-hex character, which the next pass must accept as a
            // colon or a dot.
            if (hex == -1) break // Non-hex digit.
            value = (value shl 4) + hex
            yindex++
        }
        val groupLength = yindex - groupOffset
        // More than four hex digits cannot fit a 16-bit group. An empty group means two separators
        // with nothing between them, apart from the :: case handled above.
        if (groupLength == 0 || groupLength > 4) return null

        // Each group is stored high byte first. Example: db8 becomes 0x0d followed by 0xb8.
        address[byteCount++] = (value ushr 8 and 0xff).toByte()
        address[byteCount++] = (value and 0xff).toByte()
    }

    // Fewer than 16 bytes is valid only when a compression was seen.
    if (byteCount != address.size) {
        if (compressLength == -1) return null // Address didn't have compression or enough groups.
        // Shift the bytes after the compression to the end and zero-fill the gap.
        val tailLength = byteCount - compressLength
        // arraycopy handles overlapping ranges correctly. The fill then zeroes exactly the gap
        // between the head and the moved tail.
        System.arraycopy(address, compressLength, address, address.size - tailLength, tailLength)
        Arrays.fill(address, compressLength, address.size - byteCount + compressLength, 0.toByte())
    }

    // getByAddress with a raw byte array does no name lookup.
    return InetAddress.getByAddress(address)
}

/**
 * A blank search returns the list itself. Otherwise each item's title and subtitle are joined with
 * a space and tested with allTermsRequired set. If that finds nothing, the pass is repeated with
 * it cleared. The result is empty only when neither pass matches.
 */
fun filterBySearch(search: String, list: List<SearchableItem>): List<SearchableItem> {
    return if (search.isBlank()) {
        list
    } else {
        val filteredIgnoreCase = list.filter { item ->
            "${item.title} ${item.subtitle}".matchesSearchTerms(search, true)
        }
        filteredIgnoreCase.takeIf { it.isNotEmpty() } ?: run {
            list.filter { item ->
                "${item.title} ${item.subtitle}".matchesSearchTerms(search, false)
            }
        }
    }
}

/** Czy lista błędów zawiera błąd o kodzie 2301. */
fun ErrorResponseBody.hasErrorCode2301(): Boolean =
    errors?.any { it.code == 2301 } == true

/** Czy lista błędów zawiera błąd o kodzie 2003. */
fun ErrorResponseBody.hasErrorCode2003(): Boolean =
    errors?.any { it.code == 2003 } == true

/**
 * Odczytuje wersję z [PackageManager] z obsługą API 33+.
 */
fun getAppVersionInfo(context: Context): AppVersionInfo? = try {
    val pm = context.packageManager
    val packageName = context.packageName
    // From Android 13 (TIRAMISU) the overload taking the flags object from Api33Impl is used.
    // Older versions pass plain int flags of 0.
    val pi: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        pm.getPackageInfo(packageName, Api33Impl.packageInfoFlags())
    } else {
        @Suppress("DEPRECATION")
        pm.getPackageInfo(packageName, 0)
    }
    // versionName can be null. appVersionText covers that case with a fixed fallback text.
    val name = pi.versionName
    // Before Android 9 (P), the deprecated int versionCode is widened to Long.
    val code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        M0.a_2.b(pi)
    } else {
        @Suppress("DEPRECATION")
        pi.versionCode.toLong()
    }
    AppVersionInfo(name, code)
} catch (_: Exception) {
    // Any failure, including a missing package, gives null instead of an exception.
    null
}


/**
 * Ekran ustawień: pobrane podcasty, regulamin, polityka prywatności, biblioteki.
 *
 * @param regulation nawigacja do regulaminu
 * @param privacyPolicy nawigacja do polityki prywatności
 * @param libraries nawigacja do listy bibliotek
 * @param fetchedPodcasts nawigacja do pobranych podcastów
 * @param back powrót
 * @param user konto użytkownika lub `null`
 */
@Composable
fun settingsScreen(
    regulation: () -> Unit,
    privacyPolicy: () -> Unit,
    libraries: () -> Unit,
    fetchedPodcasts: () -> Unit,
    yourAccount: () -> Unit,
    login: () -> Unit,
    back: () -> Unit,
    user: Account?,
) {
    // Full-screen column: a header that acts as back, then the four navigation rows, then the
    // version text.
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Nagłówek (ikona i tytuł) działa jako przycisk powrotu.
        Column(
            modifier = Modifier
                .padding(horizontal = 30.dp, vertical = 22.dp)
                .composed {
                    // No ripple is shown, but the whole padded header, icon and title together,
                    // triggers back.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = back,
                    )
                },
        ) {
            Image(
                painter = painterResource(app.R.drawable.ic_back),
                contentDescription = stringResource(app.R.string.podcast_description),
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(Color.White),
            )
            Spacer(modifier = Modifier.height(30.dp))
            Text(
                text = stringResource(app.R.string.your_podcasts),
                color = Color.White,
                fontSize = 24.sp,
                style = MaterialTheme.typography.button,
            )
        }
        // The rows run in showUnitWithIcon's compiled form through SwitchLambda kind 1.
        app.radio.ui.SwitchLambda(fetchedPodcasts, app.R.string.fetched_podcasts, 0, 1).invoke(currentComposer, 0)
        // Each row gets its navigation lambda and title resource, and the rows appear in this
        // order.
        app.radio.ui.SwitchLambda(regulation, app.R.string.regulation, 0, 1).invoke(currentComposer, 0)
        app.radio.ui.SwitchLambda(privacyPolicy, app.R.string.privacy_policy, 0, 1).invoke(currentComposer, 0)
        app.radio.ui.SwitchLambda(libraries, app.R.string.libraries, 0, 1).invoke(currentComposer, 0)
        VerticalWeightSpacer()
        appVersionText()
    }
}

/** Formatuje datę jako Dzisiaj/Wczoraj/Jutro lub według wzorca dla innych dat. */
fun formatRelativeDate(date: Date, pattern: String): String {
    // Compares against today in the device time zone. Example: a date from one day ago, moved
    // forward by 86,400,000 ms (24 hours), falls on today and reads Wczoraj. A date one day ahead
    // reads Jutro. Other dates use the pattern in the default locale.
    return when {
        android.text.format.DateUtils.isToday(date.time) -> "Dzisiaj"
        android.text.format.DateUtils.isToday(date.time + 86_400_000) -> "Wczoraj"
        android.text.format.DateUtils.isToday(date.time - 86_400_000) -> "Jutro"
        else -> SimpleDateFormat(pattern).format(date)
    }
}

/** Wyświetla z dołu jako tekst wersję instalowanej aplikacji. */
@Composable
fun appVersionText() {
    val context = LocalContext.current
    // Reads the installed version on each composition. The fallback 2.0 is shown when it cannot be
    // read or has no name.
    val info = getAppVersionInfo(context)
    val displayVersion = info?.versionName ?: "2.0"
    Text(
        text = stringResource(id = app.R.string.app_version, displayVersion),
        modifier = Modifier.padding(horizontal = 30.dp, vertical = 22.dp),
        color = Color.White,
        fontSize = 14.sp,
        style = MaterialTheme.typography.h3,
    )
}

/** Konwertuje int na 0x... zapis hex. */
fun Int.toHexString(): String {
    // Base-16 text with a 0x prefix: 255 gives 0xff. A negative value keeps its minus sign after
    // the prefix, so -1 gives 0x-1.
    return "0x" + Integer.toString(this, 16)
}

/** Obsługuje wsteczny przycisk systemowy (Composable-friendly). */
@Composable
fun backHandler(
    enabled: Boolean = true,
    onBack: () -> Unit,
) {
    // rememberUpdatedState lets the callback created once below always call the latest onBack
    // without being rebuilt.
    val currentOnBack = rememberUpdatedState(onBack)
    // Created once for this call site. Its enabled flag is kept in step by the SideEffect below.
    val backCallback = remember {
        BackHandler(currentOnBack as MutableState<*>, enabled)
    }
    // SideEffect runs after every successful composition, so a new enabled value reaches the
    // callback only once it is committed.
    SideEffect {
        backCallback.isEnabled = enabled
    }
    // A host without an OnBackPressedDispatcherOwner is a setup error and fails at once.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        ?: throw IllegalStateException(
            "No OnBackPressedDispatcherOwner was provided via " +
                "LocalOnBackPressedDispatcherOwner",
        )
    val lifecycleOwner = LocalLifecycleOwner.current
    // Registers again whenever the lifecycle owner or dispatcher changes. Because the callback is
    // tied to the lifecycle, the dispatcher uses it only while that owner is at least started, and
    // onDispose removes it.
    DisposableEffect(lifecycleOwner, backDispatcher) {
        backDispatcher.addCallback(
            lifecycleOwner,
            backCallback,
        )
        onDispose { backCallback.remove() }
    }
}

/**
 * Zwraca etykietę przycisku zależną od [enabled].
 */
@Composable
fun getToggleLabel(enabled: Boolean): String {
    // true picks the favourite wording and false the not-favourite wording. PlayPauseButton uses
    // the result as spoken text.
    return if (enabled) stringResource(id = app.R.string.words_isfavourite)
    else stringResource(id = app.R.string.words_nofavourite)
}

/**
 * Zawartość arkusza dużego odtwarzacza wraz z jego dialogami.
 *
 * @param bottomSheetState stan arkusza
 * @param viewModel ViewModel aplikacji
 * @param hideBigPlayer ukrywa duży odtwarzacz
 * @param displayProgram wyświetla program
 * @param linkClick obsługa kliknięcia linku
 */
@Composable

fun bottomSheetContent(
    bottomSheetState: E.h0_2,
    viewModel: MainViewModel,
    hideBigPlayer: () -> Unit,
    displayProgram: (Program, Podcast) -> Unit,
    linkClick: (Link) -> Unit,
) {
    // showPlayer opens the options dialog, and showPlayerDialog opens the follow-up dialog reached
    // from it. Both flags live only as long as this composable.
    val showPlayer = remember { mutableStateOf(false) }
    val showPlayerDialog = remember { mutableStateOf(false) }
    // Remembered so the same lambda instance is passed down on every recomposition.
    val openPlayer = remember { { showPlayer.value = true } }
    Box {
        val md = viewModel.nowPlayingMetadata.value
        if (md != null) {
            // Live playback uses the sheet-style player with banners and links. Anything else uses
            // BigPlayer with program navigation.
            if (md.isPlaybackLive()) {
                BigPlayerSheet(
                    bottomSheetState = bottomSheetState,
                    viewModel = viewModel,
                    hideBigPlayer = hideBigPlayer,
                    showDialogClick = openPlayer,
                    linkClick = linkClick
                )
            } else {
                BigPlayer(
                    model = viewModel,
                    hideBigPlayer = hideBigPlayer,
                    displayProgram = displayProgram,
                    showDialogClick = openPlayer
                )
            }
        } else {
            // With no metadata there is nothing to show, so the sheet asks to be hidden. Keyed on
            // Unit, this runs once each time this branch enters composition.
            LaunchedEffect(Unit) { hideBigPlayer() }
        }
        if (showPlayer.value) {
            // Dismissing closes only the options dialog. Navigating from it opens the follow-up
            // dialog on top, while the options dialog stays open.
            DialogRenderer.optionsDialog(
                viewModel = viewModel,
                onDismissRequest = { showPlayer.value = false },
                onNavigateToProgram = {
                    showPlayerDialog.value = true
                }
            )
        }
        if (showPlayerDialog.value) {
            // Leaving the follow-up dialog closes both dialogs at once.
            DialogRenderer.followUpDialog(
                viewModel = viewModel,
                onNavigateToVersion = {
                    showPlayerDialog.value = false
                    showPlayer.value = false
                }
            )
        }
    }
}

/**
 * Parsuje datę `yyyy-MM-dd` i produkuje różne reprezentacje do wyświetlenia.
 *
 * @param context kontekst Android
 * @param dateString data w formacie `yyyy-MM-dd`
 * @return etykiety: skrót dnia, nazwa dnia, data `dd.MM` i data `dd.MM.yyyy`
 */
fun parseDateLabels(
    context: android.content.Context,
    dateString: String,
): AppDateLabels {
    // A parse failure or a null result leaves both date and calendar null, and then every label
    // below becomes an empty string.
    val parsed: Pair<Date?, Calendar?> = try {
        // SimpleDateFormat parses leniently by default, so an out-of-range day such as 32 rolls
        // over into the next month instead of failing.
        val parser = SimpleDateFormat("yyyy-MM-dd")
        val parsedDate = parser.parse(dateString)
        if (parsedDate != null) {
            val cal = Calendar.getInstance()
            cal.time = parsedDate
            Pair(parsedDate, cal)
        } else Pair(null, null)
    } catch (_: Exception) {
        Pair(null, null)
    }
    val (parsedDate, calendar) = parsed
    // The first element is the short uppercase form and the second is the full day name. Example:
    // a Monday gives PN. and Poniedziałek.
    val (dayName, dayNumber) = if (calendar != null) {
        when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> Pair("ND.", "Niedziela")
            Calendar.MONDAY -> Pair("PN.", "Poniedziałek")
            Calendar.TUESDAY -> Pair("WT.", "Wtorek")
            Calendar.WEDNESDAY -> Pair("ŚR.", "Środa")
            Calendar.THURSDAY -> Pair("CZ.", "Czwartek")
            Calendar.FRIDAY -> Pair("PT.", "Piątek")
            Calendar.SATURDAY -> Pair("SB.", "Sobota")
            else -> Pair("", "")
        }
    } else Pair("", "")

    val dateInSubHeader = if (parsedDate != null) {
        // Both date labels go through formatRelativeDate, so today, yesterday and tomorrow read as
        // words instead of numbers.
        formatRelativeDate(parsedDate, "dd.MM")
    } else ""
    val dateInDialog = if (parsedDate != null) {
        formatRelativeDate(parsedDate, "dd.MM.yyyy")
    } else ""

    return AppDateLabels(
        dayName,
        dayNumber,
        dateInSubHeader,
        dateInDialog,
    )
}

// Full-screen player sheet: header, artwork, metadata, seek controls and playback progress.
@Composable
fun BigPlayer(
    model: MainViewModel,
    hideBigPlayer: () -> Unit,
    displayProgram: (Program, Podcast) -> Unit,
    showDialogClick: () -> Unit,
) {
    val context = LocalContext.current
    val mediaMetadata = model.nowPlayingMetadata

    // Player for items that are not live. It is laid out top to bottom as header, artwork, title,
    // artist and presenter, seek row, device picker, slider and status row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.Primary, RectangleShape),
    ) {
        Box(modifier = Modifier) {
            // Screen height in dp sizes the artwork card to 40 percent of it. Example: on an 800
            // dp screen the card is 320 dp tall.
            val height = LocalConfiguration.current.screenHeightDp.toFloat()
            Column(
                modifier = Modifier
                    .background(AppColors.Primary, RectangleShape)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // VerticalWeightSpacer spacers share out the spare vertical space between the sections.
                VerticalWeightSpacer()
                Row(
                    modifier = Modifier
                        .padding(horizontal = 24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // 1. IKONA "v" (Strzałka w dół)
                    Image(
                        painterResource(R.drawable.ic_arrow_down),
                        contentDescription = stringResource(R.string.close),
                        modifier = Modifier
                            .height(32.dp)
                            .composed {
                                // A tap on the arrow only calls hideBigPlayer.
                                Modifier.clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null, // To GLOBALNA blokada efektu dotknięcia
                                    onClick = hideBigPlayer
                                )
                            },
                        colorFilter = ColorFilter.tint(Color.White),
                    )

                    HorizontalSpace(40)
                    HorizontalWeightSpacer()

                    Text(
                        stringResource(R.string.audito_fm),
                        modifier = Modifier
                            .background(Color.White, RectangleShape)
                            .padding(2.dp),
                        textAlign = TextAlign.Center,
                        color = AppColors.Primary,
                        fontSize = 10.sp,
                        letterSpacing = 1.sp,
                        style = MaterialTheme.typography.caption,
                    )
                    HorizontalWeightSpacer()
                    // The station label is chosen from the current media id, which is null when
                    // nothing is loaded.
                    StationLabel(
                        mediaId = mediaMetadata.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID),
                        color = Color.White,
                    )
                    HorizontalSpace(8)
                    Box(modifier = Modifier.size(32.dp)) {
                        // MediaRouteButton is an Android View, so it is hosted through
                        // AndroidView, whose factory builds it from the view's context.
                        AndroidView(
                            factory = { viewContext -> MediaRouteButton(viewContext) },
                            modifier = Modifier.clickable { },
                        )
                    }
                }
                VerticalWeightSpacer()

                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((0.4f * height).dp)
                        .padding(horizontal = 24.dp),
                    shape = RoundedCornerShape(4),
                ) {
                    // The artwork is the metadata description's bitmap. Without one the card stays
                    // empty.
                    val artwork = mediaMetadata.value?.description?.iconBitmap
                    if (artwork != null) {
                        Image(
                            bitmap = artwork.asImageBitmap(),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
                VerticalWeightSpacer()

                // The derived state turns loadState into a UiState that counts as loading only for
                // LoadStatus.LOADING. The title is drawn only once that state carries data.
                StateContent(
                    remember { derivedStateOf { model.loadState.value.let { UiState(it?.data, it?.status == LoadStatus.LOADING, it?.message, it?.data) } } },
                    success = {
                        Text(
                            text = mediaMetadata.value?.description?.title.toString(),
                            color = Color.White,
                        )
                    },
                )
                VerticalWeightSpacer()

                // The subtitle is shown in uppercase as the artist line. Tapping it passes the
                // model and displayProgram to DispatchLambda.
                val artist = mediaMetadata.value?.description?.subtitle.toString()
                Text(
                    text = artist.uppercase(Locale.ROOT),
                    textAlign = TextAlign.Center,
                    fontSize = 22.sp,
                    modifier = Modifier
                        .tappable { androidx.compose.foundation.DispatchLambda(model, 27, displayProgram).invoke() }
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.h6
                )
                VerticalGap(8)
                val presenter = mediaMetadata.value?.description?.description.toString()
                Text(
                    text = presenter,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    color = Color.White,
                    fontSize = 10.sp,
                    letterSpacing = 1.sp,
                    style = MaterialTheme.typography.caption
                )
                VerticalWeightSpacer()

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A tap anywhere in the left half calls seekTo(-15). The matching right half
                    // calls seekTo(30).
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .tappable { model.seekTo(-15) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        HorizontalWeightSpacer()
                        Image(
                            painter = painterResource(R.drawable.ic_replay30),
                            modifier = Modifier.height(32.dp),
                            contentDescription = "",
                        )
                        Text(
                            "-15 s",
                            fontSize = 10.sp,
                            color = Color.White,
                            style = MaterialTheme.typography.caption
                        )
                        HorizontalWeightSpacer()
                    }

                    // The play button gets the now-playing item mapped back to a Podcast, so
                    // PlayPauseButton treats it as the current stream. Its onClick always wins and
                    // calls playItem with a null station.
                    val playable = model.nowPlayingMetadata.value?.let { MediaMetadataMappers.toPodcast(it) }
                    PlayPauseButton(
                        iconSize = 80,
                        playerVM = model,
                        station = playable,
                        colors = Color.White,
                        onClick = { MainViewModel.playItem(model, null) },
                    )

                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .tappable { model.seekTo(30) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        HorizontalWeightSpacer()
                        Text(
                            "+30 s",
                            fontSize = 10.sp,
                            color = Color.White,
                            style = MaterialTheme.typography.caption
                        )
                        Image(
                            painter = painterResource(R.drawable.ic_forward30),
                            modifier = Modifier.height(32.dp),
                            contentDescription = "", // Description for accessibility purposes
                        )
                        HorizontalWeightSpacer()
                    }
                }
                VerticalWeightSpacer()

                // The bordered box opens playback device selection through the view model.
                Box(
                    modifier = Modifier
                        .border(1.dp, Color.White, RoundedCornerShape(12))
                        .clickable { model.onPlaybackDeviceClick() },
                ) {
                    Text(
                        text = stringResource(R.string.gdzie_grasz),
                        modifier = Modifier
                            .padding(bottom = 16.5.dp),
                        fontSize = 10.sp,
                        color = Color.White,
                    )
                }
                VerticalWeightSpacer()

                val progress = model.playbackProgressState
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .height(2.dp)
                        .background(Color.Gray.copy(alpha = 0.2f)),
                ) {
                    val position = progress.value.progress ?: 0f
                    // Progress outside 0..1 hides the slider and leaves only the grey track.
                    if (position in 0f..1f) {
                        // Position picked on the slider, applied when the drag ends
                        val seekPosition = remember { mutableFloatStateOf(progress.value.progress ?: 0f) }
                        // During a drag every change is stored and sent to updateProgress, so the
                        // thumb follows the finger. ActionLambda receives the stored position when
                        // the drag ends.
                        Slider(
                            value = position,
                            onValueChange = {
                                seekPosition.floatValue = it
                                model.updateProgress(it)
                            },
                            valueRange = 0f..1f,
                            onValueChangeFinished = {
                                androidx.compose.foundation.ActionLambda(context, model, seekPosition as Any, 11).invoke()
                            },
                            colors = SliderDefaults.colors(
                                thumbColor = AppColors.Primary,
                                activeTrackColor = AppColors.Primary,
                                inactiveTrackColor = Color.Gray,
                            )
                        )
                    }
                }
                VerticalWeightSpacer()

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(modifier = Modifier.weight(1f)) {
                        // The side boxes have equal weights, which keeps the middle label
                        // centered. The right box stays empty.
                        StatusIconButton(model, showDialogClick, Color.White)
                    }
                    Box(modifier = Modifier.weight(1.5f)) {
                        Text(
                            color = Color.White,
                            style = MaterialTheme.typography.body2,
                            textAlign = TextAlign.Center,
                            fontSize = 12.sp,
                            text = progress.value.label ?: "",
                            modifier = Modifier
                                .fillMaxWidth(),
                        )
                    }
                    Box(modifier = Modifier.weight(1f))
                }
                VerticalWeightSpacer()
            }
        }
    }
}

/**
 * Transparent field background, with the same secondary color for the focused and unfocused
 * underline, so focus does not change the indicator color.
 */
@Composable
fun defaultPlayerColors(): TextFieldColors = TextFieldDefaults.textFieldColors(
    textColor = Color.Black,
    backgroundColor = Color.Transparent,
    focusedIndicatorColor = AppColors.Secondary,
    unfocusedIndicatorColor = AppColors.Secondary,
)

/**
 * Player sheet for live playback. It adds an optional banner with link buttons, a marquee title, a
 * progress strip and a privileged-content label to the shared player controls. The player is
 * refreshed on resume and on every expansion of the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BigPlayerSheet(
    bottomSheetState: BottomSheetState,
    viewModel: MainViewModel,
    hideBigPlayer: () -> Unit,
    showDialogClick: () -> Unit,
    linkClick: (Link) -> Unit,
) {
    val context = LocalContext.current
    val nowPlayingMetadata = viewModel.nowPlayingMetadata
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp

    val vm: BigPlayerViewModel = hiltViewModel()
    // The player alert value is read as an Account, or null. The effect below reports each change
    // of it to the view model.
    val accountInfoDialog2 = vm.playerAlertReadOnly.value as Account?
    OnResumeEffect { vm.refreshPlayer() }
    // Each time the sheet expands, the player is refreshed (BigPlayerCollectLambda collects the
    // sheet's expanded flag for as long as this sheet state is shown).
    LaunchedEffect(bottomSheetState) { BigPlayerCollectLambda(bottomSheetState, vm)(this) }
    LaunchedEffect(accountInfoDialog2) { vm.onAccountChanged(accountInfoDialog2) }
    // The player state's data is read as a RadioBanner. A null banner hides the whole banner row.
    val loginResult = vm.playerStateReadOnly.value
    val banner = (loginResult.data as app.model.RadioBanner?)?.banner

    Column(
        modifier = Modifier.background(PlayerBackground).fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VerticalWeightSpacer()
        Row(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(2131230994),
                contentDescription = stringResource(2131820576),
                modifier = Modifier.height(32.dp).composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { hideBigPlayer() }
                },
            )
            HorizontalSpace(40)
            HorizontalWeightSpacer()
            Text(
                text = stringResource(2131820739),
                modifier = Modifier.background(Color.White).padding(2.dp),
                color = PlayerBackground,
                fontSize = 10.sp,
                letterSpacing = 1.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1,
            )
            HorizontalWeightSpacer()
            PlayerMenuButton()
            HorizontalSpace(8)
            Box(modifier = Modifier.size(32.dp)) {
                AndroidView(factory = { MediaRouteButton(it) }, modifier = Modifier)
            }
        }
        VerticalWeightSpacer()
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height((0.4f * screenHeight).dp)
                .padding(horizontal = 24.dp),
            shape = RoundedCornerShape(4.dp),
        ) {
            PlayerCover(viewModel)
        }
        if (banner != null) {
            // Banner colors come from text. If parsing fails, the fallbacks are a white background
            // and black text.
            val backgroundColor = parseColor(banner.backgroundColor, Color.White)
            val textColor = parseColor(banner.labelColor, Color.Black)
            Box(modifier = Modifier.padding(horizontal = 24.dp).padding(top = 20.dp)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(backgroundColor, RoundedCornerShape(4.dp))
                        .padding(start = 16.dp)
                        .padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = banner.label?.uppercase() ?: "",
                        modifier = Modifier.weight(1f).padding(end = 16.dp),
                        color = textColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = HeadlineFont,
                    )
                    // Null buttons are skipped. Each remaining button gets its own colors, with
                    // grey and black as fallbacks, and passes its Link to linkClick when tapped.
                    for (link in banner.buttons?.filterNotNull() ?: emptyList()) {
                        val linkTextColor = parseColor(link.labelColor, Color.Black)
                        Box(
                            modifier = Modifier
                                .background(parseColor(link.backgroundColor, Color.Gray), RoundedCornerShape(2.dp))
                                .composed {
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                    ) { linkClick(link) }
                                },
                        ) {
                            Text(
                                text = link.label ?: "",
                                modifier = Modifier.padding(bottom = 16.dp),
                                color = linkTextColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = LabelFont,
                                textAlign = TextAlign.Center,
                            )
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                }
            }
        }
        VerticalWeightSpacer()
        PlaybackStateContent(viewModel.playbackState, content = {})
        VerticalWeightSpacer()
        PlaybackStateContent(viewModel.playbackState, content = {})
        VerticalWeightSpacer()
        // The play button gets a freshly built live track, and its onClick always calls playItem
        // with a null station.
        PlayPauseButton(
            iconSize = 80,
            playerVM = viewModel,
            station = MediaMetadataMappers.createLiveTrack(null, null, null, null),
            colors = Color.White,
            onClick = { MainViewModel.playItem(viewModel, null) },
        )
        VerticalWeightSpacer()
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
            val metadata = nowPlayingMetadata.value
            // A missing title or description becomes empty text, so the marquee always shows at
            // least the separator dash.
            val title = metadata?.description?.title ?: ""
            val artist = metadata?.description?.description ?: ""
            MarqueeText(
                text = "$title - $artist",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3,
            )
        }
        VerticalWeightSpacer()
        // Progress bar: the played part, then the remaining part.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .height(2.dp)
                .background(Color.White.copy(alpha = 0.2f)),
        ) {
            // The filled part is drawn only for progress strictly between 0 and 1, because row
            // weights must be positive. At 0 or 1 only the faint background shows.
            val progress = viewModel.progressLabelState.value.second
            if (progress > 0f && progress < 1f) {
                Box(modifier = Modifier.weight(progress).fillMaxHeight().background(Color.White))
                Box(modifier = Modifier.weight(1 - progress).fillMaxHeight().background(Color.Transparent))
            }
        }
        VerticalWeightSpacer()
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.weight(1f)) {
                StatusIconButton(viewModel, showDialogClick)
            }
            Box(modifier = Modifier.weight(1.5f)) {
                Text(
                    text = viewModel.progressLabelState.value.first,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3,
                )
            }
            Box(modifier = Modifier.weight(1f))
        }
        VerticalWeightSpacer()
        // The privileged label appears only when the account's patron status is PRIVILEGED. A null
        // account hides it.
        val isRadioPlaying = accountInfoDialog2?.patronStatus == ContentType.PRIVILEGED
        if (isRadioPlaying) {
            PrivilegedContentLabel()
        }
    }
}

// Today's date, shifted by the given number of days, as yyyy-MM-dd.
fun formatDate(days: Int? = null): String {
        // Uses the current time, moved by whole calendar days: days = -1 gives yesterday and null
        // gives today. Locale.US keeps the digits ASCII whatever the device locale is.
        val instance = Calendar.getInstance()
        if (days != null) {
            instance.add(Calendar.DATE, days)
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return sdf.format(instance.time)
    }

@Composable
fun showUnitWithIcon(
    titleResId: Int,
    unit: () -> Unit,
    ) {
            // One settings row. The title takes the remaining width and a fixed 22 dp arrow sits
            // at the end. The whole padded row runs unit and shows the default ripple.
            Row(
                modifier = Modifier
                        .padding(horizontal = 30.dp, vertical = 22.dp)
                        .composed { clickable(onClick = unit) },
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Material3Text(
                        text = stringResource(titleResId),
                        modifier = Modifier
                                .weight(1f),
                        color = Color.Black,
                        fontSize = 18.sp,
                        style = Material3Theme.typography.bodyLarge,
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_back_menu_margin_16),
                        contentDescription = null,
                        modifier = Modifier
                                .size(22.dp),
                        colorFilter = ColorFilter.tint(Color.Black),
                    )
                }
            )
    }

fun JsonLexer.throwTrailingComma(entity: String): Nothing {
        // fail never returns, which is what lets this function's Nothing return type hold. The
        // reported position is one before the lexer's current position.
        fail(
                currentPosition - 1, "Trailing comma before the end of JSON $entity",
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them."
        )
    }

@Composable
fun iconButtonWithTint(
        iconRes: Int,
        tint: Color = Color.Black,
        onClick: () -> Unit = {},
    ) {
            // A 24 dp vector image tinted with tint. The default onClick does nothing, but the
            // image still shows a ripple when tapped.
            Image(
                imageVector = ImageVector.vectorResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                        .size(24.dp)
                        .clickable { onClick() },
                colorFilter = ColorFilter.tint(tint)
            )
    }

fun throwTrailingCommaForObject(lexer: JsonLexer): Nothing {
    // The object case of throwTrailingComma. It always throws.
    lexer.throwTrailingComma("object")
}

@Composable
fun contentTabs(
        contentPodcasts: @Composable () -> Unit,
        contentAuthors: @Composable () -> Unit,
        contentPrograms: @Composable () -> Unit,
        contentFavourite: @Composable () -> Unit,
        contentPlaylist: @Composable () -> Unit,
        selectedTab: Int,
    ) {
            // Tab titles and pager pages are matched by index. The when below must have a page for
            // every entry here, in the same order, or that page draws nothing.
            val stringIds: MutableList<Int> =
                mutableListOf(
                        R.string.tab_podcast,
                        R.string.tab_authors,
                        R.string.tab_program,
                        R.string.tab_favourite,
                        R.string.media_playlist
                )
            // selectedTab is used only as the initial page. Because the pager state is remembered,
            // later changes to it do not move the pager.
            val pagerState = rememberPagerState(initialPage = selectedTab) { stringIds.size }
            val coroutineScope = rememberCoroutineScope()
            val modifier: Modifier =
                Modifier.background(color = Color.White, shape = RectangleShape)
            Column(modifier = modifier) {
                // The tab row highlights the pager's current page, so swipes and tab taps stay in
                // step. A tab tap animates the pager in a coroutine from the remembered scope.
                ScrollableTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    modifier = Modifier
                            .padding(vertical = 20.dp),
                    containerColor = Color.Transparent,
                    edgePadding = 10.dp,
                    tabs = {
                        stringIds.forEachIndexed { index, titleRes ->
                            Tab(
                                selected = pagerState.currentPage == index,
                                onClick = {
                                    coroutineScope.launch { pagerState.animateScrollToPage(index) }
                                },
                                text = { Material3Text(text = stringResource(titleRes)) }
                            )
                        }
                    }
                )
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.weight(1f),
                ) { page ->
                    // One page per tab, in the order of stringIds
                    when (page) {
                        0 -> contentPodcasts()
                        1 -> contentAuthors()
                        2 -> contentPrograms()
                        3 -> contentFavourite()
                        4 -> contentPlaylist()
                    }
                }
            }
    }

// True for an AssertionError that has a cause and reports "getsockname failed".
fun AssertionError.isGetsockNameFailure(): Boolean {
        // True only when a cause is set and the message contains getsockname failed, matched
        // case-sensitively. A null message gives false.
        val cause = cause
        var obj = false
        if (cause != null) {
            val obj1 = message
            if (obj1 != null && obj1.contains("getsockname failed", false)) {
                obj = true
            }
        }
        return obj
    }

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

    // Local flag. Every button and the close icon set it to false before calling their callback,
    // so the dialog hides itself in all three cases.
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
                            // Half-weight spacers around a weight-1 image make the graphic half
                            // the row width, centered.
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
                        Material3Text(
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
                        Material3Text(
                            text = stringResource(messageRes),
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                            style = AppThemeTokens.current.body
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                    PlayerIconButton(
                        resId = buttonRes,
                        onClick = {
                            showDialog = false
                            button1Click()
                        }
                    )

                    // The second button appears only when both its text and its callback are
                    // given.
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
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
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

fun KType.asKClass(): KClass<*> {
    // Type parameters and any other non-class classifier are rejected with an
    // IllegalArgumentException that names the classifier.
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
        // The image adds its own 54 dp horizontal padding inside the column's 54 dp, so it leaves
        // 108 dp free on each side.
        Image(
            painter = painterResource(id = R.drawable.graphic_search),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 54.dp),
            contentScale = ContentScale.FillWidth
            )
        // The search text is inserted into the search_label string as its format argument.
        Material3Text(
            text = stringResource(R.string.search_label, search),
            color = Color.Gray,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = AppThemeTokens.current.body
        )

    }
}


fun AnalyticsEvent.trackEvent(context: Context, vararg params: Pair<String, String>) {
    // Each pair becomes a string extra. When a key is repeated, the last value is kept.
    val bundle = Bundle().apply {
        params.forEach { (key, value) -> putString(key, value) }
    }
    val name = eventName
    // Events flagged with logUserId also carry the stored user id when one exists.
    if (logUserId) {
        val analytics = Firebase.analytics
        bundle.addUserIdToBundle(context)
        analytics.logEvent(name, bundle)
    } else {
        Firebase.analytics.logEvent(name, bundle)
    }
}

// This file holds part of the top-level functions of the dialog helpers: podcast and author captions,
// screen analytics, URL builders, JSON error factories and zip entry reading.
@Composable
fun showPodcastCaption(podcast: Podcast) {
    // The label is drawn only when isExclusive is exactly true. Null or false draws nothing.
    if (podcast.isExclusive == true) {
        Box(modifier = Modifier.padding(end = 4.dp), contentAlignment = Alignment.Center) {
            Material3Text(
                text = stringResource(2131820930),
                modifier = Modifier.background(PatronColor, RectangleShape).padding(vertical = 4.dp),
                color = Color.White,
                fontSize = 10.sp,
                letterSpacing = 0.5.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = Material3Theme.typography.displayLarge
            )
        }
    }
}

fun logScreenView(pageAnalytics: ScreenType, context: Context) {
    // Logs a screen_view event with the screen's name under screen_name.
    val args = Bundle()
    args.putString("screen_name", pageAnalytics.screenName)
    FirebaseAnalytics.getInstance(context).logEvent("screen_view", args)
}

@Composable
fun RowScope.showAuthorBadge(isAdmin: Boolean?, isHost: Boolean?, role: String?, isLarge: Boolean = true, badgeStyle: Int = 9) {
    // Nothing is drawn unless one of these conditions holds, so the else branch below is never
    // reached.
    if (isHost == true || role == "anonymous" || role == "user" || role == "patron" || isAdmin == true) {
        // Checked in order. A host or an anonymous role gets the anonymous label, a user gets the
        // logged-in label, and a patron or admin gets the patron label, large or small depending
        // on isLarge.
        val (text, color) = when {
            isHost == true -> stringResource(R.string.anonymous_user_about) to OpenAccessColor
            role == "anonymous" -> stringResource(R.string.anonymous_user_about) to OpenAccessColor
            role == "user" -> stringResource(R.string.logged_in_about) to OpenAccessColor
            role == "patron" -> stringResource(if (isLarge) 2131820929 else 2131820930) to PatronColor
            isAdmin == true -> stringResource(if (isLarge) 2131820929 else 2131820930) to PatronColor
            else -> "" to Color.Unspecified
        }
        // The badge color is passed to Label as its raw packed value.
        Box { Label(text, badgeStyle, 3, color.value.toLong(), currentComposer, 0, 0) }
    }
}

fun ErrorResponseBody.joinItemNames(): String {
    // Joins every error message with a comma and a space. A null message adds an empty part, and a
    // null error list gives an empty string.
    return errors?.joinToString(", ") { it.message.orEmpty() } ?: ""
}

@Composable
fun showOwnerCaption(podcast: Podcast) {
    val access = podcast.access
    // Only the anonymous and user access levels get a caption. Any other value, including null,
    // draws nothing.
    if (access == "anonymous" || access == "user") {
        val composition = when (podcast.access) {
            "anonymous" -> stringResource(R.string.anonymous_user_about)
            "user" -> stringResource(R.string.logged_in_about)
            else -> ""
        }
        Box(modifier = Modifier.padding(end = 4.dp), contentAlignment = Alignment.Center) {
            Material3Text(
                text = composition,
                modifier = Modifier.background(OpenAccessColor, RectangleShape).padding(vertical = 4.dp),
                color = Color.White,
                fontSize = 10.sp,
                letterSpacing = 0.5.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = Material3Theme.typography.displayLarge
            )
        }
    }
}

// Shortens long text: keeps the tail when no position is given (-1), else a window of 30 characters
// on each side of the position.
fun CharSequence.abbreviateAround(context: Int): CharSequence {
    // Text shorter than 200 characters is returned unchanged.
    if (this.length < 200) {
        return this
    }
    val i3 = "....."
    // -1 means no position: the last 60 characters are kept behind five dots. Example: for 250
    // characters, that is characters 190 to 249.
    if (context == -1) {
        val start = this.length - 60
        if (start <= 0) {
            return this
        }
        return "....." + this.subSequence(start, this.length).toString()
    }
    // Otherwise up to 60 characters around the position are kept, with dots only on the sides that
    // were cut. Example: position 100 keeps characters 70 to 129 with dots at both ends, while
    // position 10 keeps 0 to 39 with dots only after.
    val start = context - 30
    val end = context + 30
    val prefix = if (start <= 0) "" else "....."
    val suffix = if (end >= this.length) "" else i3
    val builder = StringBuilder(prefix)
    return builder.append(this.subSequence(if (start < 0) 0 else start, if (end > this.length) this.length else end).toString())
        .append(suffix)
        .toString()
}

fun specialFloatWithKeyError(value: Number, key: String, output: String): JsonDecodingException {
    // Offset -1 makes unexpectedJsonToken return the message without an offset prefix. The current
    // output is cut down to its tail.
    return unexpectedJsonToken(
        -1,
        "Unexpected special floating-point value " + value + " with key " + key +
            ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
            output.abbreviateAround(-1)
    )
}

fun buildProgramsPlaylistUrl(programId: String?, pageAnalytics: String?): String {
    // Plain string concatenation with no URL encoding. A null argument appears as the text null.
    return "https://static.broadcaster.example/api/content/v1/playlists/programs-" + programId + "?page=0&focus=" + pageAnalytics
}

fun specialFloatException(value: Number, output: String): JsonEncodingException {
    // Builds the encoding exception but does not throw it. The current output is cut to its last
    // 60 characters once it reaches 200 or more.
    return JsonEncodingException(
        "Unexpected special floating-point value " + value +
            ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
            output.abbreviateAround(-1)
    )
}

fun buildPodcastsUrl(type: String, id: String): String {
    // type and id are inserted as given, without encoding, and the first page is requested.
    return "https://static.broadcaster.example/api/content/v1/" + type + "/" + id + "/podcasts?page=0"
}

fun invalidMapKeyException(keyDescriptor: SerialDescriptor): JsonEncodingException {
    // Builds, without throwing, the exception that names the key's serial name and kind. The
    // caller throws it.
    return JsonEncodingException(
        "Value of type '" + keyDescriptor.serialName +
            "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" +
            keyDescriptor.kind +
            "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
    )
}

fun scheduleAlarmStop(viewModel: MainViewModel, context: Context, delaySeconds: Long, alarmState: SessionState) {
    // Clears the current session first, then schedules a one-off stop worker to run after
    // delaySeconds.
    val workManager = WorkManager.getInstance(context)
    viewModel.clearSession()
    // NOT_REQUIRED lets the worker run with or without a network connection.
    val request = OneTimeWorkRequestBuilder<OneTimeScheduleWorker>()
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build())
        .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        .build()
    // Unique work named stopPlayer with REPLACE: scheduling again cancels any pending stop and
    // starts the new delay from now.
    workManager.beginUniqueWork("stopPlayer", ExistingWorkPolicy.REPLACE, request).enqueue()
    // The snapshot holds the work id and the fire time in epoch milliseconds. Example: a 600 s
    // delay stores the current time plus 600000.
    viewModel.sessionState.value = AlarmSnapshot(request.id, delaySeconds * 1000 + System.currentTimeMillis(), alarmState)
}

fun unexpectedJsonToken(index: Int, message: String): JsonDecodingException {
    val str: String
    // A negative index drops the offset prefix. Index 0 and above prefix the message with the
    // offset.
    if (index >= 0) {
        str = "Unexpected JSON token at offset " + index + ": " + message
    } else {
        str = message
    }
    return JsonDecodingException(str)
}

// Reads one central directory file header of a zip archive.
@Throws(IOException::class)
fun BufferedSource.readZipEntry(): ZipEntry {
    // Fields are read little-endian in the order they appear in a zip central directory record.
    // The source ends up just past this record, ready for the next one.
    val signature = readIntLe()
    // central directory file header signature 0x02014b50
    if (signature != 33639248) {
        throw IOException("bad zip: expected " + 33639248.toHexString() + " but was " + signature.toHexString())
    }
    // version made by and version needed to extract
    skip(4L)
    // Short fields are masked with 0xffff because readShortLe returns a signed value.
    val bitFlag = readShortLe().toInt() and 0xffff
    // In the zip format, bit 0 of the flags marks an encrypted entry. Such entries are refused.
    if ((bitFlag and 1) != 0) {
        throw IOException("unsupported zip: general purpose bit flag=" + bitFlag.toHexString())
    }
    val compressionMethod = readShortLe().toInt() and 0xffff
    val time = readShortLe().toInt() and 0xffff
    val date = readShortLe().toInt() and 0xffff
    // DOS date and time fields
    val lastModifiedAtMillis: Long? = if (time == -1) {
        null
    } else {
        val calendar = GregorianCalendar()
        calendar.set(Calendar.MILLISECOND, 0)
        // Unpacks the DOS date and time. The year since 1980 is in bits 9-15, the month 1-12 in
        // bits 5-8 (minus 1 for Calendar), and the day in bits 0-4. Hours are in bits 11-15,
        // minutes in bits 5-10, and halved seconds in bits 0-4. Example: a time field of 27210
        // decodes to 13:18:20.
        calendar.set(
            (date shr 9 and 0x7f) + 1980,
            (date shr 5 and 0xf) - 1,
            date and 0x1f,
            time shr 11 and 0x1f,
            time shr 5 and 0x3f,
            (time and 0x1f) shl 1
        )
        // Read in the device's default time zone, because GregorianCalendar() uses it.
        calendar.time.time
    }
    // crc32, not used
    readIntLe()
    // The sizes and the offset are held in Ref boxes so the zip64 handler can overwrite them.
    val compressedSize = Ref.LongRef()
    // The mask widens an unsigned 32-bit value to Long, so 0xffffffff reads as 4294967295 and not
    // -1.
    compressedSize.element = readIntLe().toLong() and 0xffffffffL
    val size = Ref.LongRef()
    size.element = readIntLe().toLong() and 0xffffffffL
    val fileNameLength = readShortLe().toInt() and 0xffff
    val extraFieldSize = readShortLe().toInt() and 0xffff
    val commentLength = readShortLe().toInt() and 0xffff
    // Skips the 8 bytes that lie between the comment length and the local header offset.
    skip(8L)
    val offset = Ref.LongRef()
    offset.element = readIntLe().toLong() and 0xffffffffL
    val name = readUtf8(fileNameLength.toLong())
    // A NUL character in the name is refused.
    if (name.contains('\u0000')) {
        throw IOException("bad zip: filename contains 0x00")
    }
    // each 32-bit field saturated at 0xffffffff needs 8 bytes in the zip64 extra field
    var zip64ExtraSize = if (size.element == 4294967295L) 8L else 0L
    if (compressedSize.element == 4294967295L) {
        zip64ExtraSize += 8L
    }
    // Example: with both sizes and the offset saturated, the zip64 field must supply 24 bytes.
    // With only the offset saturated, it must supply 8.
    val requiredZip64ExtraSize = if (offset.element == 4294967295L) zip64ExtraSize + 8 else zip64ExtraSize
    val hasZip64Extra = Ref.BooleanRef()
    readZipExtraFields(
        extraFieldSize,
        Zip64ExtraReader(hasZip64Extra, requiredZip64ExtraSize, size, this, compressedSize, offset)
    )
    // Any saturated field requires a zip64 record. A missing one is an error, so the saturated
    // value is never used as the real size or offset.
    if (requiredZip64ExtraSize > 0L && !hasZip64Extra.element) {
        throw IOException("bad zip: zip64 extra required but absent")
    }
    val comment = readUtf8(commentLength.toLong())
    // The name is resolved under /, giving the absolute path that buildTree uses as its key. A
    // trailing slash marks a directory.
    val canonicalPath = "/".toPath() / name
    val isDirectory = name.endsWith("/")
    return ZipEntry(
        canonicalPath,
        isDirectory,
        comment,
        compressedSize.element,
        size.element,
        compressionMethod,
        lastModifiedAtMillis,
        offset.element
    )
}

fun jsonDecodingError(message: String, input: String, offset: Int): JsonDecodingException {
    // The same offset is reported in the message and also picks the part of the input shown around
    // the error.
    return unexpectedJsonToken(offset, message + "\nJSON input: " + input.abbreviateAround(offset))
}

// Walks the extra field records, handing each header id and data size to the handler and
// skipping whatever data the handler left unread.
@Throws(IOException::class)
fun BufferedSource.readZipExtraFields(length: Int, handler: Function2<Int, Long, Unit>) {
    // remaining counts the extra-field bytes still unread. Each record is a 4-byte header holding
    // an id and a data size, followed by that data.
    var remaining = length.toLong()
    while (remaining != 0L) {
        if (remaining < 4L) {
            throw IOException("bad zip: truncated header in extra field")
        }
        val headerId = readShortLe().toInt() and 0xffff
        val dataSize = readShortLe().toLong() and 0xffffL
        val afterHeader = remaining - 4
        // A record that claims more data than remains is an error.
        if (afterHeader < dataSize) {
            throw IOException("bad zip: truncated value in extra field")
        }
        // require loads the whole record into the buffer, so the size difference below counts
        // exactly what the handler consumed.
        require(dataSize)
        val sourceBuffer = buffer
        val sizeBefore = sourceBuffer.size
        handler.invoke(headerId, dataSize)
        // unread is the data size minus what the handler read. Example: with 12 data bytes, a
        // buffer of 100 bytes before and 92 after gives 4 bytes still to skip.
        val unread = sourceBuffer.size + dataSize - sizeBefore
        // Reading past the record's data would eat into the next record, so it is refused.
        if (unread < 0L) {
            throw IOException("unsupported zip: too many bytes processed for " + headerId)
        }
        if (unread > 0L) {
            sourceBuffer.skip(unread)
        }
        // The next record starts after this one's data. The loop ends exactly at zero, and any
        // leftover of fewer than 4 bytes is an error.
        remaining = afterHeader - dataSize
    }
}

/**
 * Draws label on a background of backgroundColor with the given size and alignment. Each parameter
 * has a three-bit slot in changed and dirty: the receiver at bits 1-3, label at 4-6, fontSize at
 * 7-9, textAlign at 10-12 and backgroundColor at 13-15. A set defaults bit fills its slot
 * directly, while an empty slot is filled by asking the composer.
 */
fun u.r_2.Label(
    label: String,
    fontSize: Int,
    textAlign: Int,
    backgroundColor: Long,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int
) {
    var size = fontSize
    val comp = composer as H.B_2
    comp.h0(-1386947527)
    var dirty: Int
    // Bit 31 of defaults fills the receiver's slot with 6. Otherwise an empty slot gets 4 or 2
    // depending on comp.f.
    if ((defaults and Int.MIN_VALUE) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (comp.f(this)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 1) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (comp.f(label)) 32 else 16
    }
    val fontSizeDefault = defaults and 2
    if (fontSizeDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (comp.d(size)) 256 else 128
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (comp.d(textAlign)) 2048 else 1024
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or if (comp.e(backgroundColor)) 16384 else 8192
    }
    // Under mask 0xb6db, the test against 9362 holds only when bit 0 is clear and every slot has
    // its lowest bit set and its highest bit clear. When it holds and comp.G() returns true,
    // comp.a0() runs instead of the drawing branch.
    if ((0xb6db and dirty) == 9362 && comp.G()) {
        comp.a0()
    } else {
        if (fontSizeDefault != 0) {
            // An omitted fontSize, marked by bit 1 of defaults, becomes 6.
            size = 6
        }
        val textColor = X.q_2.c
        val modifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.a_2.s(
            this.a(
                androidx.compose.foundation.a_2.e(
                    androidx.compose.foundation.layout.d_2.d(S.m_2.c),
                    backgroundColor, X.H_2.a
                ), S.a_2.D
            ), 8f, 1f
        )
        val letterSpacing = n4.a_2.z0(0.5)
        val fontSizeSp = n4.a_2.A0(size)
        val textStyle: androidx.compose.ui.text.TextStyle = (comp.l(b4_2.b) as a4_2).a
        Y3_2.b(
            label, modifier, textColor, fontSizeSp, null, null, null, letterSpacing, null, E0.m_2(textAlign), 0L, 2,
            false, 1, 0, null, textStyle, comp,
            ((dirty shr 3) and 0xe) or 0xc00180 or ((dirty shl 18) and 0x70000000), 3120, 54640
        )
    }
    val scope = comp.x()
    if (scope != null) {
        // All the arguments, including the original changed and defaults, are captured in
        // TimedContentLambda for the scope.
        scope.d = app.player.ui.TimedContentLambda(this, label, size, textAlign, backgroundColor, changed, defaults)
    }
}

// Reads a zip local file header; timestamps come from the extra field.
fun readZipEntry(source: r7.y_2, entry: a5.t_2?): a5.t_2? {
    // Three timestamp holders. The last-modified one starts from entry.g, so it keeps that value
    // when the extra field supplies none.
    val lastModified = E6.D_2()
    lastModified.C = if (entry != null) entry.g as Long? else null
    val lastAccessed = E6.D_2()
    val created = E6.D_2()
    val signature = source.D()
    // A local header must start with this signature. Otherwise an IOException is thrown showing
    // both values in hex.
    if (signature != 67324752) {
        throw IOException("bad zip: expected " + 67324752.toHexString() + " but was " + signature.toHexString())
    }
    source.m(2L)
    val flagsRaw = source.b()
    val flags = flagsRaw.toInt() and 0xffff
    // Bit 0 of the flags, which marks an encrypted entry in the zip format, is refused here as in
    // the central directory reader.
    if ((flagsRaw.toInt() and 1) != 0) {
        throw IOException("unsupported zip: general purpose bit flag=" + flags.toHexString())
    }
    source.m(18L)
    val fileNameLength = source.b().toLong() and 0xffffL
    val extraSize = source.b().toInt() and 0xffff
    source.m(fileNameLength)
    // With no entry to update, the extra field is skipped unread and null is returned, leaving the
    // source just past the header.
    if (entry == null) {
        source.m(extraSize.toLong())
        return null
    }
    // The extra-field handler fills the three holders, and the new entry takes its other fields
    // from the given one.
    source.readZipExtraFields(extraSize, s7.f_2(source, lastModified, lastAccessed, created, 0))
    return a5.t_2(
        entry.b, entry.c, null, entry.e as Long?, created.C as Long?, lastModified.C as Long?,
        lastAccessed.C as Long?
    )
}

fun SelectionGroup(
    selected: Boolean,
    onSelectedChange: Function1<*, *>,
    data: Array<Pair<*, *>>,
    onItemSelected: Function1<*, *>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int
) {
    val comp = composer as H.B_2
    comp.h0(-805110783)
    val itemSelected: Function1<*, *>
    // Bit 3 of defaults replaces onItemSelected with the shared v7.g_2.C.
    if ((defaults and 8) != 0) {
        itemSelected = v7.g_2.C
    } else {
        itemSelected = onItemSelected
    }
    val modifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.d_2.d(S.m_2.c)
    val alignment: androidx.compose.ui.Alignment.Vertical = S.a_2.M
    comp.g0(693286680)
    val measurePolicy: androidx.compose.ui.layout.MeasurePolicy = u.d0_2.a(u.g_2.a, alignment, comp)
    comp.g0(-1323940314)
    val keyHash = comp.N
    val localMap: androidx.compose.runtime.CompositionLocalMap = comp.o()
    val nodeFactory: Function0<*> = m0.l_2.b
    val content: O.c_2 = androidx.compose.ui.layout.a_2.l(modifier)
    // An applier of an unexpected type ends in a NullPointerException after E6.o_2.I() runs.
    if (comp.a !is androidx.compose.runtime.Applier<*>) {
        E6.o_2.I()
        throw NullPointerException()
    }
    comp.j0()
    if (comp.M) {
        comp.n(nodeFactory)
    } else {
        comp.v0()
    }
    P1.H_2.g0(comp, measurePolicy, m0.l_2.f)
    P1.H_2.g0(comp, localMap, m0.l_2.e)
    val setKeyHash: Function2<*, *, *> = m0.l_2.i
    if (comp.M || comp.J() != keyHash) {
        c.b_2.v(keyHash, comp, keyHash, setKeyHash)
    }
    c.b_2.w(0, content, c.b_2.m(comp, "composer", comp), comp, 2058660585)
    E.q0_2.a(
        selected, onSelectedChange, null, true, null, E.I0_2.u(w7.a_2.o, comp, 30), comp,
        (changed and 0xe) or 0xc00 or (changed and 0x70), 20
    )
    comp.g0(-1210342487)
    // The select lambda is rebuilt when itemSelected is reported as changed or when nothing is
    // remembered yet. Otherwise the remembered one is reused.
    val invalid = ((changed and 0x1c00) xor 0xc00) > 2048 && comp.f(itemSelected) || (changed and 0xc00) == 2048
    var remembered = comp.J()
    if (invalid || remembered === H.l_2.C) {
        remembered = app.animation.N_2(10, itemSelected)
        comp.t0(remembered)
    }
    val onSelect = remembered as Function1<*, *>
    comp.t(false)
    p4.f_2.d(0L, 0, null, null, data, onSelect, comp, 32768, 15)
    comp.t(false)
    comp.t(true)
    comp.t(false)
    comp.t(false)
    val scope = comp.x()
    if (scope != null) {
        scope.d = ui.layout.ComposableLambda(selected, onSelectedChange, data, itemSelected, changed, defaults)
    }
}

fun String.matchesSearchTerms(content: String, allTermsRequired: Boolean): Boolean {
    // With allTermsRequired set, the whole content is tested in a single q call. Otherwise each
    // piece that K returns for content and a space delimiter is tested the same way. The first
    // piece that passes returns true, and no passing piece gives false.
    if (allTermsRequired) {
        return kotlin.text.x_2.q(this, content, true)
    }
    for (term in kotlin.text.x_2.K(content, arrayOf(" ")) as List<String>) {
        if (kotlin.text.x_2.q(this, term, true)) {
            return true
        }
    }
    return false
}

/**
 * The schedule screen's frame in its compiled form (modifier defaulted by bit 1): the state
 * container of ComposableContentLambda mode 1 (content with pull-to-refresh running onRefresh, the
 * error screen with onRetry, or the loading indicator).
 */
fun scheduleScreen(
    modifier: androidx.compose.ui.Modifier?, uiState: UiState, onRefresh: Function0<*>, onRetry: Function0<*>, content: Function2<*, *, *>,
    composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int
) {
    // Bit 0 of defaults selects the default modifier. Otherwise modifier must be non-null, or !!
    // throws a NullPointerException.
    val frameModifier = if (defaults and 1 != 0) S.m_2.c else modifier!!
    androidx.navigation.compose.ComposableContentLambda(uiState, onRefresh, frameModifier, onRetry, content, 1)
        .renderContent(composer, changed)
}

/**
 * The "dialog_patronite_screen" dialog: become a patron (patronClick opens the patron page) or
 * open the account page (accountClick); the close icon runs dismiss.
 */
@Composable
fun BackHandlerContent(dismiss: () -> Unit, patronClick: () -> Unit, accountClick: () -> Unit) {
    // Two-button use of showConfirmDialog. The main button runs patronClick and the second runs
    // accountClick, and each hides the dialog first.
    showConfirmDialog(
        dismiss = dismiss,
        titleRes = R.string.account_patron_inactive_title,
        messageRes = R.string.account_patron_inactive_subtitle,
        buttonRes = R.string.dialog_login_patron_link,
        button1Click = patronClick,
        button2Res = R.string.menu_account,
        button2Click = accountClick
    )
}

fun LoginRoute(
    navController: v1.C_2,
    navigateTo: String?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int
) {
    var route: String? = navigateTo
    val comp = composer as H.B_2
    comp.h0(-1963590018)
    // Bit 1 of defaults means navigateTo was omitted, which makes menu_login_screen the route.
    if ((defaults and 2) != 0) {
        route = "menu_login_screen"
    }
    val uiController = comp.l(androidx.compose.ui.platform.i0_2.o) as UriHandler
    // ThreeButtonDialog is a source-level composable: it is run in its compiled form through ContentCall kind 0.
    app.ui2.ContentCall(
        androidx.navigation.compose.r_2(navController, 1), androidx.compose.foundation.DispatchLambda(navController, 24, route),
        androidx.navigation.compose.r_2(navController, 2), { app.account.OpenLinkAction(navController, uiController, 0).openLink() },
        0, 0
    ).invoke(comp, 0)
    val scope = comp.x()
    if (scope != null) {
        // navController, route and the original changed and defaults are captured for the scope.
        scope.d = v.m_2(navController, route, changed, defaults, 6)
    }
}

fun kotlin.reflect.KClass<*>.throwSerializerNotFound() {
    // When b() returns null, a placeholder stands in for the class name in the message.
    var className: String? = (this as E6.h_2).b()
    if (className == null) {
        className = "<local class name not available>"
    }
    val message = "Serializer for class '" + className +
        "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
    // Always throws, so this function never returns normally.
    throw kotlinx.serialization.SerializationException(message)
}

fun AccountRoute(
    navController: v1.C_2,
    accountViewModel: AccountViewModel,
    primaryValue: Int,
    secondaryValue: Int,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val comp = composer as H.B_2
    comp.h0(627820054)
    val uiController = comp.l(androidx.compose.ui.platform.i0_2.o) as UriHandler
    val firstAction = androidx.navigation.compose.r_2(navController, 3)
    val secondAction = androidx.navigation.compose.r_2(navController, 4)
    val controllerAction = D7.b_2(uiController, 1)
    val accountAction = app.account.TokenLambda(0, navController, accountViewModel)
    // changed is shifted left by 9 bits, and only the bits under 0x70000 and 0x380000 of the
    // shifted value are passed on.
    val shifted = changed shl 9
    p4.f_2.o(
        firstAction, secondAction, controllerAction, accountAction, null, primaryValue, secondaryValue, comp,
        (0x70000 and shifted) or (shifted and 0x380000), 16
    )
    val scope = comp.x()
    if (scope != null) {
        scope.d = app.account.AccountScreenContent2(navController, accountViewModel, primaryValue, secondaryValue, changed)
    }
}

@Throws(IOException::class)
fun Socket.socketSink(): r7.a_2 {
    // One timeout object is shared by the raw stream sink and the outer wrapper built around it.
    val timeout = j7.g_2(this)
    val outputStream = getOutputStream()
    val sink = r7.a_2(outputStream, timeout)
    return r7.a_2(timeout, sink)
}

fun PlayerScreen(playerVM: MainViewModel, composer: androidx.compose.runtime.Composer, changed: Int) {
    val comp = composer as H.B_2
    comp.h0(1043040451)
    // The view model's slot gets 4 or 2 from comp.f unless the caller has already filled it.
    val dirty = if ((changed and 0xe) == 0) (if (comp.f(playerVM)) 4 else 2) or changed else changed
    if ((dirty and 0xb) == 2 && comp.G()) {
        comp.a0()
    } else {
        val remembered = q.l0_2.c(comp, 773894976, -492369756)
        val scopeHolder = if (remembered === H.l_2.C) {
            c.b_2.k(H.Y_2.f(kotlin.coroutines.i_2.C, comp), comp)
        } else {
            remembered
        }
        comp.t(false)
        val coroutineScope: kotlinx.coroutines.CoroutineScope = (scopeHolder as H.M_2).C
        comp.t(false)
        // The bottom sheet starts collapsed.
        val initialValue = androidx.compose.material.BottomSheetValue.Collapsed
        val density = comp.l(androidx.compose.ui.platform.i0_2.e) as F0.b_2
        val sheetState: E.f0_2 = E.d0_2.e(E.d0_2.b(initialValue, density, S2_2.a, E.f_2.E_3), comp, 5)
        val context = comp.l(androidx.compose.ui.platform.P_2.b) as Context
        H.Y_2.d(sheetState.b, G7.o_2(sheetState, context, null), comp)
        // Two separate navigation controllers: both are passed to the screen content, and only
        // bottomNavController is also passed to the sheet content.
        val navController: v1.C_2 = E0.i_2.E0(arrayOf<androidx.navigation.Navigator<out androidx.navigation.NavDestination>>(), comp)
        val bottomNavController: v1.C_2 = E0.i_2.E0(arrayOf<androidx.navigation.Navigator<out androidx.navigation.NavDestination>>(), comp)
        E.d0_2.a(
            B.n0_2.t(comp, -603065582, G7.t_2(sheetState, playerVM, coroutineScope, bottomNavController, context, 0)),
            null, sheetState, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0.0f, null, false, null, 0.0f,
            0L, 0L, 0L, 0L, 0L,
            B.n0_2.t(comp, -1163676371, G7.t_2(navController, bottomNavController, playerVM, sheetState, coroutineScope)),
            comp, 6, 384, 384, 4190202
        )
    }
    val scope = comp.x()
    if (scope != null) {
        scope.d = animation.L_2(changed, 11, playerVM)
    }
}

fun InputStream.bufferedSource(): r7.b_2 {
    // A new okio Timeout has no deadline and no timeout set, so this wrapper never cuts reads
    // short.
    return r7.b_2(this, okio.Timeout())
}

fun MainScreen(
    navController: v1.C_2,
    bottomNavController: v1.C_2,
    playerVM: MainViewModel,
    showBigPlayer: Function0<*>,
    hideBigPlayer: Function0<*>,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val comp = composer as H.B_2
    comp.h0(33726837)
    comp.g0(1890788296)
    // A ViewModelStoreOwner must be provided. Without one this throws IllegalStateException.
    val owner: androidx.lifecycle.ViewModelStoreOwner = n1.b_2.a(comp)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val factory: androidx.lifecycle.ViewModelProvider.Factory = J4.b_2.p0(owner, comp)
    comp.g0(1729797275)
    val extras: androidx.lifecycle.viewmodel.CreationExtras = if (owner is androidx.lifecycle.k_2) owner.f() else m1.a_2.b
    val viewModel: androidx.lifecycle.ViewModel = J4.b_2.M1(AccountViewModel::class.java, owner, factory, extras, comp)
    comp.t(false)
    comp.t(false)
    val accountViewModel = viewModel as AccountViewModel
    E0.i_2.t(
        G7.x_2(accountViewModel, 0),
        B.n0_2.t(
            comp, 1251153661,
            androidx.navigation.compose.j_2(
                playerVM, showBigPlayer, accountViewModel, navController, bottomNavController, 2
            )
        ), comp, 48
    )
    val scope = comp.x()
    if (scope != null) {
        scope.d = O.b_2(navController, bottomNavController, playerVM, showBigPlayer, hideBigPlayer, changed, 1)
    }
}

@Throws(IOException::class)
fun Socket.socketSource(): r7.b_2 {
    // One timeout object is shared by the raw stream source and the outer wrapper built around it.
    val timeout = j7.g_2(this)
    val inputStream = getInputStream()
    val source = r7.b_2(inputStream, timeout)
    return r7.b_2(timeout, source)
}

fun OnEventEffect(onEvent: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) {
    val comp = composer as H.B_2
    comp.h0(-201854462)
    val dirty = if ((changed and 0xe) == 0) (if (comp.h(onEvent)) 4 else 2) or changed else changed
    if ((dirty and 0xb) == 2 && comp.G()) {
        comp.a0()
    } else {
        val currentOnEvent: androidx.compose.runtime.State<*> = Y3.e_2.k0(onEvent, comp)
        val ownerState: State<*> = Y3.e_2.k0(comp.l(androidx.compose.ui.platform.P_2.d), comp)
        val owner = ownerState.value
        comp.g0(-1224649623)
        // The effect lambda is rebuilt only when either holder is reported as changed or when
        // nothing is remembered yet.
        val inputsChanged = comp.f(ownerState) or comp.f(currentOnEvent)
        var remembered = comp.J()
        if (inputsChanged || remembered === H.l_2.C) {
            remembered = y7.u_2(ownerState, 0, currentOnEvent)
            comp.t0(remembered)
        }
        val effect = remembered as Function1<*, *>
        comp.t(false)
        H.Y_2.b(owner, effect, comp)
    }
    val scope = comp.x()
    if (scope != null) {
        scope.d = E.A_2(onEvent, changed, 5)
    }
}

fun JsonLexer.throwNonFiniteNumber(result: Number) {
    // Reports the error at the lexer's current position, with a hint about
    // allowSpecialFloatingPointValues.
    fail(
        currentPosition,
        "Unexpected special floating-point value " + result +
            ". By default, non-finite floating point values are prohibited because they do not conform JSON specification",
        "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'"
    )
    throw NullPointerException()
}

/** Header of the about section: the website row. */
@Composable
fun AboutHeader() {
    // Reuses the website row, so tapping the about header opens the site.
    EmptyPlaceholder()
}

/** One paragraph of the about section. */
@Composable
fun AboutText(text: String) {
    // White text padded by 30 dp horizontally, the same indent the settings rows use.
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 30.dp, vertical = 22.dp),
        color = Color.White,
        fontSize = 14.sp,
        style = MaterialTheme.typography.body1,
    )
}

/** About section: the header and the installed version. */
@Composable
fun AboutScreen() {
    // The header first, then the installed version text.
    Column(modifier = Modifier.fillMaxWidth()) {
        AboutHeader()
        appVersionText()
    }
}
