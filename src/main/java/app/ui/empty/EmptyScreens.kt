package app.ui.empty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.mirilix.R

/** Screens shown in place of an empty list, in the compiled form the decompiled callers use. */
object EmptyScreens {
    /**
     * A back button over the icon and message of an empty list; mask bits 2 and 4 of defaults leave
     * the message and icon at the empty my-list ones.
     */
    @JvmStatic
    fun EmptyListMessage(onBack: Function0<*>, messageRes: Int, iconRes: Int, composer: Composer, changed: Int, defaults: Int) {
        val message = if (defaults and 2 != 0) R.string.playerui_nothing_queued else messageRes
        val icon = if (defaults and 4 != 0) R.drawable.playerui_ic_playlist_add else iconRes
        val block: @Composable () -> Unit = {
            Column(Modifier.fillMaxSize()) {
                IconButton(onClick = { onBack() }) { Icon(Icons.Filled.ArrowBack, null) }
                Column(
                    Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(painterResource(icon), null)
                    Text(stringResource(message), Modifier.padding(top = 16.dp))
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
