/*
 * Provides a key value and an indication Modifier extension that wraps branch 0 of
 * ComposedModifierFactory, passing the indication, which may be null, and the interaction source.
 */
@file:JvmName("IndicationKt")

package androidx.compose.foundation

@JvmField
val ContentTextStylesKey: H.u1_2 = N6.G_2.D(X_2.E)

fun S.p_2.indication(interactionSource: t.l_2, indication: j0_2?): S.p_2 {
    return E0.i_2.W(
        this,
        androidx.compose.ui.platform.r_2.U,
        ComposedModifierFactory(indication, 0, interactionSource)
    )
}
