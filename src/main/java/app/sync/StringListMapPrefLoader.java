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
 * Suspend lambda taking a String key. It rebuilds a stored ApiResponse whose type argument is
 * assembled from the String, List and Schedule classes. It returns null on a missing entry or any
 * exception, and it never suspends.
 */
public final class StringListMapPrefLoader extends SuspendLambda implements Function2 {
    public Object key;
    public final ContentRepository store;

    public StringListMapPrefLoader(ContentRepository dataStore, Continuation continuation) {
        super(2, continuation);
        this.store = dataStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StringListMapPrefLoader stringListMapPrefLoader = new StringListMapPrefLoader(this.store, continuation);
        stringListMapPrefLoader.key = obj;
        return stringListMapPrefLoader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A key that is not a String fails this cast before the try blocks, so that exception
        // reaches the caller.
        return ((StringListMapPrefLoader) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
                Json json = M4.b_2.q(new JsonConfigBlock(19));
                E6.I_2 argType = E6.E_2.e(String.class);
                return (ApiResponse) json.decodeFromString(J4.b_2.s1(json.getSerializersModule(), E6.E_2.c(ApiResponse.class, KTypeProjection.Companion.a(E6.E_2.g(KTypeProjection.Companion.a(argType), KTypeProjection.Companion.a(E6.E_2.f(List.class, KTypeProjection.Companion.a(E6.E_2.e(Schedule.class)))))))), serialized);
            } catch (Exception unused) {
                // Decode and cast failures land here and yield null.
                return null;
            }
        } catch (Exception unused2) {
            return null;
        }
    }
}
