/*
 * Three animation phases. VisibilityLambda treats Visible as shown and compares against it by
 * identity.
 */
package app.animation;

public enum EnterExitState {
    PreEnter,
    Visible,
    PostExit,
}
