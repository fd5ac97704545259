/*
 * Acts as a three-argument function object whose role depends on switchIndex. For 0 to 6 it takes
 * a Modifier, a Composer and an Int, and returns the modifier made clickable so that each click
 * sends viewModel a command code. For other indexes it takes two row positions and a list, moves a
 * pair of songs in the music source, reloads it, flags loading and dispatches a ReorderTask.
 */
package app.main.ui

import android.support.v4.media.MediaMetadataCompat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import result.LoadResult
import result.LoadStatus
import app.playback.MusicServiceConnection
import app.radio.ui.ReorderTask
import pl.mirilix.player.viewmodels.MainViewModel

// Indexes 0..6 build click modifiers without indication; any other index handles a playlist reorder
class PlaylistReorderLambda(
    viewModel: MainViewModel,
    switchIndex: Int
)
 : Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val switchIndex: Int
    @JvmField
    val viewModel: MainViewModel

    init {
        this.switchIndex = switchIndex
        this.viewModel = viewModel
    }

    fun buildClickableModifier(base: Modifier, composer: Composer): Modifier {
        // The two groups opened here must be closed in reverse order, at the end of the remember
        // block and before returning, or the composer's group structure becomes unbalanced.
        composer.startReplaceableGroup(1754074379)
        composer.startReplaceableGroup(-401617657)
        // Composer.Empty marks the first composition; the new source is stored so later
        // recompositions reuse the same instance.
        val remembered = composer.rememberedValue()
        val interactionSource = (if (remembered === Composer.Empty) {
            MutableInteractionSource().also { composer.updateRememberedValue(it) }
        } else {
            remembered
        }) as MutableInteractionSource
        composer.endReplaceableGroup()
        // Yields switchIndex plus one for every index from 0 to 6; index 6 reaches the else
        // branch.
        val command = when (switchIndex) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            else -> 7
        }
        val modifier = base.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = MainViewModelCommand(viewModel, command)
        )
        composer.endReplaceableGroup()
        return modifier
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (switchIndex) {
            0, 1, 2, 3, 4, 5, 6 -> {
                val base = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return buildClickableModifier(base, composer)
            }
            else -> {}
        }
        val fromPosition = (p1 as Number).toInt()
        val toPosition = (p2 as Number).toInt()
        val draggedItem = p3 as List<*>
        // Proceeds only when isBufferingRef holds true; otherwise nothing changes.
        if (!(viewModel.isBufferingRef.value as Boolean)) return Unit
        val staticLocalState = viewModel.musicSource
        val currentPlaylist: MutableList<MediaMetadataCompat> = staticLocalState.songs.toMutableList()
        if (currentPlaylist.isEmpty()) return Unit
        // Each visible row covers two consecutive playlist entries
        val currentIndex = fromPosition * 2
        val requestedTargetIndex = toPosition * 2
        val secondIndex = currentIndex + 1
        // If any index is out of range the list is left as it is, but it is still reloaded and the
        // task is still dispatched.
        if ((currentIndex >= 0 && currentIndex < currentPlaylist.size) && (secondIndex >= 0 && secondIndex < currentPlaylist.size) && (requestedTargetIndex >= 0 && requestedTargetIndex < currentPlaylist.size)
        ) {
            val cutOut: MutableList<MediaMetadataCompat> = ArrayList()
            var targetIndex = requestedTargetIndex
            if (requestedTargetIndex > secondIndex) {
                // Removing the pair shifts later positions down by two, so a later target is
                // pulled back. For example, with six songs, from 0 to 2 gives requested 4 and
                // target 2, and s0..s5 becomes s2,s3,s0,s1,s4,s5.
                targetIndex = requestedTargetIndex - (secondIndex - currentIndex + 1)
            }
            for (i1 in currentIndex..secondIndex) {
                cutOut.add(currentPlaylist[i1])
            }
            for (i1 in currentIndex..secondIndex) {
                // Each removal shifts the next element into currentIndex, so removing there twice
                // drops the whole pair.
                currentPlaylist.removeAt(currentIndex)
            }
            currentPlaylist.addAll(targetIndex, cutOut)
        }
        staticLocalState.loadSongs(currentPlaylist)
        val loadState = viewModel.loadState
        val loadingResult = LoadResult(LoadStatus.LOADING, null, null)
        loadState.value = loadingResult
        // The task receives the unadjusted requested index, not targetIndex.
        val callback = ReorderTask(
            currentPlaylist,
            viewModel,
            currentIndex,
            secondIndex,
            requestedTargetIndex
        )
        MusicServiceConnection.dispatch(viewModel.musicServiceConnection, callback)
        return Unit
    }
}
