/*
 * Gives back the ApiResponse of Segments cached under a string key in the repository's prefs, or
 * null if nothing is stored or it does not decode. create produces a fresh instance bound to the
 * same repository and key. invoke runs create and then invokeSuspend, which returns its value at
 * once because it has no suspension point.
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

public final class SegmentsPrefLoaderAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only written by create; the constructor leaves it null.
     */
    public Object key;
    public final ContentRepository store;

    public SegmentsPrefLoaderAlt(ContentRepository dataStore, Continuation continuation) {
        super(2, continuation);
        this.store = dataStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SegmentsPrefLoaderAlt segmentsPrefLoaderAlt = new SegmentsPrefLoaderAlt(this.store, continuation);
        segmentsPrefLoaderAlt.key = obj;
        return segmentsPrefLoaderAlt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SegmentsPrefLoaderAlt) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String key = (String) this.key;
        try {
            String serialized = store.prefs.getString(key, null);
            if (serialized == null) {
                return null;
            }
            try {
                // Decodes the same type as the other Segments loader but with a different config
                // block argument, so the Json settings come from a different block.
                Json json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new JsonConfigBlock(7));
                kotlin.reflect.KType argType = kotlin.jvm.internal.Reflection.typeOf(Segments.class);
                return (ApiResponse) json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), kotlin.jvm.internal.Reflection.nullableTypeOf(ApiResponse.class, KTypeProjection.Companion.invariant(argType))), serialized);
            } catch (Exception unused) {
                // A decode failure yields null, which callers cannot tell apart from a missing
                // key.
                return null;
            }
        } catch (Exception unused2) {
            return null;
        }
    }
}
