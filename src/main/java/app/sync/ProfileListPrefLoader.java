/*
 * Loads a cached page of Author records from the repository's prefs by decoding the string under
 * the given key as a nullable ApiResponse of Page of Author. A call to invoke creates a new
 * instance holding the shared repository and the key. invokeSuspend then reads, decodes and
 * returns in one step, with no suspension point.
 */
package app.sync;

import app.api.ApiResponse;
import app.model.Author;
import app.model.Page;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.json.Json;

public final class ProfileListPrefLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object key;
    public final ContentRepository store;

    public ProfileListPrefLoader(ContentRepository dataStore, Continuation continuation) {
        super(2, continuation);
        this.store = dataStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileListPrefLoader profileListPrefLoader = new ProfileListPrefLoader(this.store, continuation);
        profileListPrefLoader.key = obj;
        return profileListPrefLoader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casting the arguments here means a non-String key fails before create runs.
        return ((ProfileListPrefLoader) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
                Json json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new JsonConfigBlock(5));
                kotlin.reflect.KType argType = kotlin.jvm.internal.Reflection.typeOf(Author.class);
                // The type is nested, ApiResponse<Page<Author>>, built inside out from Author,
                // then Page, then the nullable outer type; the text must match all three levels to
                // decode.
                return (ApiResponse) json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), kotlin.jvm.internal.Reflection.nullableTypeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(Page.class, KTypeProjection.Companion.invariant(argType))))), serialized);
            } catch (Exception unused) {
                // A mismatch at any level throws and is turned into null here.
                return null;
            }
        } catch (Exception unused2) {
            return null;
        }
    }
}
