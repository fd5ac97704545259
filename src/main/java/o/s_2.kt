@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package o

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** One-argument lambda chosen by kind; kind 14 is a lazy item's dispose effect: it drops the item's cached content. */
class s_2(private val kind: Int, private val arg: Any?) : E6.p_2<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DisposableEffectScope
        val item = arg as LazyLayoutItemContentFactory.CachedItemContent
        return object : DisposableEffectResult {
            override fun dispose() {
                item._content = null
            }
        }
    }
}
