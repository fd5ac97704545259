package app.ui.dialog2

import android.support.v4.media.MediaMetadataCompat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton
import app.media.toMediaItem
import app.media.toPlayable
import app.ui.components.ColumnFiller
import app.ui.components.HorizontalGap
import app.ui.components.RowFiller
import app.ui.components.StationLabel
import app.ui.components.VerticalGap
import app.ui.components.tappable
import app.ui.theme.AppColors
import java.util.Locale
import pl.mirilix.player.R
import pl.mirilix.player.viewmodels.MainViewModel

// Full-screen player sheet: header, artwork, metadata, seek controls and playback progress.
@Composable
fun BigPlayer(
    model: MainViewModel,
    hideBigPlayer: () -> Unit,
    displayProgram: (MainViewModel, Int) -> Unit,
    showDialogClick: () -> Unit,
) {
    val context = LocalContext.current
    val mediaMetadata = model.mediaItem

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.Primary, RectangleShape),
    ) {
        Box(modifier = Modifier) {
            // Read from the current configuration, so a rotation or resize recomposes with the new
            // height.
            val height = LocalConfiguration.current.screenHeightDp.toFloat()
            Column(
                modifier = Modifier
                    .background(AppColors.Primary, RectangleShape)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // ColumnFiller spacers share out the spare vertical space between the sections.
                ColumnFiller()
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
                                // Wrapping in composed lets remember run inside the modifier, so
                                // the interaction source survives recomposition, and a null
                                // indication draws no ripple.
                                Modifier.clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null, // To GLOBALNA blokada efektu dotknięcia
                                    onClick = hideBigPlayer
                                )
                            },
                        colorFilter = ColorFilter.tint(Color.White),
                    )

                    HorizontalGap(40)
                    RowFiller()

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
                    RowFiller()
                    StationLabel(
                        mediaId = mediaMetadata.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID),
                        color = Color.White,
                    )
                    HorizontalGap(8)
                    Box(modifier = Modifier.size(32.dp)) {
                        AndroidView(
                            factory = { viewContext -> MediaRouteButton(viewContext) },
                            modifier = Modifier.clickable { },
                        )
                    }
                }
                ColumnFiller()

                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((0.4f * height).dp)
                        .padding(horizontal = 24.dp),
                    shape = RoundedCornerShape(4),
                ) {
                    val artwork = mediaMetadata.value?.description?.iconBitmap
                    if (artwork != null) {
                        Image(
                            bitmap = artwork.asImageBitmap(),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
                ColumnFiller()

                StateContent(
                    model.loadState,
                    content = {
                        Text(
                            text = mediaMetadata.value?.description?.title.toString(),
                            color = Color.White,
                        )
                    },
                )
                ColumnFiller()

                // The same nullable toString() applies here and to the presenter line below.
                val artist = mediaMetadata.value?.description?.subtitle.toString()
                Text(
                    text = artist.uppercase(Locale.ROOT),
                    textAlign = TextAlign.Center,
                    fontSize = 22.sp,
                    modifier = Modifier
                        .tappable { displayProgram(model, 1) }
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
                ColumnFiller()

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both side rows take weight 1, so the play button stays centred and each
                    // whole half of the row reacts to taps.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .tappable { model.onRewindButtonPressed() },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RowFiller()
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
                        RowFiller()
                    }

                    // Null when no metadata is loaded; PlayPauseButton receives that null as its
                    // item.
                    val playable = model.mediaItem.value?.toMediaItem()?.toPlayable()
                    PlayPauseButton(
                        size = 80,
                        model = model,
                        item = playable,
                        progressColor = Color.White,
                        onClick = { model.onPlayPauseClick(context) },
                    )

                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .tappable { model.onFastForwardButtonPressed() },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RowFiller()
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
                        RowFiller()
                    }
                }
                ColumnFiller()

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
                ColumnFiller()

                val progress = model.progress
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .height(2.dp)
                        .background(Color.Gray.copy(alpha = 0.2f)),
                ) {
                    val position = progress.value.position ?: 0f
                    // Only fractions from 0 to 1 show the slider; a missing position counts as 0,
                    // so the slider then appears at the start, while any value outside that range
                    // hides it and leaves just the grey 2 dp track.
                    if (position in 0f..1f) {
                        // Position picked on the slider, applied when the drag ends
                        val seekPosition = remember { mutableFloatStateOf(progress.value.position ?: 0f) }
                        Slider(
                            value = position,
                            onValueChange = {
                                seekPosition.floatValue = it
                                model.onSeekStarted()
                            },
                            valueRange = 0f..1f,
                            onValueChangeFinished = {
                                model.seekTo(context, seekPosition.floatValue)
                            },
                            colors = SliderDefaults.colors(
                                thumbColor = AppColors.Primary,
                                activeTrackColor = AppColors.Primary,
                                inactiveTrackColor = Color.Gray,
                            )
                        )
                    }
                }
                ColumnFiller()

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(modifier = Modifier.weight(1f)) {
                        StatusIconButton(model, showDialogClick, Color.White)
                    }
                    Box(modifier = Modifier.weight(1.5f)) {
                        Text(
                            color = Color.White,
                            style = MaterialTheme.typography.body2,
                            textAlign = TextAlign.Center,
                            fontSize = 12.sp,
                            text = progress.value.positionText ?: "",
                            modifier = Modifier
                                .fillMaxWidth(),
                        )
                    }
                    // This empty cell matches the weight-1 status cell on the left, so the time
                    // text stays centred. With weights 1, 1.5 and 1, the text gets 1.5/3.5, about
                    // 43%, of the row width.
                    Box(modifier = Modifier.weight(1f))
                }
                ColumnFiller()
            }
        }
    }
}

/**
 * Transparent background and the same indicator colour whether focused or not, so gaining focus
 * does not change the underline colour.
 */
@Composable
fun defaultPlayerColors(): TextFieldColors = TextFieldDefaults.textFieldColors(
    textColor = Color.Black,
    backgroundColor = Color.Transparent,
    focusedIndicatorColor = AppColors.Secondary,
    unfocusedIndicatorColor = AppColors.Secondary,
)
