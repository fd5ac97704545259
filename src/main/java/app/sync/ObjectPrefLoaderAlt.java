/*
 * Fetches the JSON string kept under a key in the repository's prefs and decodes it as a nullable
 * ApiResponse of Object. It gives null when the key is absent or decoding fails. invoke passes the
 * key and continuation to create, which returns a new lambda around the same repository, and then
 * calls invokeSuspend on it.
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

public final class ObjectPrefLoaderAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object key;
    /**
     * Repository shared by every copy that create makes; only its prefs are read.
     */
    public final ContentRepository store;

    public ObjectPrefLoaderAlt(ContentRepository dataStore, Continuation continuation) {
        super(2, continuation);
        this.store = dataStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObjectPrefLoaderAlt objectPrefLoaderAlt = new ObjectPrefLoaderAlt(this.store, continuation);
        objectPrefLoaderAlt.key = obj;
        return objectPrefLoaderAlt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ObjectPrefLoaderAlt) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String key = (String) this.key;
        try {
            String serialized = store.prefs.getString(key, null);
            // getString is asked for a null default, which is how an absent key is told apart from
            // stored text.
            if (serialized == null) {
                return null;
            }
            try {
                // The config block argument differs from the other Object loader; the rest of the
                // decode path is the same.
                Json json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new JsonConfigBlock(3));
                kotlin.reflect.KType argType = kotlin.jvm.internal.Reflection.typeOf(Object.class);
                return (ApiResponse) json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), kotlin.jvm.internal.Reflection.nullableTypeOf(ApiResponse.class, KTypeProjection.Companion.invariant(argType))), serialized);
            } catch (Exception unused) {
                return null;
            }
        } catch (Exception unused2) {
            return null;
        }
    }
}
