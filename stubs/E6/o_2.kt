// Stands in for the R8-obfuscated class E6.o_2, merged from Compose runtime and ui pieces:
// `I` invalidApplier, `D` currentCompositeKeyHash, `K` painterResource; foundation's `g` SkippableItem
// (private in the library: the item composed under its saved state); ui's `d` RenderVectorGroup(group, configs).
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package E6

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object o_2 {
    /** invalidApplier() */
    @JvmStatic
    fun I() {
        throw IllegalStateException("Invalid applier")
    }

    /** currentCompositeKeyHash */
    @JvmStatic
    fun D(composer: Composer): Int = composer.compoundKeyHash

    /** painterResource(id) */
    @JvmStatic
    fun K(id: Int, composer: Composer): Painter = P1.H_2.o0(id, composer)

    /** SkippableItem(itemProvider, saveableStateHolder, index, key) */
    @JvmStatic
    fun g(items: androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider, holder: androidx.compose.runtime.saveable.SaveableStateHolder, index: Int, key: Any, composer: Composer, changed: Int) {
        (@androidx.compose.runtime.Composable { holder.SaveableStateProvider(key) { items.Item(index, key) } } as (Composer, Int) -> Unit)(composer, 1)
    }

    /** RenderVectorGroup(group, configs) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(group: androidx.compose.ui.graphics.vector.VectorGroup, configs: Map<*, *>, composer: Composer, changed: Int, defaults: Int) {
        (@androidx.compose.runtime.Composable {
            androidx.compose.ui.graphics.vector.RenderVectorGroup(group, configs as Map<String, androidx.compose.ui.graphics.vector.VectorConfig>)
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}
