/*
 * ThreadFactory whose naming and wrapping depend on the constructor that built it, as recorded in
 * kind. The source and namePrefix fields change type with kind: kind 1 holds a default factory and
 * a fixed String name, kind 2 an AtomicLong counter and a String prefix, and kind 0 a holder and
 * an AtomicInteger counter.
 */
package threading;

import async.RunnableAdapter;

import guard.GuardedRunnable;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final Object source;
    public final Serializable namePrefix;

    public NamedThreadFactory(String name) {
        this.kind = 1;
        this.source = Executors.defaultThreadFactory();
        this.namePrefix = name;
    }

    public NamedThreadFactory(String name, AtomicLong idGenerator) {
        this.kind = 2;
        this.namePrefix = name;
        this.source = idGenerator;
    }

    public NamedThreadFactory(MainHandlerHolder mainHandlerHolder) {
        this.kind = 0;
        this.source = mainHandlerHolder;
        this.namePrefix = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0: {
                Thread thread = new Thread(runnable);
                // Names run arch_disk_io_0, arch_disk_io_1 and onward, one per thread this factory
                // creates.
                thread.setName("arch_disk_io_" + ((AtomicInteger) this.namePrefix).getAndIncrement());
                return thread;
            }
            case 1: {
                GuardedRunnable guardedRunnable = new GuardedRunnable(runnable, 0);
                ThreadFactory threadFactory = (ThreadFactory) this.source;
                Thread thread = threadFactory.newThread(guardedRunnable);
                // Every thread made by this factory gets the same name.
                thread.setName((String) this.namePrefix);
                return thread;
            }
            default: {
                Thread thread = Executors.defaultThreadFactory().newThread(new RunnableAdapter(runnable));
                // Example: prefix "io-" with the counter at 5 gives "io-5", then "io-6". The
                // AtomicLong comes from the caller, so anyone else holding it advances the same
                // sequence.
                thread.setName(((String) this.namePrefix) + ((AtomicLong) this.source).getAndIncrement());
                return thread;
            }
        }
    }
}
