/*
 * Reads the string stored under a key in the repository's prefs and decodes it as a nullable
 * ApiResponse whose payload is a Page of Podcast, returning null when the key is absent or any
 * step fails. Invoking an instance with a key and a continuation calls create for a fresh loader
 * bound to that key and runs its invokeSuspend at once, so the read completes without suspending.
 */
package app.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import app.model.Page;
import app.model.Podcast;
import app.api.ApiResponse;

public final class NestedItemCacheLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object key;
    public final ContentRepository storage;

    public NestedItemCacheLoader(ContentRepository contentRepository, Continuation continuation) {
        super(2, continuation);
        this.storage = contentRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The key must be a String, or the cast throws before any read.
        return ((NestedItemCacheLoader) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // One loader per call keeps the key private to that call; only the repository reference
        // carries over.
        NestedItemCacheLoader nestedItemCacheLoader = new NestedItemCacheLoader(this.storage, continuation);
        nestedItemCacheLoader.key = obj;
        return nestedItemCacheLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String key = (String) this.key;
        // Missing or undecodable entries yield null.
        try {
            // An absent key gives the null default and returns before any Json is built.
            String string = this.storage.prefs.getString(key, null);
            Object decoded = null;
            if (string == null) {
                return null;
            }
            try {
                // Creates a Json from Json.Default's settings with JsonConfigBlock(14) applied,
                // anew on each call.
                Json jsonFromConfig = kotlinx.serialization.json.JsonKt.Json(Json.Default, new JsonConfigBlock(14));
                SerializersModule reference = jsonFromConfig.getSerializersModule();
                KType dataType = Reflection.typeOf(Podcast.class);
                // The type is ApiResponse of Page of Podcast, so the page's own structure must
                // match Page as well as the outer envelope. A stored JSON null decodes to null
                // because the outer type is nullable, and any decoding exception leaves decoded
                // null.
                decoded = jsonFromConfig.decodeFromString(SerializersKt.serializer(reference, Reflection.nullableTypeOf(ApiResponse.class, KTypeProjection.Companion.invariant(Reflection.typeOf(Page.class, KTypeProjection.Companion.invariant(dataType))))), string);
            } catch (Exception ignored) {
            }
            return (ApiResponse) decoded;
        } catch (Exception ignored) {
            return null;
        }
    }
}
