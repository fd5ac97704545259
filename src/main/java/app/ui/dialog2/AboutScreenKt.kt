package app.ui.dialog2

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.Element
import app.model.Author
import app.model.Episode
import app.model.Recording
import app.model.Station
import binding.model.ResultWriter
import app.ui.theme.ColorDefaults
import java.net.IDN
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pl.mirilix.player.R
import pl.mirilix.player.viewmodels.MainViewModel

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
    // Starts hidden. rememberSaveable keeps the choice across configuration changes.
    var visible by rememberSaveable { mutableStateOf(false) }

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

        val image = if (visible) R.drawable.ic_visibility else R.drawable.ic_visibility_off
        // Describes the action a tap performs, not the current state.
        val description = if (visible) "Hide password" else "Show password"

        // Drawn over the end of the field inside the Box.
        IconButton(
            onClick = { visible = !visible },
            modifier = Modifier.align(Alignment.CenterEnd)
        ) {
            Icon(painter = painterResource(id = image), contentDescription = description)
        }
    }
}

fun String.normalizeHost(): String? {
    if (':' in this) {
        // Address is an IPv6 address.
        val inetAddress = (if (startsWith("[") && endsWith("]")) {
            // Square brackets around the address are stripped before parsing. Without brackets the
            // whole string is parsed.
            parseIpv6Address(1, length - 1, this)
        } else {
            parseIpv6Address(0, length, this)
        }) ?: return null

        val address = inetAddress.address
        if (address.size == 16) {
            val builder = StringBuilder()
            var i = 0
            var longestLength = 0
            var longestI = -1

            // Find the longest run of zero groups; it is written as "::".
            while (i < address.size) {
                var currentLength = 0
                var j = i

                // j only takes even values, so j + 1 is at most 15.
                while (j < 16 && address[j].toInt() == 0 && address[j + 1].toInt() == 0) {
                    currentLength += 2
                    j += 2
                }

                if (currentLength > longestLength && currentLength >= 4) {
                    longestI = i
                    longestLength = currentLength
                }

                // Moves past the run and the non-zero group that ended it. Groups already scanned
                // cannot start a longer run.
                i = j + 2
            }

            i = 0
            while (i < address.size) {
                // Writing one ':' here plus the separator before the next group gives "a::b" or
                // "::b". A run that reaches the end needs the second ':' below, giving "a::" or
                // "::" when all groups are zero.
                if (i == longestI) {
                    builder.append(':')
                    i += longestLength
                    if (i == 16) {
                        builder.append(':')
                    }
                } else {
                    if (i > 0) {
                        builder.append(':')
                    }

                    // Big-endian 16-bit group printed in hex without leading zeros, so the bytes
                    // 0x0d, 0xb8 give "db8".
                    val group = address[i].toInt() and 255 shl 8 or (address[i + 1].toInt() and 255)
                    builder.append(Integer.toHexString(group))
                    i += 2
                }
            }

            return builder.toString()
        } else if (address.size != 4) {
            throw AssertionError("Invalid IPv6 address: '$this'")
        }

        // A 4-byte address comes back in dotted IPv4 form.
        return inetAddress.hostAddress
    }

    // IDN.toASCII throws IllegalArgumentException on labels it cannot convert, and that becomes
    // null. Locale.US keeps the lowercasing free of locale-specific rules.
    return try {
        // The address is either an IDN, or an IPv4 address.
        IDN.toASCII(this).lowercase(Locale.US).apply {
            if (isEmpty()) return null

            // Rejects control characters, non-ASCII and characters that delimit parts of a URL.
            // The return null inside apply exits normalizeHost.
            if (any { it <= '\u001F' || it >= '\u007F' || " #%/:?@[\\]".indexOf(it) != -1 }) {
                return null
            }
        }
    } catch (e: IllegalArgumentException) {
        null
    }
}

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

val EMPTY_ITEMS: Array<Element> = arrayOf()
val emptyChips: Array<ResultWriter> = arrayOf()

/**
 * Null gives an empty string. Formatting uses the device's default locale and time zone.
 */
fun formatDate(format: String, millis: Long?): String {
    if (millis == null) {
        return ""
    }

    val date = Date(millis)
    // A new SimpleDateFormat is built on every call, so no instance is shared between callers.
    val formatter = SimpleDateFormat(format)
    return formatter.format(date)
}

@Composable
fun PlayPauseButton(
    modifier: Modifier = Modifier,
    iconSize: Int = 40,
    buttonSize: Int = iconSize,
    playerVM: MainViewModel,
    station: Station?,
    episode: Episode? = null,
    recording: Recording? = null,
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
    // A null station compares as the string "null".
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

    // The spinner replaces the icon only while the view model is loading the same service id this
    // button shows.
    if (loading && currentService?.id == station?.id) {
        CircularProgressIndicator(
            modifier = Modifier.size(buttonSize.dp),
            color = colors ?: Color.White
        )
    } else {
        // buttonSize only sizes the spinner. The icon always uses iconSize.
        var itemModifier = modifier.size(iconSize.dp)
        // When not visible, no click handler is attached, but the icon is still drawn.
        if (visible) {
            itemModifier = itemModifier.composed {
                val clickContext = LocalContext.current
                // Only the first match acts: onClick, then recording, author, episode, and finally
                // station.
                Modifier.clickable {
                    if (onClick != null) {
                        onClick()
                        return@clickable
                    }

                    if (recording != null) {
                        playerVM.play(clickContext, recording, recording.url)
                        return@clickable
                    }

                    if (author != null) {
                        playerVM.play(clickContext, author, false, author.imgCircle, false)
                        return@clickable
                    }

                    if (episode != null) {
                        playerVM.play(clickContext, episode, episode.stream, episode.numerOdc)
                        return@clickable
                    }

                    if (station != null) {
                        playerVM.play(clickContext, station)
                    }
                }
            }
        }

        val icon = if (isCurrentStream) {
            val state = playbackState.value

            if (state == null) {
                ImageVector.vectorResource(id = playIcon)
            } else {
                // Buffering shows the pause icon, and only STATE_PLAYING shows playingIcon. Every
                // other state shows playIcon.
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

        val contentDescription = if (isCurrentStream) {
            val state = playbackState.value

            if (state == null) {
                getToggleLabel(enabled = isCurrentStreamPlaying)
            } else {
                // Buffering is announced with the play label and playing with the pause label.
                // Other states fall back to getToggleLabel.
                if (state.state == PlaybackStateCompat.STATE_BUFFERING) {
                    stringResource(id = R.string.a11y_play)
                } else if (state.state != PlaybackStateCompat.STATE_BUFFERING && state.state != PlaybackStateCompat.STATE_PLAYING) {
                    getToggleLabel(enabled = isCurrentStreamPlaying)
                } else {
                    stringResource(id = R.string.a11y_pause)
                }
            }
        } else getToggleLabel(enabled = isCurrentState)

        // With Color.Unspecified, Icon applies no tint. The spinner instead falls back to white.
        val iconColor = colors ?: Color.Unspecified
        Icon(imageVector = icon, contentDescription = contentDescription, modifier = itemModifier, tint = iconColor)
    }
}

fun formatTime(millis: Long?): String {
    if (millis == null) {
        return ""
    }

    val date = Date(millis)
    // 24-hour clock in the default time zone: 0 millis gives "00:00" at UTC and "01:00" at UTC+1.
    val formatter = SimpleDateFormat("HH:mm")
    return formatter.format(date)
}
