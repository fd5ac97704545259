/*
 * Two sizing choices, wrap or expand, as an enum.
 */
package ui.layout;

public enum SizeMode {
    Wrap,
    Expand
}
