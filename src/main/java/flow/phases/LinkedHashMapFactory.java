/*
 * No-argument function producing a fresh, empty LinkedHashMap on each invoke. MAP_FACTORY is a
 * shared instance built with arity 0.
 */
package flow.phases;

import E6.p_2;

import d6.j_2;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class LinkedHashMapFactory extends p_2 implements Function0 {

    public static final LinkedHashMapFactory MAP_FACTORY = new LinkedHashMapFactory(0);

    @Override
    public final Object invoke() {
        boolean z = j_2.a;
        return new LinkedHashMap();
    }

    public LinkedHashMapFactory(int i) {
        super(i);
    }
}
