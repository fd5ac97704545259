/*
 * Resolves the process-wide Main dispatcher once, in the static initializer. It loads the
 * available factories, picks the one whose c() is highest and asks it, through b(factories), to
 * create the dispatcher. Any failure, whether the factory throws or no dispatcher results, becomes
 * an IllegalStateException, so the class fails to initialize rather than exposing a null
 * mainDispatcher.
 */
package coroutines;

import A1.d_2;
import L6.l_2;
import L6.o_2;
import N6.x0_2;
import S6.r_2;

import java.util.Iterator;
import java.util.List;

public abstract class MainDispatcherLoader {
    public static final x0_2 mainDispatcher;

    static {
        int processorCount = ProcessorCount.processorCount;
        x0_2 dispatcher = null;
        String property = null;
        try {
            // A SecurityException from reading the property is ignored, and the property is then
            // treated as absent.
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        List factories = o_2.j(l_2.a(d_2.A()));
        // Pick the factory with the highest priority.
        Iterator iterator = factories.iterator();
        r_2 factory;
        if (!iterator.hasNext()) {
            factory = null;
        } else {
            factory = (r_2) iterator.next();
            if (iterator.hasNext()) {
                int bestPriority = factory.c();
                do {
                    r_2 candidate = (r_2) iterator.next();
                    int priority = candidate.c();
                    // The strict comparison keeps the earliest factory on ties: priorities 0, 2, 2
                    // select the second factory.
                    if (bestPriority < priority) {
                        factory = candidate;
                        bestPriority = priority;
                    }
                } while (iterator.hasNext());
            }
        }
        if (factory != null) {
            try {
                dispatcher = factory.b(factories);
            } catch (Throwable e) {
                // The exception is rethrown as the cause of the failure to initialize the module.
                factory.a();
                throw new IllegalStateException("Module with the Main dispatcher had failed to initialize", e);
            }
        }
        // Reached with null both when no factory was found and when the chosen factory returned
        // null.
        if (dispatcher == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = dispatcher;
    }
}
