/*
 * Reads a string cached under a key in the repository's prefs and decodes it as a nullable
 * ApiResponse whose type argument is Object. The suspend lambda is driven by invoke, which makes a
 * fresh copy through create holding the shared repository and the key. It then runs invokeSuspend
 * to do the lookup and decode without suspending.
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

public final class ObjectPrefLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object key;
    public final ContentRepository store;

    public ObjectPrefLoader(ContentRepository dataStore, Continuation continuation) {
        super(2, continuation);
        this.store = dataStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObjectPrefLoader objectPrefLoader = new ObjectPrefLoader(this.store, continuation);
        // Each call gets its own instance, so separate lookups never share one key field.
        objectPrefLoader.key = obj;
        return objectPrefLoader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ObjectPrefLoader) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
                Json json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new JsonConfigBlock(1));
                // Object.class is the type argument, giving ApiResponse<Any>; if no serializer can
                // be found for it, the lookup throws inside this try.
                kotlin.reflect.KType argType = kotlin.jvm.internal.Reflection.typeOf(Object.class);
                return (ApiResponse) json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), kotlin.jvm.internal.Reflection.nullableTypeOf(ApiResponse.class, KTypeProjection.Companion.invariant(argType))), serialized);
            } catch (Exception unused) {
                // Lookup failures, parse errors and type mismatches all come back as null instead
                // of an exception.
                return null;
            }
        } catch (Exception unused2) {
            return null;
        }
    }
}
