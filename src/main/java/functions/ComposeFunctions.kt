package functions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.asComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Podcast
import app.model.Program
import app.ui.common.ConnectivityScreens
import app.ui.common.WebContent
import app.ui.theme.ColorDefaults
import common.BackHeader
import ui.layout.ModifierOperator

/** The program page's header pieces, in the compiled form the decompiled page calls. */
object ComposeFunctions {
    /**
     * The program page's header: back (onBack), the program's image, its name, the leading and
     * trailing action slots, the "about" heading (aboutRes) over the description as web content,
     * and the program's e-mail, on the page's colour (tint). subtitle and the item playing now are
     * handed in as the page has them; the description shows once.
     */
    @JvmStatic
    fun programHeader(
        title: String?, subtitle: String?, description: String?, image: String?, current: Podcast?,
        onBack: Function0<*>?, email: String?, leading: Function3<*, *, *, *>, trailing: Function3<*, *, *, *>,
        tint: Long, aboutRes: Int, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val block: @Composable () -> Unit = {
            PageHeader(title, image, onBack, Color(tint.toULong()), aboutRes, email, {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The slots are given the column they stand in, as ColumnScope's align.
                    val scope = ModifierOperator { modifier, alignment -> with(this@PageHeader) { modifier.align(alignment) } }
                    leading.asComposable<(Any?, Composer, Int) -> Unit>()(scope, currentComposer, 0)
                    trailing.asComposable<(Any?, Composer, Int) -> Unit>()(scope, currentComposer, 0)
                }
            }) { ConnectivityScreens.WebContent(null, description, false, false, currentComposer, 0, 13) }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** A page's header (a program's, an author's): see programHeader. */
    @Composable
    fun PageHeader(
        name: String?, image: String?, onBack: Function0<*>?, color: Color, aboutRes: Int, email: String?,
        actions: @Composable ColumnScope.() -> Unit, about: @Composable () -> Unit,
    ) {
        Column(Modifier.fillMaxWidth().background(color)) {
            BackHeader { onBack?.invoke() }
            E0.i_2.N(Modifier.fillMaxWidth().height(180.dp), image, false, false, currentComposer, 0, 12)
            Text(name ?: "", Modifier.padding(horizontal = 16.dp, vertical = 8.dp), ColorDefaults.content, 22.sp, fontWeight = FontWeight.Bold)
            actions()
            Text(stringResource(aboutRes), Modifier.padding(16.dp), ColorDefaults.content, 16.sp, fontWeight = FontWeight.Bold)
            about()
            email?.let { Text(it, Modifier.padding(16.dp), ColorDefaults.content) }
        }
    }

    /** The program header's trailing action: the program's sponsor, a tap opens its link. */
    @JvmStatic
    fun headerTrailingAction(tint: Color, program: Program?, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val block: @Composable () -> Unit = {
            val ad = program?.advertisement
            val url = ad?.url
            if (url != null) {
                val uriHandler = LocalUriHandler.current
                Text(ad.name ?: url, (modifier ?: Modifier).clickable { uriHandler.openUri(url) }.padding(16.dp), tint)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
