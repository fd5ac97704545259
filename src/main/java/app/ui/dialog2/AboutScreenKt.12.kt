package app.ui.dialog2

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.analytics.PageAnalytics
import app.connectivity.AlarmSnapshot
import app.connectivity.AlarmState
import app.content.Zip64ExtraReader
import app.content.ZipEntry
import app.json.JsonDecodingException
import app.json.JsonEncodingException
import app.model.ItemList
import app.model.Podcast
import app.tracking.Analytics
import app.ui.theme.OpenAccessColor
import app.ui.theme.PatronColor
import kotlinx.serialization.descriptors.SerialDescriptor
import okio.BufferedSource
import okio.Path.Companion.toPath
import pl.mirilix.player.R
import pl.mirilix.player.viewmodels.MainViewModel
import pl.mirilix.player.viewmodels.OneTimeScheduleWorker
import java.io.IOException
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

// This file holds part of the top-level functions of the dialog helpers: podcast and author captions,
// screen analytics, URL builders, JSON error factories and zip entry reading.
@Composable
fun showPodcastCaption(podcast: Podcast) {
    // A null exclusive flag counts as false.
    if (podcast.exclusive == true) {
        Box(modifier = Modifier.padding(end = 4.dp), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(2131820930),
                modifier = Modifier.background(PatronColor, RectangleShape).padding(vertical = 4.dp),
                color = Color.White,
                fontSize = 10.sp,
                letterSpacing = 0.5.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.displayLarge
            )
        }
    }
}

fun logScreenView(pageAnalytics: PageAnalytics, context: Context) {
    val args = Bundle()
    args.putString("screen_name", pageAnalytics.screenName)
    Analytics.instance().logEvent(args, "screen_view")
}

@Composable
fun RowScope.showAuthorBadge(isAdmin: Boolean?, isHost: Boolean?, role: String?, isLarge: Boolean = true, badgeStyle: Int = 9) {
    if (isHost == true || role == "anonymous" || role == "user" || role == "patron" || isAdmin == true) {
        // The first matching branch wins, so the host flag takes precedence over role and admin.
        // isLarge only picks which string resource is shown.
        val (text, color) = when {
            isHost == true -> stringResource(R.string.anonymous_user_about) to OpenAccessColor
            role == "anonymous" -> stringResource(R.string.anonymous_user_about) to OpenAccessColor
            role == "user" -> stringResource(R.string.logged_in_about) to OpenAccessColor
            role == "patron" -> stringResource(if (isLarge) 2131820929 else 2131820930) to PatronColor
            isAdmin == true -> stringResource(if (isLarge) 2131820929 else 2131820930) to PatronColor
            else -> "" to Color.Unspecified
        }
        Label(text, badgeStyle, 3, color)
    }
}

fun ItemList.joinItemNames(): String {
    // A null item list gives an empty string.
    return items?.joinToString(", ") { it.title } ?: ""
}

@Composable
fun showOwnerCaption(podcast: Podcast) {
    val access = podcast.access
    // The caption is shown only for anonymous or user access.
    if (access == "anonymous" || access == "user") {
        val composition = when (podcast.access) {
            "anonymous" -> stringResource(R.string.anonymous_user_about)
            "user" -> stringResource(R.string.logged_in_about)
            else -> ""
        }
        Box(modifier = Modifier.padding(end = 4.dp), contentAlignment = Alignment.Center) {
            Text(
                text = composition,
                modifier = Modifier.background(OpenAccessColor, RectangleShape).padding(vertical = 4.dp),
                color = Color.White,
                fontSize = 10.sp,
                letterSpacing = 0.5.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.displayLarge
            )
        }
    }
}

// Shortens long text: keeps the tail when no position is given (-1), else a window of 30 characters
// on each side of the position.
fun CharSequence.abbreviateAround(context: Int): CharSequence {
    // Text under 200 characters is returned unchanged. With -1 only the last 60 characters are
    // kept, after five dots.
    if (this.length < 200) {
        return this
    }
    val i3 = "....."
    if (context == -1) {
        val start = this.length - 60
        if (start <= 0) {
            return this
        }
        return "....." + this.subSequence(start, this.length).toString()
    }
    // Example: with length 500 and position 100, characters 40 to 129 are kept, with dots on both
    // sides. With position 10, the window starts at 0 and there are no leading dots.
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
    return unexpectedJsonToken(
        -1,
        "Unexpected special floating-point value " + value + " with key " + key +
            ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
            output.abbreviateAround(-1)
    )
}

fun buildProgramsPlaylistUrl(programId: String?, pageAnalytics: String?): String {
    // Values are concatenated without encoding, and a null id or focus appears as the text "null".
    return "https://static.broadcaster.example/api/content/v1/playlists/programs-" + programId + "?page=0&focus=" + pageAnalytics
}

fun specialFloatException(value: Number, output: String): JsonEncodingException {
    return JsonEncodingException(
        "Unexpected special floating-point value " + value +
            ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
            output.abbreviateAround(-1)
    )
}

fun buildPodcastsUrl(type: String, id: String): String {
    return "https://static.broadcaster.example/api/content/v1/" + type + "/" + id + "/podcasts?page=0"
}

fun invalidMapKeyException(keyDescriptor: SerialDescriptor): JsonEncodingException {
    return JsonEncodingException(
        "Value of type '" + keyDescriptor.serialName +
            "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" +
            keyDescriptor.kind +
            "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
    )
}

