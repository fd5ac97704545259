package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.Message
import app.ui.common.HorizontalSpace

/** List rows in the compiled form the decompiled callers use (composer, $changed). */
object ListComposables {
    /** One inbox message: its title over its text; a tap hands the message to onClick. */
    @JvmStatic
    fun MessageItem(message: Message, onClick: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().clickable { onClick(message) }.padding(horizontal = 20.dp, vertical = 12.dp)) {
                Text(message.title ?: "", fontWeight = FontWeight.Bold)
                message.content?.let { Text(it) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** The divider between two rows. */
    @JvmStatic
    fun ItemDivider(composer: Composer, changed: Int) = E.q3_2.a.a(null, 0f, 0L, composer, 0, 7)

    /** A fixed horizontal gap of width dp. */
    @JvmStatic
    fun HorizontalGap(width: Int, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { HorizontalSpace(width) }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
