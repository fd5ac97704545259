/*
 * The two layout axes, horizontal and vertical, as an enum.
 */
package ui.layout;

public enum Orientation {
    Horizontal,
    Vertical
}
