/*
 * Drives the main screen from one Function2 whose variant fixes both the argument types and the
 * method that runs. composeContent either hands the screen to Composables.mainContent with the
 * view model's uiState, or emits a nested tree of UiNode containers by hand. Each container
 * follows the same sequence: open groups, create or reuse the node, set policy, locals and key
 * hash, run the modifier content, and open a child group. All of these must later be closed in
 * reverse order. onPodcastAction either rewrites the musicSource song list and waits on
 * MusicServiceConnection.whenConnected, or asks the view model to drop an item.
 */
package app.main.ui

import runtime.*
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.compose.runtime.InternalComposeApi
import layout.LayoutWeightElement
import app.model.Podcast
import base.CommonUtils
import kotlin.jvm.internal.Lambda
import common.PodcastInsertCallback
import common.StringResources
import composables.Composables
import app.ui.theme.AppColors
import graphics.Shapes
import helpers.ComposeHelpers
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import ui.layout.ColumnScope
import ui.layout.ColumnScopeInstance
import layout.RowPolicies
import layouthelpers.ColumnHelpers
import mappers.MediaMetadataMappers
import material.Texts
import androidx.compose.material.Typography
import material.TypographyLocal
import node.UiNode
import pl.mirilix.player.viewmodels.MainViewModel
import app.main.ui.PlaylistReorderLambda
import app.playback.MusicServiceConnection
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import runtime.ComposerImpl
import screens.Overlays
import result.LoadResult
import result.LoadStatus
import androidx.compose.ui.text.font.FontWeight
import theme.AppFonts
import ui.Alignments
import ui.EmptyModifier
import uiutil.ModifierFactory
import uiutil.TextAligns
import units.TextUnits
import updater.Updater
import util.ArrayListFactory
import util.CollectionUtils
import util.IterableUtils

/**
 * One lambda class serves several call sites. The variant picks the behaviour: 0 and 1 build UI
 * content, 2 inserts a podcast into the queue, and any other value takes it out again.
 */
