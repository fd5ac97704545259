/*
 * Dispatches on the integer kind fixed at construction and casts target to the type that kind
 * expects, so a kind paired with the wrong target fails with a ClassCastException. invoke is the
 * entry point. Some kinds are handled inline, such as file registration, helper and dispatcher
 * construction, and cast player setup. Others are routed to isPopupVisible, collectEntries,
 * runAction or decodeImage, which switch on the same kind again. Calls share no state besides the
 * two constructor fields and the global active-file set guarded by its lock, so no call order is
 * required.
 */
package app.dispatch

import actions.IndexedAction
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.compose.ui.platform.L_2
import androidx.lifecycle.V_2
import androidx.lifecycle.ViewModelStoreOwner
import app.model.RegisterBody
import com.google.android.gms.common.GoogleApiAvailability
import builders.IndexedBuilder
import callbacks.IndexedCallback
import okhttp3.internal.connection.RealConnection
import converters.DefaultConverter
import database.DbOpenHelper
import database.FrameworkHelper
import database.allowDataLossOnRecovery
import database.callback
import database.context
import database.name
import database.useNoBackupDirectory
import database.writeAheadLoggingEnabled
import decoding.BitmapDecoder
import decoding.options
import decoding.orientationPolicy
import decoding.source
import decoding.DecodePaints
import coil.decode.DecodeResult
import decoding.ErrorCapturingSource
import decoding.ExifMimeTypes
import decoding.ExifStream
import decoding.OrientationInfo
import coil.decode.ResourceMetadata
import descriptors.DescriptorBuilders
import dimensions.Dimensions
import io.ktor.client.engine.HttpClientEngine
import enums.EnumOrdinals
import errors.UnmatchedBranchError
import exif.ExifReader
import fileio.FileSystems
import fileio.PeekingSource
import fileio.SourceInputStream
import fileio.ZipArchiveSystem
import flags.FlagHolder
import flags.enabled
import kotlinx.coroutines.flow.Flow
import handlers.ResultHandler
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.security.cert.X509Certificate
import java.util.Collections
import kotlin.text.x_2
import kotlin.jvm.internal.Lambda
import app.viewmodel.launchRequest
import login.ui.LoginInputLambda
import app.register.ui.RegisterFieldHandler
import loader.ImageLoaderImpl
import loader.cacheLazy
import androidx.navigation.NavInflater
import androidx.navigation.NavController
import pl.mirilix.composable.ui.account.login.LoginViewModel
import pl.mirilix.composable.ui.account.register.RegisterViewModel
import pl.mirilix.composable.ui.player.BigPlayerViewModel
import pl.mirilix.player.exoplayer.MusicService
import playback.SessionListener
import kotlinx.serialization.PolymorphicSerializer
import popup.PopupHost
import popup.parentCoordinatesOf
import popup.popupContentSize
import com.google.android.gms.cast.framework.CastContext
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.DefaultMediaItemConverter
import app.sync.ContentRepository
import coil.memory.MemoryCache
import rounding.Rounding
import serialdesc.BuiltDescriptor
import serialdesc.typeParameters
import serialdesc.ContextualDescriptor
import serialdesc.PolyKind
import kotlinx.serialization.descriptors.SerialDescriptor
import shared.MixedSupport
import coil.size.Size
import com.google.accompanist.drawablepainter.DrawablePainter
import support.IoSupport
import threads.PoolDispatcher
import values.ValueSource
import values.produce
import ziparchive.ArchiveEntry
import ziparchive.EntryFilter
import ziparchive.ResourceRoots
import zipfmt.EndRecord

