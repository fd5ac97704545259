/*
 * Static setup that builds a marker StackTraceElement, named _COROUTINE. plus the simple name of
 * n0_2, from the first frame of a fresh exception. It also resolves two class names by reflection.
 * When a lookup throws, or m_2.a reports a failure, the fixed literal name is used instead.
 */
package coroutines;

import B.n0_2;
import q6.m_2;
import q6.o_2;

public abstract class StackTraceRecoveryInit {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        final Throwable probe = new Exception();
        final String internalPackageName = n0_2.class.getSimpleName();
        final StackTraceElement elem = probe.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(internalPackageName), "_", elem.getFileName(), elem.getLineNumber());

        Object obj;
        try {
            m_2.a_2 companion = m_2.D;
            obj = w6.a_2.class.getCanonicalName();
        } catch (Throwable th) {
            m_2.a_2 companion = m_2.D;
            obj = o_2.a(th);
        }
        // A non-null m_2.a(obj) marks the caught failure, and only then is the literal fallback
        // used.
        if (m_2.a(obj) != null) {
            obj = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        }
        final String baseContinuationImplClassName = (String) obj;

        try {
            obj = StackTraceRecoveryInit.class.getCanonicalName();
        } catch (Throwable th2) {
            m_2.a_2 companion = m_2.D;
            obj = o_2.a(th2);
        }
        if (m_2.a(obj) != null) {
            obj = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        }
        final String stackTraceRecoveryClassName = (String) obj;
    }
}
