/*
 * Abstract tagged counter; the static increment reads the index and writes back one more through
 * the subclass accessors.
 */
package app.ui.dialog2;

public abstract class CounterBase {
    public abstract Object getTag();

    public abstract void setIndex(int i);

    public abstract int getIndex();

    public static void increment(CounterBase counterBase) {
        counterBase.setIndex(counterBase.getIndex() + 1);
    }
}
