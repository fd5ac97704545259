package app.ui.dialog2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.net.InetAddress
import java.util.Arrays
import kotlinx.serialization.descriptors.SerialDescriptor
import layout.ContentContainer
import model.SearchableItem
import okio.Path
import okio.Path.Companion.toPath
import okio.RealBufferedSink
import okio.RealBufferedSource
import okio.Sink
import okio.Source
import okio.internal.ZipEntry
import pl.mirilix.player.R
import pl.mirilix.player.viewmodels.MainViewModel
import theme.PlaceholderColor
import timer.TimerMode
import uistate.UiState
import util.parseHexDigit

@JvmField
internal val EMPTY_ITEMS: Array<SerialDescriptor> = arrayOf()

@Composable
fun <T> StateContent(
    state: State<UiState<T>>,
    showLoadingIconButton: Boolean = true,
    success: @Composable (T) -> Unit,
    errorContent: (@Composable () -> Unit)? = null
) {
    val uiState = state.value
    val payload = uiState.payload
    // A present payload wins over the loading flag, so a reload keeps the old content on screen.
    if (payload != null) {
        success(payload)
    } else {
        if (uiState.isLoading) {
            // With this false and the state loading, nothing is drawn at all.
            if (showLoadingIconButton) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        } else {
            if (errorContent != null) {
                errorContent()
            }
        }
    }
}

