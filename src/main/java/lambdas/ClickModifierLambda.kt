package lambdas

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * A card's composed click modifier (AuthorItemsLambda's content cards, kind 11): a tap hands item
 * to onClick.
 */
class ClickModifierLambda(private val onClick: Function1<Any?, Any?>, private val kind: Int, private val item: Any?) :
    E6.p_2<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        (modifier as Modifier).clickable { onClick(item) }
}
