/*
 * Declares five constants whose ordinals run from 0 for TopBar to 4 for BottomBar.
 */
package app.radio.ui;

public enum ScreenSlot {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar;

    ScreenSlot() {}
}
