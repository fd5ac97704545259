package app.ui.dialog2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.mediarouter.app.MediaRouteButton
import app.model.BannerLink
import app.model.ContentType
import app.model.createStreamItem
import app.ui.common.HorizontalSpace
import app.ui.common.HorizontalWeightSpacer
import app.ui.common.OnResumeEffect
import app.ui.common.PlayerCover
import app.ui.common.PlayerMenuButton
import app.ui.common.VerticalWeightSpacer
import app.ui.theme.HeadlineFont
import app.ui.theme.LabelFont
import app.ui.theme.PlayerBackground
import app.ui.util.MarqueeText
import app.ui.util.parseColor
import pl.mirilix.composable.ui.player.BigPlayerViewModel
import pl.mirilix.player.viewmodels.MainViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BigPlayerSheet(
    bottomSheetState: ModalBottomSheetState,
    viewModel: MainViewModel,
    hideBigPlayer: () -> Unit,
    showDialogClick: () -> Unit,
    linkClick: (BannerLink) -> Unit,
) {
    val context = LocalContext.current
    val nowPlayingMetadata = viewModel.nowPlayingMetadata
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp

    val vm: BigPlayerViewModel = hiltViewModel()
    val accountInfoDialog2 = vm.playerAlertReadOnly.value
    // The player data is refreshed each time the screen resumes.
    OnResumeEffect { vm.refresh() }
    // The effect is keyed on the state object, so it runs again only when a different sheet state
    // is passed in. Later visibility changes on the same object are not reported from here.
    LaunchedEffect(bottomSheetState) { vm.onSheetStateChanged(bottomSheetState.isVisible) }
    // This runs again whenever the alert value changes, including when it becomes null.
    LaunchedEffect(accountInfoDialog2) { vm.onAccountChanged(accountInfoDialog2) }
    val loginResult = vm.playerStateReadOnly.value
    val banner = loginResult.data?.banner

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
                    // composed gives each use its own remembered interaction source. With
                    // indication set to null, tapping shows no ripple.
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
                // The factory runs once to create the view, and its size comes from the 32 dp box
                // around it.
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
            val backgroundColor = parseColor(banner.backgroundColor, Color.White)
            // A title-specific colour, when set, wins over the general text colour.
            val textColor = parseColor(banner.titleColor ?: banner.textColor, Color.Black)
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
                        text = banner.title?.uppercase() ?: "",
                        modifier = Modifier.weight(1f).padding(end = 16.dp),
                        color = textColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = HeadlineFont,
                    )
                    // A null list shows no link buttons. A spacer follows every link, the last
                    // included, which gives the end gap that the row's start-only padding does
                    // not.
                    for (link in banner.links ?: emptyList()) {
                        val linkTextColor = parseColor(link.textColor, Color.Black)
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
        PlayPauseButton(
            size = 80,
            viewModel = viewModel,
            item = createStreamItem(null, null, null, null),
            color = Color.White,
            onClick = { viewModel.togglePlayback(context) },
        )
        VerticalWeightSpacer()
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
            val metadata = nowPlayingMetadata.value
            // With no metadata, both parts are empty and the text reads " - ".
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
            // The second value of the pair is the progress fraction; the first is the label shown
            // below.
            val progress = viewModel.progressLabelState.value.second
            // Compose rejects a zero weight, so both parts are drawn only while progress is
            // strictly between 0 and 1. At exactly 0, at 1, or outside that range, only the dimmed
            // track shows. For example, 0.25 gives the white part a quarter of the width, with
            // weights 0.25 and 0.75.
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
            // The weights are 1 : 1.5 : 1, so the label gets 1.5/3.5, about 43% of the width. The
            // empty box on the right matches the button's share, which keeps the label centred on
            // screen.
            Box(modifier = Modifier.weight(1f)) {
                ShowDialogButton(viewModel, showDialogClick)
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
        // This is false when there is no account value, so the label shows only for a privileged
        // status.
        val isRadioPlaying = accountInfoDialog2?.patronStatus == ContentType.PRIVILEGED
        if (isRadioPlaying) {
            PrivilegedContentLabel()
        }
    }
}
