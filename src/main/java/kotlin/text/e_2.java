/*
 * Function1 that takes a boxed group index, unboxes it, and returns the MatchGroup produced by
 * calling j on the held f_2 instance.
 */
package kotlin.text;

import kotlin.jvm.functions.Function1;

import lambda.LambdaBase;

final class e_2 extends LambdaBase implements Function1<Integer, MatchGroup> {
    public final f_2 C;

    public final MatchGroup a(int i) {
        return this.C.j(i);
    }

    public e_2(f_2 groups) {
        super(1);
        this.C = groups;
    }

    @Override
    public final MatchGroup invoke(Integer obj) {
        return a(obj.intValue());
    }
}
