package app.ui.dialog

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import theme.PrimaryTextColor

object DialogRenderer {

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
