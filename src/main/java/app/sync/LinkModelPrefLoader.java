/*
 * Restores a cached ApiResponse of Featured from the repository's prefs, keyed by a string, inside
 * a two-argument suspend lambda. invoke takes the key and a continuation, and create builds a new
 * instance sharing the repository and holding the key. invokeSuspend reads the string, decodes it
 * and returns the result directly, because nothing in it suspends.
 */
package app.sync;

import app.api.ApiResponse;
import app.model.Featured;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.json.Json;

public final class LinkModelPrefLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Typed as Object to match Function2's parameters; invokeSuspend casts it back to String.
     */
    public Object key;
    public final ContentRepository store;

    public LinkModelPrefLoader(ContentRepository dataStore, Continuation continuation) {
        super(2, continuation);
        this.store = dataStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LinkModelPrefLoader linkModelPrefLoader = new LinkModelPrefLoader(this.store, continuation);
        linkModelPrefLoader.key = obj;
        return linkModelPrefLoader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LinkModelPrefLoader) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
                Json json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new JsonConfigBlock(6));
                kotlin.reflect.KType argType = kotlin.jvm.internal.Reflection.typeOf(Featured.class);
                // The serializer is built for a nullable ApiResponse<Featured>, so a stored JSON
                // null decodes to null as well.
                return (ApiResponse) json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), kotlin.jvm.internal.Reflection.nullableTypeOf(ApiResponse.class, KTypeProjection.Companion.invariant(argType))), serialized);
            } catch (Exception unused) {
                // Any exception from serializer lookup or decoding is caught and replaced with
                // null.
                return null;
            }
        } catch (Exception unused2) {
            return null;
        }
    }
}
