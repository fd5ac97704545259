/*
 * Coroutine object wrapping a u6.a_2 continuation. f exposes that continuation only when it is a
 * d_2. Results are converted with t_2.a and then sent on, either straight to the continuation's j
 * in y, or through S6.a_2.b on v6.f_2.b(delegate) in t.
 */
package coroutines;

import N6.t_2;
import w6.d_2;

import kotlin.coroutines.CoroutineContext;

public class ContinuationCoroutine extends N6.a_2 implements d_2 {
    public final u6.a_2 delegate;

    public ContinuationCoroutine(u6.a_2 continuation, CoroutineContext coroutineContext) {
        super(coroutineContext, true);
        this.delegate = continuation;
    }

    @Override
    public final boolean a0() {
        return true;
    }

    @Override
    public final d_2 f() {
        u6.a_2 continuation = this.delegate;
        if (continuation instanceof d_2) {
            return (d_2) continuation;
        }
        return null;
    }

    @Override
    public void t(Object obj) {
        S6.a_2.b(v6.f_2.b(this.delegate), t_2.a(obj), null);
    }

    @Override
    public void y(Object obj) {
        this.delegate.j(t_2.a(obj));
    }
}