@OptIn(InternalComposeApi::class)
public class MainScreenLambda(
    public final val viewModel: MainViewModel,
    public final val variant: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Variants 0 and 1 need (Composer, Number), and every other variant needs (Podcast, List), so
     * passing the other pair throws ClassCastException. The callee tests variant again, so variant
     * 1 reaches composeContent's else branch and variant 3 or higher reaches onPodcastAction's
     * else branch.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                composeContent(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }

            1 -> {
                composeContent(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }

            2 -> {
                onPodcastAction(p1 as Podcast, p2 as List<*>)
                return Unit
            }

            else -> {
                onPodcastAction(p1 as Podcast, p2 as List<*>)
                return Unit
            }
        }
    }

    public fun composeContent(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // 0xb keeps bits 0, 1 and 3 of changed, and the group is skipped only when those
                // equal 2 and the composer reports skipping. For example, changed = 6 gives 6 and
                // 11 = 2, so it may skip, while changed = 3 gives 3 and always composes.
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                // This branch forwards viewModel.uiState and the shared
                // ScreenContentLambda.INSTANCE to mainContent, then emits an overlay with both
                // flags false.
                Composables.mainContent(
                    viewModel.uiState,
                    false,
                    ScreenContentLambda.INSTANCE,
                    null,
                    composer,
                    384,
                    10
                )
                Overlays.overlay(
                    false,
                    false,
                    composer,
                    0,
                    3
                )
                return
            }
            else -> {
                // The skip test runs before any group is opened, so returning early leaves no
                // start without its end.
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                // Every modifier chain below starts from EmptyModifier.INSTANCE rather than from
                // its parent's modifier.
                val empty = EmptyModifier.INSTANCE
                val rootModifier = androidx.compose.foundation.layout.d_2.c(empty)
                val composerImpl = composer as ComposerImpl
                // Root column
                composerImpl.startReplaceableGroup(-483455358)
                // START alignment is reused for the padded content and bottom section columns;
                // only the footer switches to CENTER_HORIZONTALLY.
                val start = Alignments.START
                val rootPolicy = ColumnPolicies.columnPolicy(start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                // The key hash and locals are captured after the groups open and before the node
                // starts, so they describe this position. They are written into the node once it
                // is created or reused.
                val rootKeyHash = composerImpl.compoundKeyHash
                val rootLocals = composerImpl.currentLocals()
                val constructor = UiNode.CONSTRUCTOR
                val rootContent = androidx.compose.ui.layout.a_2.l(rootModifier)
                val applier = composerImpl.applier
                // hasApplier is computed once and reused by the next three containers, while the
                // title and footer columns test applier directly; applier is one local, so both
                // tests agree. If the test fails, invalidApplier is called and a
                // NullPointerException follows, so no node is started.
                val hasApplier = applier is Applier<*>
                if (!hasApplier) {
                    CommonUtils.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startNode()
                // On the first composition of this position a fresh UiNode comes from CONSTRUCTOR;
                // otherwise the node already in place is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = UiNode.SET_MEASURE_POLICY
                Updater.set(composerImpl, rootPolicy, setMeasurePolicy)
                val setLocals = UiNode.SET_LOCALS
                Updater.set(composerImpl, rootLocals, setLocals)
                val setKeyHash = UiNode.SET_KEY_HASH
                // The key hash is written on insert, or when the value read from the next slot
                // differs from the current hash, so an unchanged node skips the write.
                if (composerImpl.inserting || composerImpl.nextSlot() != rootKeyHash) {
                    ComposeHelpers.updateKeyHash(rootKeyHash, composerImpl, rootKeyHash, setKeyHash)
                }
                // The modifier content runs through a skippable updater before child group
                // 2058660585 opens. Everything emitted after this line, up to the matching end
                // calls, belongs inside this node.
                rootContent.invoke(ComposeHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.startReplaceableGroup(2058660585)
                // Artwork box
                val columnScope = ColumnScopeInstance.INSTANCE
                val artworkArea = androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.layout.d_2.d(ColumnScope.weight(columnScope, empty, 1.0f)), 1.0f
                )
                // A new PlaylistReorderLambda with variant 5 is built on every pass through this
                // branch and given to ModifierFactory.composed, along with the weighted artwork
                // area and r_2.U.
                val clickFactory = PlaylistReorderLambda(viewModel, 5)
                val artworkModifier = ModifierFactory.composed(artworkArea, androidx.compose.ui.platform.r_2.U, clickFactory)
                composerImpl.startReplaceableGroup(733328855)
                val topStart = Alignments.TOP_START
                val artworkPolicy = BoxPolicies.boxPolicy(topStart, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val artworkKeyHash = composerImpl.compoundKeyHash
                val artworkLocals = composerImpl.currentLocals()
                val artworkContent = androidx.compose.ui.layout.a_2.l(artworkModifier)
                if (!hasApplier) {
                    CommonUtils.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, artworkPolicy, setMeasurePolicy)
                Updater.set(composerImpl, artworkLocals, setLocals)
                if (composerImpl.inserting || composerImpl.nextSlot() != artworkKeyHash) {
                    ComposeHelpers.updateKeyHash(artworkKeyHash, composerImpl, artworkKeyHash, setKeyHash)
                }
                artworkContent.invoke(ComposeHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.startReplaceableGroup(2058660585)
                // Background image box
                val imageArea = androidx.compose.foundation.layout.d_2.c(empty)
                // AppColors.imageBackground and RECTANGLE are combined with a fresh area for the
                // image box; RECTANGLE is reused later in the footer modifier.
                val imageBackground = AppColors.imageBackground
                val rectangle = Shapes.RECTANGLE
                val imageModifier = androidx.compose.foundation.a_2.e(imageArea, imageBackground, rectangle)
                composerImpl.startReplaceableGroup(733328855)
                val imagePolicy = BoxPolicies.boxPolicy(topStart, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val imageKeyHash = composerImpl.compoundKeyHash
                val imageLocals = composerImpl.currentLocals()
                val imageContent = androidx.compose.ui.layout.a_2.l(imageModifier)
                if (!hasApplier) {
                    CommonUtils.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, imagePolicy, setMeasurePolicy)
                Updater.set(composerImpl, imageLocals, setLocals)
                if (composerImpl.inserting || composerImpl.nextSlot() != imageKeyHash) {
                    ComposeHelpers.updateKeyHash(imageKeyHash, composerImpl, imageKeyHash, setKeyHash)
                }
                imageContent.invoke(ComposeHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.startReplaceableGroup(2058660585)
                androidx.compose.foundation.a_2.b(
                    CommonUtils.painterResource(2131230889, composerImpl), null,
                    androidx.compose.foundation.layout.d_2.c(empty), null, null, 0.0f, null, composerImpl, 440, 120
                )
                // Unlike variant 0, this overlay gets true as its first flag and 6 instead of 0,
                // and it is emitted after the image inside the same box.
                Overlays.overlay(true, false, composerImpl, 6, 2)
                // This call follows the image box's last child. The same flag pattern (false,
                // true, false, false) recurs after later containers, while the footer's close uses
                // (true, false, false, false).
                ComposeHelpers.endGroups(
                    composerImpl,
                    false,
                    true,
                    false,
                    false
                )
                // Padded content column
                val contentArea = androidx.compose.foundation.layout.d_2.c(empty)
                // horizontalPadding (20) is applied first with 2 as the last argument, and
                // verticalPadding (40) second with 1. Later, 40 goes into d_2.k for this column's
                // image and 20 into d_2.n after the title column.
                val horizontalPadding = 20f
                val paddedHorizontally = androidx.compose.foundation.layout.a_2.t(contentArea, horizontalPadding, 0.0f, 2)
                val verticalPadding = 40f
                val contentModifier = androidx.compose.foundation.layout.a_2.t(paddedHorizontally, 0.0f, verticalPadding, 1)
                // startColumn receives the same two group keys and START alignment that the root
                // column opened by hand, and its result serves as the measure policy, so the next
                // steps resume at the key hash.
                val contentPolicy = ColumnHelpers.startColumn(composerImpl, -483455358, start, composerImpl, -1323940314)
                val contentKeyHash = composerImpl.compoundKeyHash
                val contentLocals = composerImpl.currentLocals()
                val contentContent = androidx.compose.ui.layout.a_2.l(contentModifier)
                if (!hasApplier) {
                    CommonUtils.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, contentPolicy, setMeasurePolicy)
                Updater.set(composerImpl, contentLocals, setLocals)
                if (composerImpl.inserting || composerImpl.nextSlot() != contentKeyHash) {
                    ComposeHelpers.updateKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
                }
                contentContent.invoke(ComposeHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.startReplaceableGroup(2058660585)
                androidx.compose.foundation.a_2.b(
                    CommonUtils.painterResource(2131231050, composerImpl), null,
                    androidx.compose.foundation.layout.d_2.k(empty, verticalPadding), null, null, 0.0f, null, composerImpl, 440, 120
                )
                androidx.compose.foundation.layout.a_2.d(ColumnScope.weight(columnScope, empty, 1.0f), composerImpl)
                // Bottom section column
                val sectionModifier = androidx.compose.foundation.layout.d_2.d(empty)
                val sectionPolicy = ColumnHelpers.startColumn(composerImpl, -483455358, start, composerImpl, -1323940314)
                val sectionKeyHash = composerImpl.compoundKeyHash
                val sectionLocals = composerImpl.currentLocals()
                val sectionContent = androidx.compose.ui.layout.a_2.l(sectionModifier)
                if (!hasApplier) {
                    CommonUtils.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, sectionPolicy, setMeasurePolicy)
                Updater.set(composerImpl, sectionLocals, setLocals)
                if (composerImpl.inserting || composerImpl.nextSlot() != sectionKeyHash) {
                    ComposeHelpers.updateKeyHash(sectionKeyHash, composerImpl, sectionKeyHash, setKeyHash)
                }
                sectionContent.invoke(ComposeHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.startReplaceableGroup(2058660585)
                // Title row
                val rowModifier = androidx.compose.foundation.layout.d_2.d(empty)
                // The row centers its children vertically and places them from the start: the
                // title column, the d_2.n call, then playerControls.
                val centerVertically = Alignments.CENTER_VERTICALLY
                composerImpl.startReplaceableGroup(693286680)
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentLocals()
                val rowContent = androidx.compose.ui.layout.a_2.l(rowModifier)
                if (!hasApplier) {
                    CommonUtils.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, rowPolicy, setMeasurePolicy)
                Updater.set(composerImpl, rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.nextSlot() != rowKeyHash) {
                    ComposeHelpers.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                rowContent.invoke(ComposeHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.startReplaceableGroup(2058660585)
                // Title text depends on the current item and its playback state
                val metadata = viewModel.nowPlayingMetadata.value as MediaMetadataCompat?
                var labelRes = 2131820744
                // labelRes keeps its initial id unless MEDIA_ID is exactly "1" and a playback
                // state exists with state 6 or 3, which PlaybackStateCompat defines as buffering
                // and playing. For example, MEDIA_ID "1" with state 2 (paused) keeps it, while
                // MEDIA_ID "1" with state 3 switches it. Null metadata or null playback also keeps
                // it.
                if ((if (metadata != null) metadata.getString("android.media.metadata.MEDIA_ID") else null) == "1") {
                    val playback = viewModel.playbackState.value as PlaybackStateCompat?
                    if (playback != null) {
                        val stateCode = playback.state
                        if (stateCode == 6 || stateCode == 6 || stateCode == 3) {
                            labelRes = 2131820743
                        }
                    }
                }
                // With the constant 1.0 this condition is false and nothing is thrown; a weight of
                // 0 or below would raise IllegalArgumentException with the concatenated message.
                if (!(1.0f > 0.0)) {
                    val message = ComposeHelpers.concat("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // The title column's modifier is this element alone (weight 1.0, fill true), as
                // passed to a_2.l below.
                val weightElement = LayoutWeightElement(1.0f, true)
                empty.then(weightElement)
                composerImpl.startReplaceableGroup(-483455358)
                val titlePolicy = ColumnPolicies.columnPolicy(start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val titleKeyHash = composerImpl.compoundKeyHash
                val titleLocals = composerImpl.currentLocals()
                val titleContent = androidx.compose.ui.layout.a_2.l(weightElement)
                if (applier !is Applier<*>) {
                    CommonUtils.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, titlePolicy, setMeasurePolicy)
                Updater.set(composerImpl, titleLocals, setLocals)
                if (composerImpl.inserting || composerImpl.nextSlot() != titleKeyHash) {
                    ComposeHelpers.updateKeyHash(titleKeyHash, composerImpl, titleKeyHash, setKeyHash)
                }
                titleContent.invoke(ComposeHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.startReplaceableGroup(2058660585)
                // The string is resolved from labelRes during this pass, so it reflects the
                // metadata and playback values read above at that moment.
                val title = StringResources.string(labelRes, composerImpl)
                val titleModifier = androidx.compose.foundation.layout.d_2.d(empty)
                val accent = AppColors.accent
                val titleSize = TextUnits.sp(26)
                val fontFamily = AppFonts.FAMILY
                Texts.text(
                    title, titleModifier, accent, titleSize, null, FontWeight.Bold, fontFamily, 0L, null, null, 0L,
                    2, false, 2, 0, null, null, composerImpl, 200112, 3120, 120720
                )
                ComposeHelpers.endGroups(
                    composerImpl,
                    false,
                    true,
                    false,
                    false
                )
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.d_2.n(empty, horizontalPadding), composerImpl
                )
                // playerControls receives the view model itself, a track from createLiveTrack with
                // four null arguments, and three drawable ids; the remaining values are passed as
                // given.
                Composables.playerControls(
                    null, 66, 0, viewModel, MediaMetadataMappers.createLiveTrack(null, null, null, null), null, null, null, null,
                    false, false, 2131231199, 2131231194, 2131230982, null, composerImpl, 805343280, 0, 17893
                )
                // These four identical calls unwind the containers still open here. Adding or
                // dropping one would shift every later group and break the pairing of starts and
                // ends.
                ComposeHelpers.endGroups(composerImpl, false, true, false, false)
                ComposeHelpers.endGroups(composerImpl, false, true, false, false)
                ComposeHelpers.endGroups(composerImpl, false, true, false, false)
                ComposeHelpers.endGroups(composerImpl, false, true, false, false)
                // Footer column
                val footerModifier = androidx.compose.foundation.a_2.e(
                    ColumnScope.weight(columnScope, androidx.compose.foundation.layout.d_2.d(empty), 1.0f), accent, rectangle
                )
                // The footer centers its children horizontally. Its modifier applies weight 1.0
                // through the same columnScope, plus accent and RECTANGLE through a_2.e, so accent
                // is shared with the title text.
                val footerPolicy = ColumnHelpers.startColumn(
                    composerImpl, -483455358, Alignments.CENTER_HORIZONTALLY, composerImpl, -1323940314
                )
                val footerKeyHash = composerImpl.compoundKeyHash
                val footerLocals = composerImpl.currentLocals()
                val footerContent = androidx.compose.ui.layout.a_2.l(footerModifier)
                if (applier !is Applier<*>) {
                    CommonUtils.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, footerPolicy, setMeasurePolicy)
                Updater.set(composerImpl, footerLocals, setLocals)
                if (composerImpl.inserting || composerImpl.nextSlot() != footerKeyHash) {
                    ComposeHelpers.updateKeyHash(footerKeyHash, composerImpl, footerKeyHash, setKeyHash)
                }
                footerContent.invoke(ComposeHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.startReplaceableGroup(2058660585)
                // The same weighted a_2.d call repeats after the second text, so the two texts sit
                // between two equal weight-1 entries.
                androidx.compose.foundation.layout.a_2.d(ColumnScope.weight(columnScope, empty, 1.0f), composerImpl)
                val footerTitle = StringResources.string(2131820767, composerImpl)
                val footerPadding = 10f
                val footerTitleModifier = androidx.compose.foundation.layout.a_2.t(empty, footerPadding, 0.0f, 2)
                val onAccent = AppColors.onAccent
                val footerTitleSize = TextUnits.sp(10)
                val typographyLocal = TypographyLocal.LOCAL
                // Typography is read from TypographyLocal for each text, caption for the first and
                // body1 for the second. Each text also gets its own explicit size (10 sp, 16 sp)
                // and the 10-unit horizontal padding.
                val captionStyle = (composerImpl.consume(typographyLocal) as Typography).caption
                Texts.text(
                    footerTitle, footerTitleModifier, onAccent, footerTitleSize, null, null, null, TextUnits.sp(1), null,
                    TextAligns.textAlign(), 0L, 0, false, 0, 0, null, captionStyle, composerImpl, 12586416, 0, 64880
                )
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.e(empty, 8f), composerImpl)
                Texts.text(
                    StringResources.string(2131820766, composerImpl),
                    androidx.compose.foundation.layout.a_2.t(empty, footerPadding, 0.0f, 2), onAccent,
                    TextUnits.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.consume(typographyLocal) as Typography).body1, composerImpl, 3504, 0, 65520
                )
                androidx.compose.foundation.layout.a_2.d(ColumnScope.weight(columnScope, empty, 1.0f), composerImpl)
                // The remaining end calls mirror, in reverse, the groups and node still open;
                // end(true) is the only one passing true, and their count and order must stay as
                // they are.
                composerImpl.end(false)
                ComposeHelpers.endGroups(
                    composerImpl,
                    true,
                    false,
                    false,
                    false
                )
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
                return
            }
        }
    }

    /**
     * Both branches do nothing unless the view model's isBuffering flag is set (a queue with
     * interludes, see MainViewModel.playItem). Variant 2 inserts; every other
     * variant drops it from the queue with the interlude before it.
     */
    public fun onPodcastAction(podcast: Podcast, list: List<*>) {
        // Neither branch returns a result; effects go only to the view model, its musicSource
        // queue and the podcast passed in.
        when (variant) {
            2 -> {
                // isBuffering.value is cast to a non-null Boolean, so a null value throws instead
                // of counting as false.
                if (viewModel.isBuffering.value as Boolean) {
                    val queue = viewModel.musicSource
                    // An empty song list falls through to the final return, leaving the queue and
                    // podcast untouched.
                    if (!CollectionUtils.toArrayList(queue.songs as Collection<*>).isEmpty()) {
                        // The array always holds exactly two entries, interlude then podcast, so
                        // after insertion the interlude sits directly before the podcast.
                        val podcasts = arrayOfNulls<Podcast>(2)
                        podcasts[0] = MediaMetadataMappers.interludeItem()
                        // The audio is cleared before mapping, so the metadata built from this
                        // podcast carries an empty audio URL.
                        podcast.audio = ""
                        // The podcast passed in is changed in place, so the caller's instance
                        // keeps the empty audio afterwards.
                        podcasts[1] = podcast
                        val added = ArrayListFactory.listOf(podcasts)
                        // The edits below go into items and reach the queue only through
                        // loadSongs.
                        val items = CollectionUtils.toArrayList(queue.songs as Collection<*>)
                        // insertAt starts at the list size, meaning append at the end, and is
                        // overwritten only when a media id "0" is found.
                        var insertAt = items.size
                        val addedMetadata = ArrayList<MediaMetadataCompat>(
                            IterableUtils.sizeOrDefault(added as Iterable<*>, 10)
                        )
                        for (item in added as Iterable<Podcast>) {
                            addedMetadata.add(MediaMetadataMappers.toMediaMetadata(item))
                        }
                        // The new items go before the first item with media id "0", or at the end
                        val iterator = items.iterator()
                        var index = 0
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1
                                break
                            }
                            // An entry whose MEDIA_ID is null never matches "0", and an entry that
                            // is not a MediaMetadataCompat throws ClassCastException.
                            if ((iterator.next() as MediaMetadataCompat).getString("android.media.metadata.MEDIA_ID") == "0") {
                                break
                            }
                            index++
                        }
                        // For media ids ["5", "0", "7"] the scan stops at index 1, the two new
                        // items take positions 1 and 2, and insertAt becomes 1. With no "0", index
                        // ends at -1 and the items go at items.size, which insertAt already holds.
                        if (index != -1) {
                            items.addAll(index, addedMetadata)
                            insertAt = index
                        } else {
                            items.addAll(insertAt, addedMetadata)
                        }
                        // The list is reloaded before loadState becomes LOADING and before the
                        // callback is registered, so PodcastInsertCallback gets the edited list
                        // and the final insertAt.
                        queue.loadSongs(items as List<MediaMetadataCompat>)
                        viewModel.loadState.value = LoadResult(
                            LoadStatus.LOADING,
                            null,
                            null
                        )
                        // The callback carries the two added podcasts, not their metadata, and is
                        // passed to whenConnected with the view model's musicServiceConnection.
                        MusicServiceConnection.whenConnected(
                            viewModel.musicServiceConnection,
                            PodcastInsertCallback(items, viewModel, insertAt, added)
                        )
                        return
                    }
                }
                // Reached when isBuffering is false or the queue is empty; in both cases
                // podcast.audio is unchanged, since it is cleared only after both checks pass.
                return
            }
            else -> {
                // Every variant other than 2 lands here; only the podcast is passed to
                // MainViewModel.dropPrecedingItem, and only while isBuffering is true.
                if (viewModel.isBuffering.value as Boolean) {
                    MainViewModel.dropPrecedingItem(viewModel, podcast)
                }
                return
            }
        }
    }
}
