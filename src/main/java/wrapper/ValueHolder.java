/*
 * Wraps a single object in a final field.
 */
package wrapper;

public final class ValueHolder {

    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }
}
