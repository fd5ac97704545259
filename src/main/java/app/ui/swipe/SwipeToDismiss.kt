/*
 * Builds a horizontally swipeable row and the state that drives it. rememberSwipeState makes a
 * SwipeState that starts at Default and survives recreation through SwipeStateSaver.
 * SwipeToDismiss gives that state to Modifier.swipeable, with anchors at zero and at plus or minus
 * the row width, and shifts dismissContent by the state's offset over a fixed background.
 * StartSwipeAction and EndSwipeAction differ only in which side gets the 40 dp inset, and each
 * draws a coloured, clickable box with a centred label.
 */
package app.ui.swipe

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import X.q_2
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import theme.AppFontFamily
import app.typeface.D_2

// Threshold handed to the default dismissThresholds.
val ZeroSize: Dp = 0.dp

@Composable
internal fun EndSwipeAction(
    backgroundColor: Color,
    @StringRes labelRes: Int,
    content: @Composable BoxScope.() -> Unit = ContentLambda,
    onClick: () -> Unit,
) {
    // Background comes before padding, so the 40 dp inset is coloured too. Clickable comes after
    // padding, so that inset strip lies outside the click area.
    Box(
        modifier = d_2.b(Modifier)
            .background(backgroundColor, RectangleShape)
            .padding(end = 40.dp)
            .clickable { onClick() },
    ) {
        Box(
            modifier = d_2.n(d_2.b(Modifier), 80f),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(labelRes),
                modifier = Modifier,
                color = Color(q_2.d.toULong()),
                fontSize = 12.sp,
                fontWeight = D_2.J,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center,
            )
            // Drawn after the label in the same Box, so extra content layers on top of the text.
            content()
        }
    }
}

@Composable
internal fun StartSwipeAction(
    backgroundColor: Color,
    @StringRes labelRes: Int,
    content: @Composable BoxScope.() -> Unit = ContentLambda,
    onClick: () -> Unit,
) {
    // Same layering as EndSwipeAction, but the coloured, non-clickable 40 dp inset is on the start
    // side.
    Box(
        modifier = d_2.b(Modifier)
            .background(backgroundColor, RectangleShape)
            .padding(start = 40.dp)
            .clickable { onClick() },
    ) {
        Box(
            modifier = d_2.n(d_2.b(Modifier), 80f),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(labelRes),
                modifier = Modifier,
                color = Color(q_2.d.toULong()),
                fontSize = 12.sp,
                fontWeight = D_2.J,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center,
            )
            content()
        }
    }
}

@Composable
internal fun rememberSwipeState(): SwipeState {
    val initialValue = DismissValue.Default
    val confirmStateChange = AlwaysConfirmLambda
    // After recreation, rememberSaveable restores the last currentValue through the saver. On
    // first composition it builds the state at Default, using a callback that accepts every
    // change.
    return rememberSaveable(saver = SwipeStateSaver(confirmStateChange)) {
        SwipeState(initialValue, confirmStateChange)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SwipeToDismiss(
    state: SwipeState,
    modifier: Modifier = Modifier,
    directions: Set<DismissDirection> = setOf(DismissDirection.EndToStart, DismissDirection.StartToEnd),
    dismissThresholds: (DismissDirection) -> ThresholdConfig = StateFactoryLambda,
    background: @Composable BoxScope.() -> Unit,
    dismissContent: @Composable BoxScope.() -> Unit,
) {
    // BoxWithConstraints supplies maxWidth, which sets how far the content travels; a 1080 px wide
    // row gets anchors at 0, 1080 and -1080.
    BoxWithConstraints(modifier) {
        // A swipe in an offered direction settles the content a full width aside, showing the
        // background's actions. Thresholds ignore from/to and use the first direction in the set's order.
        val width = constraints.maxWidth.toFloat()
        // Directions missing from the set add no anchor, so the row can't settle that way; an
        // empty set disables swiping entirely.
        Box(
            Modifier.swipeable(
                state = state,
                anchors = mapOf(0f to DismissValue.Default) +
                    (if (DismissDirection.StartToEnd in directions) mapOf(width to DismissValue.DismissedToEnd) else emptyMap()) +
                    (if (DismissDirection.EndToStart in directions) mapOf(-width to DismissValue.DismissedToStart) else emptyMap()),
                orientation = Orientation.Horizontal,
                enabled = directions.isNotEmpty(),
                thresholds = { _, _ -> dismissThresholds(directions.first()) },
            )
        ) {
            // Drawn first and never offset, so the content drawn after it covers it until swiped
            // aside.
            background()
            // The pixel offset is rounded and moves only the x axis; an offset of -540.6 draws the
            // content at x = -541.
            Box(Modifier.offset { IntOffset(state.offset.value.roundToInt(), 0) }) {
                dismissContent()
            }
        }
    }
}
