/*
 * Decodes the string saved under a key in the repository's prefs as a nullable ApiResponse of
 * Token. As a two-argument suspend lambda, it is started through invoke, which asks create for a
 * new instance sharing the repository and holding the key. invokeSuspend then reads the string and
 * decodes it, returning at once because it never suspends.
 */
package app.sync;

import app.api.ApiResponse;
import app.model.Token;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.json.Json;

public final class ZoneModelPrefLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object key;
    public final ContentRepository store;

    public ZoneModelPrefLoader(ContentRepository dataStore, Continuation continuation) {
        super(2, continuation);
        this.store = dataStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ZoneModelPrefLoader zoneModelPrefLoader = new ZoneModelPrefLoader(this.store, continuation);
        zoneModelPrefLoader.key = obj;
        return zoneModelPrefLoader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unit is passed as the resume value because this is the lambda's first and only step.
        return ((ZoneModelPrefLoader) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String key = (String) this.key;
        try {
            // A null default marks the key as absent.
            String serialized = store.prefs.getString(key, null);
            if (serialized == null) {
                return null;
            }
            try {
                Json json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new JsonConfigBlock(23));
                kotlin.reflect.KType argType = kotlin.jvm.internal.Reflection.typeOf(Token.class);
                return (ApiResponse) json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), kotlin.jvm.internal.Reflection.nullableTypeOf(ApiResponse.class, KTypeProjection.Companion.invariant(argType))), serialized);
            } catch (Exception unused) {
                // Parse failures and shape mismatches end as null, like an absent key.
                return null;
            }
        } catch (Exception unused2) {
            return null;
        }
    }
}
