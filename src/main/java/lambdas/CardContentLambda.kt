package lambdas

import androidx.compose.runtime.Composer
import app.model.Content

/** A content card's body (kind 18): the item's image filling the card. */
class CardContentLambda(private val kind: Int, private val item: Content) :
    E6.p_2<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        E0.i_2.N(null, item.image, false, false, composer as Composer, 0, 13)
        return Unit
    }
}
