/*
 * Adds no members of its own; all behaviour comes from its superclass.
 */
package app.playback;

public final class MediaService extends android.support.v4.media.q_2 {

}
