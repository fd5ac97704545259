// Stands in for an R8 outline (q.l0_2.c): opens two replaceable groups with the given keys and
// returns the composer's remembered value.
package q

import androidx.compose.runtime.Composer

object l0_2 {
    @JvmStatic
    fun c(composer: Composer, outerKey: Int, innerKey: Int): Any? {
        composer.startReplaceableGroup(outerKey)
        composer.startReplaceableGroup(innerKey)
        return composer.rememberedValue()
    }
}
