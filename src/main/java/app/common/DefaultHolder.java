/*
 * Empty class with two constructors that do nothing; the int argument is ignored.
 */
package app.common;

public class DefaultHolder {
    public DefaultHolder() {}

    public DefaultHolder(int i) {}
}
