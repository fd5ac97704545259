package app.ui.dialog2

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.playback2.PersistentMediaCache
import app.model.Podcast
import app.theme.PrimaryTextColor
import app.ui.account.AccountDrawerContent
import app.ui.components.BackgroundContainer
import pl.mirilix.R
import pl.mirilix.player.viewmodels.MainViewModel
import pl.mirilix.composable.ui.account.remove.RemoveViewModel

@Composable
fun drawProgressBar(
    progress: Float,
    progressColor: Color,
    inverted: Boolean
) {
    Row(modifier = Modifier.fillMaxSize()) {
        // Compose requires each weight to be positive, so a two-part split is only possible
        // strictly between 0 and 1. Values of 1 or more fill the whole bar, while zero, negative
        // values and NaN fall through to an empty track.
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
                        if (inverted) PrimaryTextColor.invertedTrack else Color.h,
                        RectangleShape
                    )
            )
        } else if (progress >= 1f) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(progressColor, RectangleShape)
            )

        } else {

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        if (inverted) PrimaryTextColor.invertedTrack else Color.h,
                        RectangleShape
                    )
            )
        }
    }
}

/**
 * The key is added only for a non-empty id, and a missing preference is treated as empty.
 */
fun Bundle.addUserIdToBundle(context: Context) {
    val userId =
        context.getSharedPreferences("auth0", 0).getString("userId", "")
            ?: ""
    if (userId.isNotEmpty()) {
        this.putString("user_id", userId)
    }
}

@Composable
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

    // The bar shows live progress only when the now-playing id matches both the id in the progress
    // state and this podcast's id. Otherwise it falls back to the cached position.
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
                // A null live progress is drawn as an empty track.
                drawProgressBar(
                    progressState.progress ?: 0f,
                    progressColor,
                    inverted
                )
            } else {
                // A missing duration or a missing cached position leaves the progress at 0, so an
                // empty track is drawn.
                val cache = PersistentMediaCache(context)
                // cached position is in milliseconds, duration in seconds
                val progress = podcast?.duration?.let { duration ->
                    val position =
                        cache.getCachedValue(podcast.id.toString())
                    position?.let {
                        // With a 180-second duration and a cached position of 90000 ms, this gives
                        // 90000 / 180000 = 0.5. A zero duration gives Infinity, which draws a full
                        // bar, or NaN when the position is also zero, which draws an empty track.
                        it / (duration.toFloat() * 1000)
                    } ?: 0f
                } ?: 0f
                drawProgressBar(progress, progressColor, inverted)
            }
        }
    }
}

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
        // This overrides the column's start alignment for this text only.
        Text(
            text = description,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = PrimaryTextColor.accent,
            fontSize = 14.sp,
            style = MaterialTheme.typography.k
        )
    }
}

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
        AccountDrawerContent(
            back,
            enpointInterface,
            focusManager,
            viewModel,
            remove,
            context
        )
    }

}
