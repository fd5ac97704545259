/*
 * Turns a JSON string stored under a key in the repository's prefs back into a nullable
 * ApiResponse of Segments. invoke casts its arguments, asks create for a new lambda instance that
 * shares the repository and holds the key, and runs invokeSuspend. invokeSuspend reads, checks for
 * absence and decodes without ever suspending.
 */
package app.sync;

import app.api.ApiResponse;
import app.model.Segments;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.json.Json;

public final class SegmentsPrefLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object key;
    public final ContentRepository store;

    public SegmentsPrefLoader(ContentRepository dataStore, Continuation continuation) {
        super(2, continuation);
        this.store = dataStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SegmentsPrefLoader segmentsPrefLoader = new SegmentsPrefLoader(this.store, continuation);
        segmentsPrefLoader.key = obj;
        return segmentsPrefLoader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SegmentsPrefLoader) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String key = (String) this.key;
        try {
            String serialized = store.prefs.getString(key, null);
            // For an absent entry, the null default means no Json is built and no decode is tried.
            if (serialized == null) {
                return null;
            }
            try {
                // A new Json is built from the defaults and this config block on each call rather
                // than kept in a field.
                Json json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new JsonConfigBlock(21));
                kotlin.reflect.KType argType = kotlin.jvm.internal.Reflection.typeOf(Segments.class);
                return (ApiResponse) json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), kotlin.jvm.internal.Reflection.nullableTypeOf(ApiResponse.class, KTypeProjection.Companion.invariant(argType))), serialized);
            } catch (Exception unused) {
                return null;
            }
        } catch (Exception unused2) {
            // The outer catch covers the prefs read, so any exception it raises ends as null too.
            return null;
        }
    }
}
