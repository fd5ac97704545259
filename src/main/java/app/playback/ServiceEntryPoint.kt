package app.playback

/** What the music service's component offers to inject MusicService (see HiltMusicService.onCreate). */
interface ServiceEntryPoint
