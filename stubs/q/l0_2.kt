// Stands in for the R8 outline class q.l0_2: `c` opens two replaceable groups (the call's and
// remember's) and reads the remembered value.
package q

import androidx.compose.runtime.Composer

object l0_2 {
    @JvmStatic
    fun c(composer: Composer, key: Int, rememberKey: Int): Any? {
        composer.startReplaceableGroup(key)
        composer.startReplaceableGroup(rememberKey)
        return composer.rememberedValue()
    }
}