/** A no-argument function whose behaviour is selected by [kind]; [target] is the object it works on. */
class SwitchFunction0(@JvmField val kind: Int, @JvmField val target: Any) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Kind 1 treats target as a PopupHost and reports true only when its parent coordinates are
     * known and its content size is non-null. Every other kind reads the enabled flag of a
     * FlagHolder. invoke reaches this for kinds 1 and 12.
     */
    fun isPopupVisible(): Boolean {
        when (kind) {
            1 -> {
                val that = this.target as PopupHost
                if (parentCoordinatesOf(that) == null) return false
                return that.popupContentSize != null
            }
            else -> {
                val that = this.target as FlagHolder
                return that.enabled
            }
        }
    }

    /**
     * Kind 15 returns the peer certificates of the connection's handshake, each cast to
     * X509Certificate, and throws a NullPointerException when there is no handshake. Any other
     * kind (invoke uses 16) scans a ClassLoader and returns pairs: one per jar that carries a
     * manifest, opened as a read-only zip archive system, plus one per file-system directory root.
     */
    fun collectEntries(): List<*> {
        when (kind) {
            15 -> {
                val that = this.target as RealConnection
                val certificates = that.handshake()!!.peerCertificates
                return certificates.map { it as X509Certificate }
            }
            else -> {
                val that = this.target as ClassLoader
                val resources = that.getResources("")
                val list = Collections.list(resources)
                val entries = ArrayList<Pair<Any, Any>>()
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next() as URL
                    var pair: Pair<Any, Any>? = null
                    // Only file: URLs become directory roots; any other protocol yields no pair
                    // and is dropped.
                    if (element.protocol != "file") {
                        pair = null
                    } else {
                        val fileSystem = FileSystems.system
                        val uri = element.toURI()
                        val file = File(uri)
                        val path = DefaultConverter.toPath(file)
                        pair = Pair(fileSystem, path)
                    }
                    if (pair != null) {
                        entries.add(pair)
                    }
                }
                // Each manifest URL names the jar it came from; only URLs starting with jar:file:
                // are opened, and the rest are dropped.
                val resources_1 = that.getResources("META-INF/MANIFEST.MF")
                val list_1 = Collections.list(resources_1)
                val entries_1 = ArrayList<Pair<Any, Any>>()
                val iterator_1 = list_1.iterator()
                while (iterator_1.hasNext()) {
                    val element = iterator_1.next() as URL
                    var pair: Pair<Any, Any>? = null
                    val urlString = element.toString()
                    if (urlString.startsWith("jar:file:", false)) {
                        val bangIndex = x_2.B(urlString, "!", 6)
                        if (bangIndex != -1) {
                            // With bangIndex at the '!', index 4 skips the leading "jar:" so the
                            // URI starts at "file:". For example,
                            // "jar:file:/x/a.jar!/META-INF/MANIFEST.MF" has the bang at 17 and
                            // gives "file:/x/a.jar".
                            val substring = urlString.substring(4, bangIndex)
                            val uri = URI.create(substring)
                            val zipPath = DefaultConverter.toPath(File(uri))
                            val fileSystem = FileSystems.system
                            val filter = EntryFilter.DEFAULT
                            val zip = fileSystem.openReadOnly(zipPath)
                            // The handle is closed by use once the entry index is built; the
                            // ZipArchiveSystem receives the jar path, the file system and that
                            // index.
                            val archive = zip.use { handle ->
                                var scanOffset = handle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + handle.size())
                                }
                                // The trailing comment is at most 65535 bytes, so the search
                                // reaches back no more than 65536 bytes past the first candidate,
                                // clamped at the file start. For example, a 1000-byte file scans
                                // offsets 978 down to 0.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                // Scan backwards for the end of central directory record.
                                var record = run {
                                    // Each candidate offset opens a fresh buffered source and
                                    // checks for the signature. On a match the block returns
                                    // before scanOffset is decremented, leaving scanOffset at the
                                    // record's start; the zip64 lookup below depends on that.
                                    do {
                                        val source = IoSupport.buffer(handle.source(scanOffset))
                                        try {
                                            if (source.readIntLe() == 101010256) {
                                                // Little-endian shorts are masked with 0xffff to
                                                // read them as unsigned, so a stored 0xFFFF becomes
                                                // 65535 rather than -1. Archives split across disks,
                                                // or whose per-disk and total counts differ, are
                                                // refused.
                                                val diskNumber = source.readShortLe().toInt() and 0xffff
                                                val diskWithCentralDirectory = source.readShortLe().toInt() and 0xffff
                                                val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                                val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                                if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the 4-byte central directory size, which is
                                                // not needed. The directory offset is masked to an
                                                // unsigned 32-bit value.
                                                source.skip(4L)
                                                val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                                val commentByteCount = source.readShortLe().toInt() and 0xffff
                                                val found = EndRecord(commentByteCount, entryCount, centralDirectoryOffset)
                                                // Reads past the comment bytes; only their count is
                                                // kept in the record.
                                                source.readByteArray(commentByteCount.toLong())
                                                return@run found
                                            }
                                        } finally {
                                            source.close()
                                        }
                                        scanOffset--
                                    } while (scanOffset >= stopOffset)
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                                // A zip64 locator, if present, sits just before the end record.
                                val zip64LocatorOffset = scanOffset - 20
                                // The locator is 20 bytes. When present, it points to the zip64
                                // end record, whose 64-bit entry count and directory offset
                                // replace the 32-bit ones while the comment length is kept.
                                if (zip64LocatorOffset > 0L) {
                                    IoSupport.buffer(handle.source(zip64LocatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 117853008) {
                                            val diskWithZip64Record = locator.readIntLe()
                                            val zip64RecordOffset = locator.readLongLe()
                                            // The locator's total disk count must be 1 and its
                                            // record disk must be 0; otherwise the archive is
                                            // treated as spanned.
                                            if (locator.readIntLe() != 1 || diskWithZip64Record != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            IoSupport.buffer(handle.source(zip64RecordOffset)).use { zip64 ->
                                                val signature = zip64.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + IoSupport.toHex(101075792) +
                                                            " but was " + IoSupport.toHex(signature)
                                                    )
                                                }
                                                // Skips the 8-byte record size and the two 2-byte
                                                // version fields to reach the disk numbers.
                                                zip64.skip(12L)
                                                val diskNumber = zip64.readIntLe()
                                                val diskWithCentralDirectory = zip64.readIntLe()
                                                val entryCount = zip64.readLongLe()
                                                if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the 8-byte central directory size that
                                                // precedes the 64-bit directory offset.
                                                zip64.skip(8L)
                                                val centralDirectoryOffset = zip64.readLongLe()
                                                record = EndRecord(record.commentByteCount, entryCount, centralDirectoryOffset)
                                            }
                                        }
                                    }
                                }
                                val entries_2 = ArrayList<ArchiveEntry>()
                                // Reads exactly entryCount headers in order from the directory
                                // start. An entry whose local header would sit at or after the
                                // directory is rejected as corrupt. Entries refused by the filter
                                // are still read but are not indexed.
                                IoSupport.buffer(handle.source(record.centralDirectoryOffset)).use { directory ->
                                    var index = 0L
                                    val entryCount = record.entryCount
                                    while (index < entryCount) {
                                        val entry = IoSupport.readEntry(directory)
                                        if (entry.offset >= record.centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        if (filter.invoke(entry)) {
                                            entries_2.add(entry)
                                        }
                                        index++
                                    }
                                }
                                ZipArchiveSystem(zipPath, fileSystem, IoSupport.buildIndex(entries_2))
                            }
                            pair = Pair(archive, ResourceRoots.root)
                        }
                    }
                    if (pair != null) {
                        entries_1.add(pair)
                    }
                }
                // Jar archive pairs precede directory pairs in the returned list.
                return entries_1 + entries
            }
        }
    }

    /**
     * Performs the side-effect kinds. Kind 0 runs a view host update under its read observer, 17
     * starts a login and 18 starts a registration. Any other kind (invoke uses 19) refreshes the
     * big player.
     */
    fun runAction() {
        when (kind) {
            0 -> {
                val that = this.target as ViewHost
                // When updateEnabled is false, nothing runs. Otherwise the host, its
                // commitCallback and its update are handed to readObserver.observeReads.
                if (that.updateEnabled) {
                    val update = that.update
                    val changedViewData = that.commitCallback
                    that.readObserver.observeReads(that, changedViewData, update)
                }
            }
            17 -> {
                val target = this.target as LoginViewModel
                // loading is cleared before the request is launched. The current email and
                // password values go into a map keyed "email" and "password" for the repository's
                // login call.
                target.loading.value = false
                val email = target.email.value
                val password = target.password.value
                val params = mapOf(
                    Pair("email", email),
                    Pair("password", password)
                )
                // The repository is cast to ContentRepository, so a view model holding another
                // repository type fails here. The login result, uiState, an input lambda and a
                // handler, both tagged 2, are passed to launchRequest.
                val authRepository_1 = target.repository as ContentRepository
                val loginResult = authRepository_1.login(params)
                val onResult = ResultHandler(target, 2)
                target.launchRequest(loginResult, target.uiState, LoginInputLambda(2, target), onResult)
            }
            18 -> {
                val target = this.target as RegisterViewModel
                // Each value is cast to String or Boolean, so a null field throws before the
                // request body is built.
                val email = target.email.value as String
                val username = target.password.value as String
                val acceptTerm1 = target.termsAccepted.value as Boolean
                val acceptTerm2 = target.marketingAccepted.value as Boolean
                val registerParams = RegisterBody(email, username, acceptTerm1, acceptTerm2)
                val authRepository = target.repository as ContentRepository
                val stateFlow = authRepository.register(registerParams)
                val firstListener = RegisterFieldHandler(target, 6)
                val secondListener = RegisterFieldHandler(target, 7)
                // Unlike login, the loading holder itself is passed to launchRequest, together
                // with field handlers tagged 6 and 7.
                target.launchRequest(stateFlow, target.loading, firstListener, secondListener)
            }
            else -> {
                val that = this.target as BigPlayerViewModel
                that.refreshPlayer()
            }
        }
    }

    /**
     * Each kind returns a value of its own type, and the kinds that only perform actions return
     * Unit. Kinds outside the listed ones fall through to building a cast player for a
     * MusicService.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                runAction()
                Unit
            }
            9 -> {
                val that = this.target as BitmapDecoder
                decodeImage(that)
            }
            15 -> {
                collectEntries()
            }
            16 -> {
                collectEntries()
            }
            7 -> {
                val that = this.target as Array<Flow<*>>
                // Produces an array of nulls with one slot per flow in target; the flows
                // themselves are not read.
                arrayOfNulls<Any>(that.size)
            }
            12 -> {
                isPopupVisible()
            }
            2 -> {
                val that = this.target as FileDataStore
                // The file is produced on each call, and its absolute path is registered in the
                // shared active set under its lock. If the path is already registered, the call
                // throws instead of returning the file.
                val file: File = that.produceFile.invoke()
                val absolutePath = file.absolutePath
                synchronized(FileDataStores.activeFilesLock) {
                    val activeFiles = FileDataStores.activeFiles
                    if (activeFiles.contains(absolutePath)) {
                        throw IllegalStateException("There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }
            3 -> {
                val that = this.target as ViewModelStoreOwner
                V_2.e(that)
            }
            8 -> {
                val that = this.target as ImageLoaderImpl
                that.cacheLazy.value as MemoryCache
            }
            13 -> {
                val that = this.target as PolymorphicSerializer<*>
                // The descriptor is named kotlinx.serialization.Polymorphic, has the open
                // polymorphic kind and no type parameters, and is built with IndexedBuilder tagged
                // 29 over the serializer. The result is then paired with the serializer's base
                // class.
                val descriptor = DescriptorBuilders.build(
                    "kotlinx.serialization.Polymorphic",
                    PolyKind.open,
                    arrayOf<SerialDescriptor>(),
                    IndexedBuilder(29, that)
                )
                val baseClass = that.baseClass
                ContextualDescriptor(descriptor, baseClass)
            }
            11 -> {
                val that = this.target as HttpClientEngine
                // The dispatcher's thread count comes from the engine config's threadsCount.
                PoolDispatcher(that.config.threadsCount, "ktor-okhttp-dispatcher")
            }
            10 -> {
                val that = this.target as DrawablePainter
                IndexedAction(2, that)
            }
            4 -> {
                val that = this.target as NavController
                NavInflater(that.context, that.navigatorProvider)
            }
            6 -> {
                val that = this.target as FrameworkHelper
                val helper: SQLiteOpenHelper
                // The database file goes into the no-backup directory only when it has a name and
                // useNoBackupDirectory is set; otherwise the name is passed as is, null included.
                // Both branches use the same callbacks and data-loss flag, and write-ahead logging
                // is applied after construction.
                if (that.name != null && that.useNoBackupDirectory) {
                    val noBackupFilesDir = that.context.noBackupFilesDir
                    val file = File(noBackupFilesDir, that.name)
                    helper = DbOpenHelper(that.context, file.absolutePath, IndexedCallback(15, null), that.callback, that.allowDataLossOnRecovery)
                } else {
                    helper = DbOpenHelper(that.context, that.name, IndexedCallback(15, null), that.callback, that.allowDataLossOnRecovery)
                }
                helper.setWriteAheadLoggingEnabled(that.writeAheadLoggingEnabled)
                helper
            }
            14 -> {
                val that = this.target as BuiltDescriptor
                val typeParameters = that.typeParameters
                // The hash is computed from the descriptor together with its type parameters.
                MixedSupport.descriptorHash(that, typeParameters)
            }
            5 -> {
                val that = this.target as ValueSource
                that.produce()
            }
            1 -> {
                isPopupVisible()
            }
            17, 18, 19 -> {
                runAction()
                Unit
            }
            else -> {
                val that = this.target as MusicService
                val context = that
                // A status of 0 means Google Play services are usable, and only then is the shared
                // CastContext requested. Any exception from that request is swallowed and treated
                // as no context. The result is a CastPlayer only when a context was obtained,
                // otherwise null.
                val availabilityStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
                var remoteContext: CastContext? = null
                if (availabilityStatus == 0) {
                    try {
                        remoteContext = CastContext.getSharedInstance(context)
                    } catch (exception: Exception) {
                        remoteContext = null
                    }
                } else {
                    remoteContext = null
                }
                var player: CastPlayer? = null
                if (remoteContext != null) {
                    player = CastPlayer(remoteContext, DefaultMediaItemConverter())
                    // The session availability listener is created over the service itself.
                    player.setSessionAvailabilityListener(SessionListener(context))
                }
                player
            }
        }
    }

    /**
     * Decodes the target's source in two passes. A bounds-only pass runs over a peeked copy; then
     * the real decode runs with sampling, density scaling and a preferred config chosen from the
     * bounds, the requested size and the EXIF orientation. The bitmap is then rotated or mirrored
     * as needed and wrapped in a BitmapDrawable, with a flag telling whether it was sampled or
     * scaled.
     */
    private fun decodeImage(that: BitmapDecoder): Any? {
        val factoryOptions = BitmapFactory.Options()
        val input = that.source
        // ErrorCapturingSource records exceptions raised by the underlying source. Its exception
        // is checked after each read pass and rethrown, so read errors surface as themselves
        // rather than as a failed decode.
        val snapshot = ErrorCapturingSource(input.source())
        val decorator = IoSupport.buffer(snapshot)
        // First pass only reads the bounds from a peeked copy of the stream.
        factoryOptions.inJustDecodeBounds = true
        val decorator_1 = IoSupport.buffer(PeekingSource(decorator))
        BitmapFactory.decodeStream(SourceInputStream(decorator_1, 1), null, factoryOptions)
        val readError = snapshot.exception
        if (readError != null) throw readError
        factoryOptions.inJustDecodeBounds = false
        val mimeType = factoryOptions.outMimeType
        val ordinal = that.orientationPolicy.ordinal
        val orientation = when (ordinal) {
            0 -> OrientationInfo.NONE
            // Policy ordinal 0 never reads EXIF, 1 reads it only when the bounds pass found a MIME
            // type listed in ExifMimeTypes.supported, and 2 always reads it. Reading goes through
            // another peeked copy, so decorator still starts at the first byte.
            1, 2 -> if (ordinal == 1 && (mimeType == null || !ExifMimeTypes.supported.contains(mimeType))) {
                OrientationInfo.NONE
            } else {
                val exif = ExifReader(ExifStream(SourceInputStream(IoSupport.buffer(PeekingSource(decorator)), 1)))
                val flipAttribute = exif.getAttribute("Orientation")
                // A missing or unparsable Orientation attribute counts as 1, which yields no flip
                // and 0 degrees.
                val flipValue = if (flipAttribute != null) {
                    try {
                        flipAttribute.intValue(exif.byteOrder)
                    } catch (e: NumberFormatException) {
                        1
                    }
                } else {
                    1
                }
                // Values 2, 4, 5 and 7 are treated as mirrored orientations.
                val isFlipped = flipValue == 2 || flipValue == 7 || flipValue == 4 || flipValue == 5
                val rotationAttribute = exif.getAttribute("Orientation")
                val rotationValue = if (rotationAttribute != null) {
                    try {
                        rotationAttribute.intValue(exif.byteOrder)
                    } catch (e: NumberFormatException) {
                        1
                    }
                } else {
                    1
                }
                // The same attribute gives the rotation. For example, 6 gives 90 degrees
                // unflipped, 7 gives 90 degrees flipped and 3 gives 180 degrees unflipped.
                val degrees = when (rotationValue) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                OrientationInfo(degrees, isFlipped)
            }
            else -> throw UnmatchedBranchError(0)
        }
        val exifError = snapshot.exception
        if (exifError != null) throw exifError
        factoryOptions.inMutable = false
        val sdk = Build.VERSION.SDK_INT
        val options = that.options
        // On API 26 and newer, a requested color space is passed with the options to L_2.q; older
        // versions skip it.
        if (sdk >= 26) {
            val colorSpace = options.colorSpace
            if (colorSpace != null) {
                L_2.q(factoryOptions, colorSpace)
            }
        }
        factoryOptions.inPremultiplied = options.premultipliedAlpha
        var config = options.config
        val rotation = orientation.rotationDegrees
        val flipped = orientation.flipped
        // A rotated or mirrored image is redrawn through a Canvas below, so a missing or hardware
        // config is replaced with ARGB_8888.
        if ((flipped || rotation > 0) && (config == null || MixedSupport.isHardware(config))) {
            config = Bitmap.Config.ARGB_8888
        }
        // RGB_565 is used only for JPEG, only when allowRgb565 is set, and only when the config
        // would otherwise be ARGB_8888.
        if (options.allowRgb565 && config == Bitmap.Config.ARGB_8888 && factoryOptions.outMimeType == "image/jpeg") {
            config = Bitmap.Config.RGB_565
        }
        // When the bounds pass reported an RGBA_F16 source on API 26 and newer, F16 is kept unless
        // the chosen config is HARDWARE.
        factoryOptions.inPreferredConfig = if (sdk >= 26 && factoryOptions.outConfig == Bitmap.Config.RGBA_F16 &&
            config != Bitmap.Config.HARDWARE
        ) Bitmap.Config.RGBA_F16 else config
        val metadata = input.metadata
        val context = options.context
        val size = options.size
        // A resource decoded at its original size is not sampled; BitmapFactory instead scales it
        // from the resource density to the display density.
        if (metadata is ResourceMetadata && size == Size.ORIGINAL) {
            factoryOptions.inSampleSize = 1
            factoryOptions.inScaled = true
            factoryOptions.inDensity = metadata.density
            factoryOptions.inTargetDensity = context.resources.displayMetrics.densityDpi
        } else {
            val outWidth = factoryOptions.outWidth
            // With unknown bounds (width or height not positive), no sampling or scaling is
            // applied.
            if (outWidth > 0) {
                val outHeight = factoryOptions.outHeight
                if (outHeight > 0) {
                    val degrees = orientation.rotationDegrees
                    // For 90 or 270 degree rotations, width and height are swapped so the
                    // comparison is made against the target size in rotated orientation.
                    val srcWidth = if (degrees != 90 && degrees != 270) outWidth else outHeight
                    val srcHeight = if (degrees != 90 && degrees != 270) outHeight else outWidth
                    val scale = options.scale
                    val dstWidth = if (size == Size.ORIGINAL) srcWidth else Dimensions.toPixels(size.width, scale)
                    val dstHeight = if (size == Size.ORIGINAL) srcHeight else Dimensions.toPixels(size.height, scale)
                    // Sample factors are powers of two taken from the integer ratio. Scale ordinal
                    // 0 takes the smaller, 1 the larger, and the result is at least 1. For
                    // example, a 4000x3000 source for 1000x1000 gives 4 and 2, so ordinal 0
                    // samples by 2 and ordinal 1 by 4.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (EnumOrdinals.ordinal(scale)) {
                        0 -> Math.min(widthSample, heightSample)
                        1 -> Math.max(widthSample, heightSample)
                        else -> throw UnmatchedBranchError(0)
                    }
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    factoryOptions.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    // The remaining scale is computed against the sampled size. Continuing the
                    // example with ordinal 0, 1000/2000=0.5 and 1000/1500≈0.667, and the larger
                    // 0.667 is kept. With ordinal 1, 1000/1000=1.0 and 1000/750≈1.333, and the
                    // smaller 1.0 means no scaling.
                    val widthScale = dstWidth / (srcWidth / sample)
                    val heightScale = dstHeight / (srcHeight / sample)
                    var multiplier = when (EnumOrdinals.ordinal(scale)) {
                        0 -> Math.max(widthScale, heightScale)
                        1 -> Math.min(widthScale, heightScale)
                        else -> throw UnmatchedBranchError(0)
                    }
                    // allowInexactSize caps the multiplier at 1.0, so the decode is never
                    // enlarged.
                    if (options.allowInexactSize && multiplier > 1.0) {
                        multiplier = 1.0
                    }
                    factoryOptions.inScaled = !(multiplier == 1.0)
                    // BitmapFactory scales by inTargetDensity / inDensity, so one side is fixed at
                    // Int.MAX_VALUE and the other is derived from it. This gives the finest
                    // integer precision; for example, 0.667 gives an inTargetDensity of about
                    // 0.667 × Int.MAX_VALUE.
                    if (factoryOptions.inScaled) {
                        if (multiplier > 1.0) {
                            factoryOptions.inDensity = Rounding.round(Int.MAX_VALUE / multiplier)
                            factoryOptions.inTargetDensity = Int.MAX_VALUE
                        } else {
                            factoryOptions.inDensity = Int.MAX_VALUE
                            factoryOptions.inTargetDensity = Rounding.round(Int.MAX_VALUE * multiplier)
                        }
                    }
                } else {
                    factoryOptions.inSampleSize = 1
                    factoryOptions.inScaled = false
                }
            } else {
                factoryOptions.inSampleSize = 1
                factoryOptions.inScaled = false
            }
        }
        // The real decode consumes decorator and closes it afterwards.
        var bitmap = decorator.use {
            BitmapFactory.decodeStream(SourceInputStream(it, 1), null, factoryOptions)
        }
        val decodeError = snapshot.exception
        if (decodeError != null) throw decodeError
        // A null bitmap with no recorded read error means the data could not be decoded as an
        // image.
        if (bitmap == null) {
            throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
        }
        // The bitmap density is set to the display density of the options' context.
        bitmap.density = context.resources.displayMetrics.densityDpi
        // Apply the orientation read from the exif data.
        if (flipped || rotation > 0) {
            // Mirroring is applied before rotation, both about the bitmap's center.
            val matrix = Matrix()
            val centerX = bitmap.width / 2.0f
            val centerY = bitmap.height / 2.0f
            if (flipped) {
                matrix.postScale(-1.0f, 1.0f, centerX, centerY)
            }
            if (rotation > 0) {
                matrix.postRotate(rotation.toFloat(), centerX, centerY)
            }
            // Rotating about the center can move the bounds off the origin. For example, a 100x50
            // bitmap rotated 90 degrees about (50, 25) maps to left 25 and top -25, so it is
            // translated by (-25, 25) to fit the 50x100 output.
            val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            matrix.mapRect(bounds)
            if (bounds.left != 0.0f || bounds.top != 0.0f) {
                matrix.postTranslate(-bounds.left, -bounds.top)
            }
            val degrees = orientation.rotationDegrees
            val output = if (degrees == 90 || degrees == 270) {
                // For quarter turns the output swaps width and height; a null config falls back to
                // ARGB_8888.
                Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
            }
            Canvas(output).drawBitmap(bitmap, matrix, DecodePaints.paint)
            // The source bitmap is recycled once drawn, and only the transformed copy is used from
            // here on.
            bitmap.recycle()
            bitmap = output
        }
        val res = context.resources
        val drawable = BitmapDrawable(res, bitmap)
        // isSampled is true when the sample size is above 1 or density scaling was enabled.
        val isSampled = factoryOptions.inSampleSize > 1 || factoryOptions.inScaled
        return DecodeResult(drawable, isSampled)
    }
}
