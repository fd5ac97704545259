package app.items

import app.compose2.TabBase

/**
 * The bottom bar's tab icon inside the unread badge's box (variant 8): the tab's icon drawable with
 * the default size and tint.
 */
class ItemLambda(
    @JvmField val variant: Int,
    @JvmField val item: TabBase
) : E6.p_2<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as H.m_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            E.x1_2.a(E6.o_2.K(item.icon, composer), null, null, 0L, composer, 56, 12)
        }
        return Unit
    }
}
