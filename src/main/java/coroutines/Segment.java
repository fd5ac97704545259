/*
 * Segment with a numeric id, linked to a previous segment, that tracks both how many of its slots
 * are cleaned and how many pointers refer to it in one atomic int. h counts a cleaned slot and
 * calls d() once the total equals f(). i adds a pointer unless the value already equals f() with
 * b() non-null. e drops a pointer and reports whether that condition now holds.
 */
package coroutines;

import N6.A0_2;
import S6.e_2;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

public abstract class Segment extends e_2 implements A0_2 {
    public static final AtomicIntegerFieldUpdater cleanedAndPointers$FU = AtomicIntegerFieldUpdater.newUpdater(Segment.class, "cleanedAndPointers");
    // Cleaned slot count in the low 16 bits, pointer count above them.
    private volatile int cleanedAndPointers;
    public final long id;

    public Segment(long id, Segment prev, int pointers) {
        super(prev);
        this.id = id;
        this.cleanedAndPointers = pointers << 16;
    }

    @Override
    public final boolean c() {
        return cleanedAndPointers$FU.get(this) == f() && b() != null;
    }

    public abstract int f();

    public abstract void g(int i, CoroutineContext coroutineContext);

    public final boolean e() {
        // Subtracting 65536 removes one pointer: with f() of 32, one pointer and 32 cleaned slots,
        // 65568 drops to 32, and the method returns true if b() is non-null.
        return cleanedAndPointers$FU.addAndGet(this, -65536) == f() && b() != null;
    }

    public final void h() {
        if (cleanedAndPointers$FU.incrementAndGet(this) == f()) {
            d();
        }
    }

    public final boolean i() {
        int i;
        do {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = cleanedAndPointers$FU;
            i = atomicIntegerFieldUpdater.get(this);
            if (i == f() && b() != null) {
                return false;
            }
        } while (!atomicIntegerFieldUpdater.compareAndSet(this, i, 65536 + i));
        return true;
    }
}
