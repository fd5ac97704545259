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

/**
 * Suspend lambda taking a String key. It matches ObjectPrefLoader except for the JsonConfigBlock
 * value. It decodes the stored text into an ApiResponse, or returns null when the entry is absent
 * or on any exception.
 */
public final class ObjectPrefLoaderAlt extends SuspendLambda implements Function2 {
    public Object key;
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
            // Null from the store skips decoding entirely. Callers see the same null as for a
            // decode failure.
            if (serialized == null) {
                return null;
            }
            try {
                Json json = M4.b_2.q(new JsonConfigBlock(3));
                E6.I_2 argType = E6.E_2.e(Object.class);
                return (ApiResponse) json.decodeFromString(J4.b_2.s1(json.getSerializersModule(), E6.E_2.c(ApiResponse.class, KTypeProjection.Companion.a(argType))), serialized);
            } catch (Exception unused) {
                return null;
            }
        } catch (Exception unused2) {
            // Exceptions from reading the store are also swallowed and give null.
            return null;
        }
    }
}
