/*
 * Reads one entry from the repository's prefs store by a string key and decodes it as a nullable
 * ApiResponse of Media, wrapped as a two-argument suspend lambda. invoke makes a fresh instance
 * through create, which keeps the same repository and stores the key, then runs invokeSuspend
 * once. That body never suspends, so its value returns at once.
 */
package app.sync;

import app.api.ApiResponse;
import app.model.Media;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.json.Json;

public final class BannerModelPrefLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object key;
    public final ContentRepository store;

    public BannerModelPrefLoader(ContentRepository dataStore, Continuation continuation) {
        super(2, continuation);
        this.store = dataStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BannerModelPrefLoader bannerModelPrefLoader = new BannerModelPrefLoader(this.store, continuation);
        bannerModelPrefLoader.key = obj;
        return bannerModelPrefLoader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a String key; any other type fails this cast before the
        // lookup starts.
        return ((BannerModelPrefLoader) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String key = (String) this.key;
        try {
            String serialized = store.prefs.getString(key, null);
            // A key that was never written yields the null default, so null comes back without
            // decoding.
            if (serialized == null) {
                return null;
            }
            try {
                Json json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new JsonConfigBlock(24));
                kotlin.reflect.KType argType = kotlin.jvm.internal.Reflection.typeOf(Media.class);
                return (ApiResponse) json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), kotlin.jvm.internal.Reflection.nullableTypeOf(ApiResponse.class, KTypeProjection.Companion.invariant(argType))), serialized);
            } catch (Exception unused) {
                return null;
            }
        } catch (Exception unused2) {
            return null;
        }
    }
}