fun scheduleAlarmStop(viewModel: MainViewModel, context: Context, delaySeconds: Long, alarmState: AlarmState) {
    val workManager = WorkManager.getInstance(context)
    viewModel.clearAlarm()
    val request = OneTimeWorkRequestBuilder<OneTimeScheduleWorker>()
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build())
        .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        .build()
    // REPLACE under the unique name keeps at most one pending stop, so a new schedule cancels the
    // previous one.
    workManager.beginUniqueWork("stopPlayer", ExistingWorkPolicy.REPLACE, request).enqueue()
    // The snapshot records the request id and the fire time in epoch millis. A delay of 90 seconds
    // gives now plus 90000.
    viewModel.alarm.value = AlarmSnapshot(request.id, delaySeconds * 1000 + System.currentTimeMillis(), alarmState)
}

fun unexpectedJsonToken(index: Int, message: String): JsonDecodingException {
    val str: String
    // A negative index leaves out the offset prefix. The special-float error passes -1 for this
    // reason.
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
    val signature = readIntLe()
    // central directory file header signature 0x02014b50
    if (signature != 33639248) {
        throw IOException("bad zip: expected " + toHexString(33639248) + " but was " + toHexString(signature))
    }
    // version made by and version needed to extract
    skip(4L)
    // The masks read little-endian 16- and 32-bit fields as unsigned. Bit 0 of the general purpose
    // flag marks an encrypted entry, which cannot be read here.
    val bitFlag = readShortLe().toInt() and 0xffff
    if ((bitFlag and 1) != 0) {
        throw IOException("unsupported zip: general purpose bit flag=" + toHexString(bitFlag))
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
        // DOS fields hold the year as an offset from 1980, the month from 1 (Calendar counts from
        // 0), and the seconds halved. A seconds field of 29 means 58 seconds.
        calendar.set(
            (date shr 9 and 0x7f) + 1980,
            (date shr 5 and 0xf) - 1,
            date and 0x1f,
            time shr 11 and 0x1f,
            time shr 5 and 0x3f,
            (time and 0x1f) shl 1
        )
        calendar.time.time
    }
    // crc32, not used
    readIntLe()
    // Held in refs that the extra-field handler receives, so the entry is built from whatever the
    // refs hold after the extra fields are read.
    val compressedSize = Ref.LongRef()
    compressedSize.element = readIntLe().toLong() and 0xffffffffL
    val size = Ref.LongRef()
    size.element = readIntLe().toLong() and 0xffffffffL
    val fileNameLength = readShortLe().toInt() and 0xffff
    val extraFieldSize = readShortLe().toInt() and 0xffff
    val commentLength = readShortLe().toInt() and 0xffff
    // Skips the disk number start, internal attributes and external attributes.
    skip(8L)
    val offset = Ref.LongRef()
    offset.element = readIntLe().toLong() and 0xffffffffL
    val name = readUtf8(fileNameLength.toLong())
    if (name.contains('\u0000')) {
        throw IOException("bad zip: filename contains 0x00")
    }
    // each 32-bit field saturated at 0xffffffff needs 8 bytes in the zip64 extra field
    var zip64ExtraSize = if (size.element == 4294967295L) 8L else 0L
    if (compressedSize.element == 4294967295L) {
        zip64ExtraSize += 8L
    }
    val requiredZip64ExtraSize = if (offset.element == 4294967295L) zip64ExtraSize + 8 else zip64ExtraSize
    val hasZip64Extra = Ref.BooleanRef()
    readZipExtraFields(
        extraFieldSize,
        Zip64ExtraReader(hasZip64Extra, requiredZip64ExtraSize, size, this, compressedSize, offset)
    )
    // Checked only after every extra record is read, since the zip64 record may come at any
    // position.
    if (requiredZip64ExtraSize > 0L && !hasZip64Extra.element) {
        throw IOException("bad zip: zip64 extra required but absent")
    }
    val comment = readUtf8(commentLength.toLong())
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
    return unexpectedJsonToken(offset, message + "\nJSON input: " + input.abbreviateAround(offset))
}

// Walks the extra field records, handing each header id and data size to the handler and
// skipping whatever data the handler left unread.
@Throws(IOException::class)
fun BufferedSource.readZipExtraFields(length: Int, handler: Function2<Int, Long, Unit>) {
    var remaining = length.toLong()
    // A zero length reads nothing. Each pass must leave exactly the 4 header bytes plus dataSize
    // consumed, or the count stops matching the stream.
    while (remaining != 0L) {
        if (remaining < 4L) {
            throw IOException("bad zip: truncated header in extra field")
        }
        val headerId = readShortLe().toInt() and 0xffff
        val dataSize = readShortLe().toLong() and 0xffffL
        val afterHeader = remaining - 4
        if (afterHeader < dataSize) {
            throw IOException("bad zip: truncated value in extra field")
        }
        // Loads the whole record into the buffer first, so the change in buffer size after the
        // handler shows exactly how many of its bytes were consumed.
        require(dataSize)
        val sourceBuffer = buffer
        val sizeBefore = sourceBuffer.size
        handler.invoke(headerId, dataSize)
        // Bytes of this record the handler left unread. A negative count means the handler read
        // into the next record, so the walk cannot stay aligned.
        val unread = sourceBuffer.size + dataSize - sizeBefore
        if (unread < 0L) {
            throw IOException("unsupported zip: too many bytes processed for " + headerId)
        }
        if (unread > 0L) {
            sourceBuffer.skip(unread)
        }
        remaining = afterHeader - dataSize
    }
}
