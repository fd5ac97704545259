// Stands in for the R8-obfuscated class v.y_2 (foundation's LazyListScope with its default-argument
// helpers): `a` item(content), `b` items(count, itemContent), both with key and content type left
// at their defaults. The scope itself is the real LazyListScope that LazyColumn hands in.
package v

import androidx.compose.runtime.asComposable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

object y_2 {
    /** item(content) */
    @JvmStatic
    fun a(scope: LazyListScope, content: Function3<*, *, *, *>) {
        @Suppress("UNCHECKED_CAST")
        scope.item(content = content.asComposable<@Composable LazyItemScope.() -> Unit>())
    }

    /** items(count, itemContent) */
    @JvmStatic
    fun b(scope: LazyListScope, count: Int, itemContent: Function4<*, *, *, *, *>) {
        @Suppress("UNCHECKED_CAST")
        scope.items(count, itemContent = itemContent.asComposable<@Composable LazyItemScope.(Int) -> Unit>())
    }
}