@Composable
fun RefreshableScreen(
    modifier: Modifier = Modifier,
    state: UiState<*>,
    onRefresh: () -> Unit,
    reconnect: () -> Unit,
    content: @Composable () -> Unit
) {
    ContentContainer {
        // Back presses are handled here and trigger onRefresh instead of the default back action.
        BackHandler {
            onRefresh()
        }

        Box(modifier = modifier.fillMaxSize()) {
            when {
                state.payload != null -> {
                    content()
                }
                state.isLoading -> {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
                else -> {
                    // This is reached only with no payload and no loading, and it offers reconnect
                    // as the retry.
                    IconButton(onClick = reconnect, modifier = Modifier.align(Alignment.Center)) {
                        Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
                    }
                }
            }
        }
    }
}

@Composable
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

@Composable
fun StatusIconButton(
    viewModel: MainViewModel,
    showDialogClick: () -> Unit,
    tintColor: Color = Color.White
) {
    val to = viewModel.timerState.value
    val timerText = viewModel.timerText.value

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

        if (to != null) {
            val isStartTimedEvent = to.mode == TimerMode.STATE_END_PODCAST
            val isEndTimedEvent = to.mode == TimerMode.STATE_END_SCHEDULE
            val stId = timerText?.let { "-$it" } ?: ""
            // Both timer modes show the automatic label. Any other mode shows "-" plus timerText,
            // or nothing if timerText is null.
            val text = when {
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

fun Source.asSourceWrapper(): RealBufferedSource = RealBufferedSource(this)

fun Sink.asSinkWrapper(): RealBufferedSink = RealBufferedSink(this)

fun buildTree(entries: ArrayList<ZipEntry>): LinkedHashMap<Path, ZipEntry> {
    val root = "/".toPath()
    val dirByPath = linkedMapOf(root to ZipEntry(root))

    // Sorting places a path like "a" before "a/b", so a real parent entry is usually stored before
    // its children look for it.
    val sortedTreeLines = entries.sortedBy { it.canonicalPath }
    for (treeLine in sortedTreeLines) {
        // When a path repeats, the later entry replaces the stored one and no parent link is added
        // again.
        if (dirByPath.put(treeLine.canonicalPath, treeLine) == null) {
            var dir = treeLine
            while (true) {
                val childPath = dir.canonicalPath
                // The walk always ends at the pre-seeded root "/", whose parent is null.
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

fun SerialDescriptor.getElementNamesSet(): Set<String> =
    if (this is CachedElementNames) elementNames
    else HashSet<String>(elementsCount).also {
        repeat(elementsCount) { index -> it.add(getElementName(index)) }
    }

fun List<SerialDescriptor>?.asArray(): Array<SerialDescriptor> =
    this?.takeIf { it.isNotEmpty() }?.toTypedArray() ?: EMPTY_ITEMS

/**
 * epochDuration is in milliseconds. Hours wrap at 24, so 90_000_000 (25 h) gives "01:00:00", and
 * 3_725_000 gives "01:02:05".
 */
fun formatDuration(hoursVisible: Boolean, epochDuration: Long): String {
    val seconds = (epochDuration / 1000L) % 60L
    val secondsText = if (seconds < 10L) "0$seconds" else seconds.toString()
    val minutes = (epochDuration / (1000L * 60L)) % 60L
    val minutesText = if (minutes < 10L) "0$minutes" else minutes.toString()
    val hours = (epochDuration / (1000L * 60L * 60L)) % 24L
    val hoursText = if (hours < 10L) "0$hours" else hours.toString()
    return if (hoursVisible) {
        "$hoursText:$minutesText:$secondsText"
    } else {
        // With hours hidden, 125_000 gives "02:05". A duration of an hour or more still shows its
        // hours.
        if (hours == 0L) "$minutesText:$secondsText"
        else "$hoursText:$minutesText:$secondsText"
    }
}

fun decodeIpv6(pos: Int, limit: Int, input: String): InetAddress? {
    val address = ByteArray(16)
    var byteCount = 0
    // The bytes before the compression are filled from the front, and the bytes after it are moved
    // to the back once parsing ends. For example, "::1" leaves byteCount 4 and compressLength 2,
    // and the final shift puts 0x00 0x01 in bytes 14 and 15.
    var compressLength = -1 // Byte index of the "::" compression, or -1 if there is none.
    var groupOffset = -1

    var yindex = pos
    while (yindex < limit) {
        // A full 16 bytes with input still left means there are more than eight groups.
        if (byteCount == address.size) return null // Too many groups.

        if (yindex + 2 <= limit && input.startsWith("::", startIndex = yindex)) {
            // The "::" compression can appear only once.
            if (compressLength != -1) return null
            byteCount += 2
            compressLength = byteCount
            // For an input like "1::" parsing stops with compressLength 4 and nothing after it, so
            // the shift below only zero-fills bytes 4 to 15.
            if (yindex + 2 == limit) break // The "::" is the last thing in the input.
            groupOffset = yindex + 2
        } else {
            // The first group has no leading separator, so a colon is needed only after a group
            // has been read.
            if (byteCount != 0) {
                if (input.startsWith(":", startIndex = yindex)) {
                    yindex++
                } else if (input.startsWith(".", startIndex = yindex)) {
                    // The last group read is the first octet of an embedded IPv4 address.
                    val ipv4Start = byteCount - 2
                    var fgByteIndex = ipv4Start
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
                    byteCount += 2
                    break
                } else {
                    return null // Expected a colon to separate groups.
                }
            }
            groupOffset = yindex
        }

        // Read a group of up to four hex digits.
        yindex = groupOffset
        var value = 0
        while (yindex < limit) {
            val hex = parseHexDigit(input[yindex])
            if (hex == -1) break // Non-hex digit.
            value = (value shl 4) + hex
            yindex++
        }
        val groupLength = yindex - groupOffset
        // Digit count is checked only after the loop, so any over-long group is rejected here
        // whatever its value.
        if (groupLength == 0 || groupLength > 4) return null

        // Each group is stored big-endian, high byte first.
        address[byteCount++] = (value ushr 8 and 0xff).toByte()
        address[byteCount++] = (value and 0xff).toByte()
    }

    // A short address is allowed only when it had a "::" to expand.
    if (byteCount != address.size) {
        if (compressLength == -1) return null // Address didn't have compression or enough groups.
        // Shift the bytes after the compression to the end and zero-fill the gap.
        val tailLength = byteCount - compressLength
        System.arraycopy(address, compressLength, address, address.size - tailLength, tailLength)
        // The zeroed range ends exactly where the moved tail now starts.
        Arrays.fill(address, compressLength, address.size - byteCount + compressLength, 0.toByte())
    }

    return InetAddress.getByAddress(address)
}

fun filterBySearch(search: String, list: List<SearchableItem>): List<SearchableItem> {
    return if (search.isBlank()) {
        // A blank search returns the same list instance, not a copy.
        list
    } else {
        val filteredIgnoreCase = list.filter { item ->
            matchesSearchTerms("${item.title} ${item.subtitle}", search, true)
        }
        // The pass with false runs only when the pass with true matches nothing.
        filteredIgnoreCase.takeIf { it.isNotEmpty() } ?: run {
            list.filter { item ->
                matchesSearchTerms("${item.title} ${item.subtitle}", search, false)
            }
        }
    }
}
