package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.model.Account
import app.ui.theme.ColorDefaults

object ScreenComponents {
    /** Without an account: the "available after logging in" note with the login and register links. */
    @JvmStatic
    fun LoginPrompt(account: Account?, onLogin: () -> Unit, onRegister: () -> Unit, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            if (account == null) {
                Column(modifier = Modifier.padding(20.dp)) {
                    Text(text = stringResource(R.string.access_login_text), color = ColorDefaults.content)
                    Row {
                        TextButton(onClick = onLogin) {
                            Text(text = stringResource(R.string.access_login_link), color = ColorDefaults.content)
                        }
                        TextButton(onClick = onRegister) {
                            Text(text = stringResource(R.string.access_register), color = ColorDefaults.content)
                        }
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
