/*
 * Reads the string stored under a key in the repository's prefs and decodes it as a nullable
 * ApiResponse wrapping a map from String keys to lists of Schedule. invoke hands the key and
 * continuation to create, which returns a new instance around the same repository. invokeSuspend
 * then does the read and decode in a single pass with no suspension.
 */
package app.sync;

import app.api.ApiResponse;
import app.model.Schedule;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.json.Json;

public final class StringListMapAltPrefLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object key;
    public final ContentRepository store;

    public StringListMapAltPrefLoader(ContentRepository dataStore, Continuation continuation) {
        super(2, continuation);
        this.store = dataStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StringListMapAltPrefLoader stringListMapAltPrefLoader = new StringListMapAltPrefLoader(this.store, continuation);
        stringListMapAltPrefLoader.key = obj;
        return stringListMapAltPrefLoader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StringListMapAltPrefLoader) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
                Json json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new JsonConfigBlock(20));
                // String is the map's key type; the value type is built inline below.
                kotlin.reflect.KType argType = kotlin.jvm.internal.Reflection.typeOf(String.class);
                // The type is built inside out: Schedule, then List<Schedule>, then Map<String,
                // List<Schedule>>, then the nullable ApiResponse around it. For example, a JSON
                // object of string keys to arrays of Schedule objects fits the map part.
                return (ApiResponse) json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), kotlin.jvm.internal.Reflection.nullableTypeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(java.util.Map.class, KTypeProjection.Companion.invariant(argType), KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(Schedule.class)))))))), serialized);
            } catch (Exception unused) {
                // Any level that does not match, or invalid JSON, makes this return null.
                return null;
            }
        } catch (Exception unused2) {
            return null;
        }
    }
}
