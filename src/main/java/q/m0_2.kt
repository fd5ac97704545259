package q

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose2.OpenPatronLinkAction
import pl.mirilix.R

/**
 * The closing item of a day's playlist shown in part, chosen by kind: 6 (logged out) asks to log in
 * (first) or register (second); 7 (no patron) links to the patron page (first the context, second
 * the uri handler).
 */
class m0_2(private val first: Any?, private val kind: Int, private val second: Any?) :
    E6.p_2<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val block: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                if (kind == 6) {
                    Text(stringResource(R.string.access_login_text))
                    Row {
                        TextButton(onClick = { (first as Function0<*>).invoke() }) { Text(stringResource(R.string.access_login_link)) }
                        TextButton(onClick = { (second as Function0<*>).invoke() }) { Text(stringResource(R.string.access_register)) }
                    }
                } else {
                    Text(stringResource(R.string.access_patron_text))
                    TextButton(onClick = OpenPatronLinkAction(first as Context, second as UriHandler, 0)) {
                        Text(stringResource(R.string.access_patron_link))
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(p2 as Composer, 1)
        return Unit
    }
}
