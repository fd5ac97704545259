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

/**
 * Suspend lambda taking a String key. It has the same target type as StringListMapPrefLoader and
 * differs only in the JsonConfigBlock value. It returns null for a missing entry or any failure,
 * without suspending.
 */
public final class StringListMapAltPrefLoader extends SuspendLambda implements Function2 {
    public Object key;
    public final ContentRepository store;

    public StringListMapAltPrefLoader(ContentRepository dataStore, Continuation continuation) {
        super(2, continuation);
        this.store = dataStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a new instance carrying its own key, so the key field is not shared
        // between runs.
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
                Json json = M4.b_2.q(new JsonConfigBlock(20));
                E6.I_2 argType = E6.E_2.e(String.class);
                return (ApiResponse) json.decodeFromString(J4.b_2.s1(json.getSerializersModule(), E6.E_2.c(ApiResponse.class, KTypeProjection.Companion.a(E6.E_2.g(KTypeProjection.Companion.a(argType), KTypeProjection.Companion.a(E6.E_2.f(List.class, KTypeProjection.Companion.a(E6.E_2.e(Schedule.class)))))))), serialized);
            } catch (Exception unused) {
                // Malformed text and a result that is not an ApiResponse both end here as null.
                return null;
            }
        } catch (Exception unused2) {
            return null;
        }
    }
}
