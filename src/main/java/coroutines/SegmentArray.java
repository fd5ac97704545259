/*
 * Growable array of atomic references. Reads past the end return null. A write past the end copies
 * the contents into a larger AtomicReferenceArray and publishes it through the volatile field.
 */
package coroutines;

import U6.a_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SegmentArray {
    private volatile AtomicReferenceArray<Object> array;

    public SegmentArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    /**
     * A negative index passes this length check and reaches AtomicReferenceArray.get, which throws
     * IndexOutOfBoundsException.
     */
    public final Object get(int i) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void set(int i, a_2 value) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, value);
            return;
        }
        // Grow to at least double the current size.
        int doubledLength = length * 2;
        // The new size is the larger of i + 1 and twice the old length: length 4 with i 5 gives 8,
        // and with i 10 gives 11.
        int newLength = i + 1;
        if (newLength < doubledLength) {
            newLength = doubledLength;
        }
        AtomicReferenceArray<Object> grownArray = new AtomicReferenceArray<>(newLength);
        for (int index = 0; index < length; index++) {
            grownArray.set(index, atomicReferenceArray.get(index));
        }
        grownArray.set(i, value);
        this.array = grownArray;
    }

    public final int size() {
        return this.array.length();
    }
}
