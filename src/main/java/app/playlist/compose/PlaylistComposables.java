package app.playlist.compose;

import kotlin.jvm.functions.Function3;
import B.n0_2;

/**
 * Composable holder.
 */
public abstract class PlaylistComposables {
    // Fields
    public static final Function3 playlistComposable =
            n0_2.u(PlaylistLambda.INSTANCE, false, -68334104);
}
