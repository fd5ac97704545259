/*
 * Holds a reference to a MusicService instance in one final field.
 */
package app.playback;

import pl.mirilix.player.exoplayer.MusicService;

public final class ServiceHolder {

    public final MusicService service;

    public ServiceHolder(MusicService musicService) {
        this.service = musicService;
    }
}
