/*
 * Coroutine body that publishes a list of podcasts to the music service and to a media browser
 * result. It clears each podcast's description in place. It then converts the list into metadata
 * entries for the service's song loader. Finally it maps the same podcasts to media items and
 * sends them to the result. A null list is treated as empty, so the loader receives an empty list
 * and the result is still answered.
 */
package app.playback;

import androidx.media.MediaBrowserServiceCompat;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mappers.MediaMetadataMappers;

import app.model.Podcast;

import pl.mirilix.player.exoplayer.MusicService;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import app.ui.common.ConnectivityScreens;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveTracksCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List tracks;
    public final MusicService service;
    public final MediaBrowserServiceCompat.Result repository;

    public SaveTracksCoroutine(List list, MusicService musicService,
                        MediaBrowserServiceCompat.Result mediaRepository, Continuation continuation) {
        super(2, continuation);
        this.tracks = list;
        this.service = musicService;
        this.repository = mediaRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MusicService musicService = this.service;
        MediaBrowserServiceCompat.Result mediaRepository = this.repository;
        // The new instance keeps the same tracks list, so descriptions cleared by one run are also
        // cleared for any other instance built from it.
        return new SaveTracksCoroutine(this.tracks, musicService, mediaRepository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveTracksCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List albums = this.tracks;
        if (albums != null) {
            // collectionSizeOrDefault sizes the new list from the collection's size, or uses 10
            // when the iterable is not a Collection.
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) albums, 10));
            for (Podcast album : (Iterable<Podcast>) albums) {
                // The podcasts are changed in place: the new list holds the same instances, so the
                // caller's objects lose their descriptions too.
                album.description = "";
                arrayList.add(album);
            }
            albums = arrayList;
        }
        if (albums == null) {
            albums = EmptyList.INSTANCE;
        }

        SongLoader songLoader = this.service.getFirebaseMusicSource();
        Iterable iterable = (Iterable) albums;
        ArrayList songs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Podcast album : (Iterable<Podcast>) iterable) {
            songs.add(MediaMetadataMappers.toMediaMetadata(album));
        }
        // Songs are loaded before the result is sent, so the loader already holds them when the
        // browser receives the items.
        songLoader.loadSongs(songs);
        ArrayList mediaItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Podcast album : (Iterable<Podcast>) iterable) {
            mediaItems.add(MediaMetadataMappers.mediaItemFromPodcast(album, null));
        }
        app.ui.common.MediaItemsKt.sendMediaItems(this.repository, mediaItems);
        return Unit.INSTANCE;
    }
}
