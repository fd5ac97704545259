package segments

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.Account
import app.model.Program
import app.player.ui.SelectionLambda
import app.player.ui.ToolbarLambda
import pl.mirilix.R
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * The home view's program rows and empty states in the compiled form the decompiled screens call
 * (composer, $changed, $default): SegmentRow is also called programItem, EmptyState emptyState and
 * toolbar (its restart lambda ToolbarLambda).
 */
object SegmentComposables {
    /** One program: its name; a tap hands the program to onProgramClick (SelectionLambda); a line under it when showDivider. */
    @JvmStatic
    fun SegmentRow(
        mainViewModel: MainViewModel, program: Program, onProgramClick: Function1<*, *>, showDivider: Boolean,
        composer: Composer, changed: Int, defaults: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        val block: @Composable () -> Unit = {
            Text(
                program.name ?: "",
                Modifier.fillMaxWidth().clickable(onClick = SelectionLambda(onProgramClick, program, 0) as () -> Unit).padding(16.dp)
            )
            if (showDivider) Divider()
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * A section with nothing to show: its icon and text, then what the listener can do about it: log
     * in or register without an account; with patronOnly, become a patron with an account that is not
     * one. Bit 6 of defaults keeps patronOnly at true. ToolbarLambda restarts it.
     */
    @JvmStatic
    fun EmptyState(
        account: Account?, icon: Int, text: Int, onLogin: Function0<*>, onRegister: Function0<*>, onSubscribe: Function0<*>,
        patronOnly: Boolean, composer: Composer, changed: Int, defaults: Int
    ) {
        val c = composer.startRestartGroup(-1466707785)
        val forPatrons = if (defaults and 64 != 0) true else patronOnly
        val block: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painterResource(icon), null)
                Text(stringResource(text))
                if (account == null) {
                    TextButton({ onLogin.invoke() }) { Text(stringResource(R.string.dialog_login_button_login)) }
                    TextButton({ onRegister.invoke() }) { Text(stringResource(R.string.dialog_login_button_register)) }
                } else if (forPatrons && !account.isPatron) {
                    TextButton({ onSubscribe.invoke() }) { Text(stringResource(R.string.dialog_login_patron_link)) }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(c, 1)
        c.endRestartGroup()?.updateScope(
            ToolbarLambda(account, icon, text, onLogin, onRegister, onSubscribe, patronOnly, changed, defaults) as (Composer, Int) -> Unit
        )
    }
}
