package app.playlist.compose;

import B.n0_2;

/**
 * Composable holder.
 */
public abstract class PlaylistComposables {
    // Fields
    public static final O.c_2 playlistComposable =
            n0_2.u(PlaylistLambda.INSTANCE, false, -68334104);
}
