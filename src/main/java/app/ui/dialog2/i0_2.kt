package app.ui.dialog2

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose2.ItemLambda
import theme.PlaceholderColor

/**
 * AboutScreenKt's composables under R8's name of their file class, in the compiled form the
 * decompiled callers use (composer, $changed and $default masks; colours as packed longs): `A` is
 * TextInputField, run through its call's replay (ItemLambda variant 0). A replay hands on its
 * arguments as they stand (it skips the defaults), so a parameter whose $default bit is set takes
 * TextInputField's default here.
 */
object i0_2 {
    @JvmStatic
    fun A(
        modifier: Modifier?, value: String, onValueChange: Function1<*, *>, placeholderRes: Int, placeholderColor: Long,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, composer: Composer, changed: Int, defaults: Int
    ) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        ItemLambda(
            if (default(0)) Modifier else modifier ?: Modifier,
            value,
            onValueChange,
            placeholderRes,
            if (default(4)) PlaceholderColor.value.toLong() else placeholderColor,
            if (default(5)) KeyboardOptions.Default else keyboardOptions ?: KeyboardOptions.Default,
            if (default(6)) KeyboardActions() else keyboardActions ?: KeyboardActions(),
            changed, defaults, 0
        ).invoke(composer, changed)
    }
}
