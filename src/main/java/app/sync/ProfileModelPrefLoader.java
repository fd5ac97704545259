/*
 * Decodes the string saved under a key in the repository's prefs as a nullable ApiResponse of a
 * single Author. It is a two-argument suspend lambda: invoke builds a new copy through create with
 * the repository and the key. invokeSuspend performs the read and decode directly, returning
 * either the decoded response or null.
 */
package app.sync;

import app.api.ApiResponse;
import app.model.Author;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.json.Json;

public final class ProfileModelPrefLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object key;
    /**
     * Set once in the constructor and passed along by create, so every copy reads the same prefs.
     */
    public final ContentRepository store;

    public ProfileModelPrefLoader(ContentRepository dataStore, Continuation continuation) {
        super(2, continuation);
        this.store = dataStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileModelPrefLoader profileModelPrefLoader = new ProfileModelPrefLoader(this.store, continuation);
        profileModelPrefLoader.key = obj;
        return profileModelPrefLoader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileModelPrefLoader) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before touching the store.
        ResultKt.throwOnFailure(obj);
        String key = (String) this.key;
        try {
            String serialized = store.prefs.getString(key, null);
            if (serialized == null) {
                return null;
            }
            try {
                Json json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new JsonConfigBlock(4));
                kotlin.reflect.KType argType = kotlin.jvm.internal.Reflection.typeOf(Author.class);
                return (ApiResponse) json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), kotlin.jvm.internal.Reflection.nullableTypeOf(ApiResponse.class, KTypeProjection.Companion.invariant(argType))), serialized);
            } catch (Exception unused) {
                // Parse errors and type mismatches are returned as null, so callers see the same
                // result as an empty entry.
                return null;
            }
        } catch (Exception unused2) {
            return null;
        }
    }
}
