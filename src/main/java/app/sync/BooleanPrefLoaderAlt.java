/*
 * Returns the value saved under a key in the repository's prefs as a nullable ApiResponse of
 * Boolean, or null when it is absent or cannot be decoded. create clones the lambda around the
 * same repository with the new key, and invoke chains create and invokeSuspend. invokeSuspend then
 * reads, builds a Json and decodes, in that order.
 */
package app.sync;

import app.api.ApiResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.json.Json;

public final class BooleanPrefLoaderAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object key;
    public final ContentRepository store;

    public BooleanPrefLoaderAlt(ContentRepository dataStore, Continuation continuation) {
        super(2, continuation);
        this.store = dataStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BooleanPrefLoaderAlt booleanPrefLoaderAlt = new BooleanPrefLoaderAlt(this.store, continuation);
        booleanPrefLoaderAlt.key = obj;
        return booleanPrefLoaderAlt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BooleanPrefLoaderAlt) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // invoke has already cast the key to String, so this cast holds for calls made through
        // invoke.
        String key = (String) this.key;
        try {
            String serialized = store.prefs.getString(key, null);
            if (serialized == null) {
                return null;
            }
            try {
                // Json settings start from the defaults and are adjusted by the config block
                // chosen with this argument; nothing else configures decoding here.
                Json json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new JsonConfigBlock(22));
                kotlin.reflect.KType argType = kotlin.jvm.internal.Reflection.typeOf(Boolean.TYPE);
                return (ApiResponse) json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), kotlin.jvm.internal.Reflection.nullableTypeOf(ApiResponse.class, KTypeProjection.Companion.invariant(argType))), serialized);
            } catch (Exception unused) {
                return null;
            }
        } catch (Exception unused2) {
            return null;
        }
    }
}
