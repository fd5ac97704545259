package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.model.Author
import components.AuthorComposables

/** Pieces of the pages in the compiled form their decompiled callers use (composer, $changed). */
object TypeUtils {
    /** The program page header's list: the program's team, one author row each. */
    @JvmStatic
    fun itemsList(items: List<*>?, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            for (author in items.orEmpty()) AuthorComposables.AuthorItem(author as Author) {}
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
