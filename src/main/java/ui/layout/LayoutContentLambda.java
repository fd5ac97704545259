/*
 * A composable callback that replays one of two layout calls on a stored Modifier: kind 0 calls
 * BoxLayouts.a and any other kind calls d_2.b. Each call gets the Composer from invoke and the
 * stored changed value with its lowest bit set, passed through a_2.e1.
 */
package ui.layout;

import B.d_2;

import E6.p_2;

import H.Composer;

import S.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n4.a_2;

public final class LayoutContentLambda extends p_2 implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final int kind;

    public LayoutContentLambda(Modifier modifier, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (kind) {
            case 0:
                BoxLayouts.a(modifier, composer, a_2.e1(changed | 1));
                break;
            default:
                d_2.b(modifier, composer, a_2.e1(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
