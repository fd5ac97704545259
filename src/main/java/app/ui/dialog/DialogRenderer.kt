package app.ui.dialog

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose2.restartable
import app.ui2.EmptyLambda
import pl.mirilix.player.R
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import theme.PrimaryTextColor

object DialogRenderer {

    // The dialog parts in their compiled form; each one's restart lambda replays it
    // (app.compose2.ContentLambda, IndexLambda, ProgressLambda, SectionLambda; app.ui2.ContentLambda).

    /** A dialog's option row: its text; a tap runs onClick while it is enabled. */
    @JvmStatic
    fun DialogOption(textRes: Int, enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        restartable(composer, 1480316461, app.compose2.ContentLambda(textRes, enabled, onClick, changed, defaults, 0)) {
            val on = defaults and 2 != 0 || enabled
            val action = if (defaults and 4 != 0) EmptyLambda.KIND_0 else onClick
            Text(stringResource(textRes), Modifier.fillMaxWidth().clickable(on) { action.invoke() }.padding(horizontal = 24.dp, vertical = 12.dp))
        }

    /** A dialog's switch row: its text and a switch, on while checked; a flip runs onClick. */
    @JvmStatic
    fun DialogToggle(textRes: Int, checked: Boolean, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        restartable(composer, -1109541392, app.compose2.ContentLambda(textRes, checked, onClick, changed, defaults, 1)) {
            val action = if (defaults and 4 != 0) EmptyLambda.KIND_0 else onClick
            Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(textRes), Modifier.weight(1f))
                Switch(checked = defaults and 2 == 0 && checked, onCheckedChange = { action.invoke() })
            }
        }

    /** A dialog's button: its title; a tap runs onClick while it is enabled. */
    @JvmStatic
    fun DialogButton(textRes: Int, enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        restartable(composer, 1205683497, app.compose2.ContentLambda(textRes, enabled, onClick, changed, defaults, 2)) {
            val action = if (defaults and 4 != 0) EmptyLambda.KIND_0 else onClick
            TextButton(onClick = { action.invoke() }, enabled = defaults and 2 != 0 || enabled) { Text(stringResource(textRes)) }
        }

    /** A dialog's title. */
    @JvmStatic
    fun DialogTitle(titleRes: Int, composer: Composer, changed: Int) =
        restartable(composer, -1947530312, app.compose2.IndexLambda(titleRes, changed, 0)) {
            Text(stringResource(titleRes), Modifier.padding(horizontal = 24.dp), style = MaterialTheme.typography.h6)
        }

    /** A dialog's message. */
    @JvmStatic
    fun DialogMessage(messageRes: Int, composer: Composer, changed: Int) =
        restartable(composer, 1838364567, app.compose2.IndexLambda(messageRes, changed, 1)) {
            Text(stringResource(messageRes), Modifier.padding(horizontal = 24.dp), style = MaterialTheme.typography.body2)
        }

    /** A dialog's icon. */
    @JvmStatic
    fun DialogIcon(iconRes: Int, composer: Composer, changed: Int) =
        restartable(composer, -562013234, app.compose2.IndexLambda(iconRes, changed, 2)) {
            Image(painterResource(iconRes), contentDescription = null)
        }

    /** A dialog's progress bar, filled to fraction. */
    @JvmStatic
    fun DialogProgress(modifier: Modifier?, fraction: Float, composer: Composer, changed: Int, defaults: Int) =
        restartable(composer, 306617401, app.compose2.ProgressLambda(modifier, fraction, changed, defaults)) {
            LinearProgressIndicator(fraction, (if (defaults and 1 != 0) Modifier else modifier ?: Modifier).fillMaxWidth())
        }

    /** The space above a dialog's content. */
    @JvmStatic
    fun DialogHeader(composer: Composer, changed: Int) =
        restartable(composer, 1071512810, app.compose2.SectionLambda(changed, 6)) { Spacer(Modifier.height(24.dp)) }

    /** The space below a dialog's buttons. */
    @JvmStatic
    fun DialogFooter(composer: Composer, changed: Int) =
        restartable(composer, -1328553347, app.compose2.SectionLambda(changed, 7)) { Spacer(Modifier.height(8.dp)) }

    /** The line between a dialog's parts. */
    @JvmStatic
    fun DialogDivider(composer: Composer, changed: Int) =
        restartable(composer, 470716028, app.compose2.SectionLambda(changed, 9)) { Divider() }

    /** The space between a dialog's message and its buttons. */
    @JvmStatic
    fun DialogBody(composer: Composer, changed: Int) =
        restartable(composer, -946287119, app.compose2.SectionLambda(changed, 10)) { Spacer(Modifier.height(16.dp)) }

    /** A dialog under its title asking to confirm: onResult gets true for OK, false for cancel or a dismiss. */
    @JvmStatic
    fun show(titleRes: Int, onResult: Function1<*, *>, composer: Composer, changed: Int) =
        restartable(composer, -1393264190, app.radio.ui.SwitchLambda(onResult, titleRes, changed, 3)) {
            @Suppress("UNCHECKED_CAST")
            val result = onResult as (Boolean) -> Any?
            AlertDialog(
                onDismissRequest = { result(false) },
                title = { Text(stringResource(titleRes)) },
                confirmButton = { TextButton({ result(true) }) { Text(stringResource(R.string.ok)) } },
                dismissButton = { TextButton({ result(false) }) { Text(stringResource(R.string.dialog_cancel)) } },
            )
        }

    /** While shown, a dialog whose OK closes it: onClose gets false. */
    @JvmStatic
    fun renderInfoDialog(shown: Boolean, onClose: Function1<*, *>, composer: Composer, changed: Int) =
        restartable(composer, -2076447707, app.ui2.ContentLambda(shown, onClose, changed, 0)) {
            @Suppress("UNCHECKED_CAST")
            val close = onClose as (Boolean) -> Any?
            if (shown) AlertDialog(onDismissRequest = { close(false) }, confirmButton = { TextButton({ close(false) }) { Text(stringResource(R.string.ok)) } })
        }

    /** While shown, a dialog asking to confirm: onResult gets true for OK, false for cancel or a dismiss. */
    @JvmStatic
    fun renderConfirmDialog(shown: Boolean, onResult: Function1<*, *>, composer: Composer, changed: Int) =
        restartable(composer, 923744012, app.ui2.ContentLambda(shown, onResult, changed, 1)) {
            @Suppress("UNCHECKED_CAST")
            val result = onResult as (Boolean) -> Any?
            if (shown) AlertDialog(
                onDismissRequest = { result(false) },
                confirmButton = { TextButton({ result(true) }) { Text(stringResource(R.string.ok)) } },
                dismissButton = { TextButton({ result(false) }) { Text(stringResource(R.string.dialog_cancel)) } },
            )
        }

    /** The database that the media cache keeps its index in. */
    @JvmStatic
    fun openDatabase(context: Context): StandaloneDatabaseProvider = StandaloneDatabaseProvider(context)

    /** A form's submit button: its title, enabled while the form may be sent; a tap runs action. */
    @Composable
    fun ActionButton(titleRes: Int, enabled: Boolean, action: () -> Any?) {
        Button(
            onClick = { action() },
            enabled = enabled,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = PrimaryTextColor.buttonTextColor),
        ) {
            Text(text = stringResource(titleRes), color = PrimaryTextColor.inputAccent)
        }
    }
}
