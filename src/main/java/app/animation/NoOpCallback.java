/*
 * Empty AnimationCallback. It compiles only because every method of that interface has a default.
 */
package app.animation;

public final class NoOpCallback implements AnimationCallback {
}
