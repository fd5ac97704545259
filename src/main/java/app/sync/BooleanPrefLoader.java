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
 * Suspend lambda taking a String key. It decodes stored text into an ApiResponse built with
 * Boolean.TYPE, the primitive boolean class, as its argument. Null means either there is no entry
 * or the read failed.
 */
public final class BooleanPrefLoader extends SuspendLambda implements Function2 {
    public Object key;
    public final ContentRepository store;

    public BooleanPrefLoader(ContentRepository dataStore, Continuation continuation) {
        super(2, continuation);
        this.store = dataStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BooleanPrefLoader booleanPrefLoader = new BooleanPrefLoader(this.store, continuation);
        booleanPrefLoader.key = obj;
        return booleanPrefLoader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BooleanPrefLoader) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This throws only if resumed with a failed result. invoke always passes Unit, so that
        // path does not throw.
        ResultKt.throwOnFailure(obj);
        String key = (String) this.key;
        try {
            String serialized = store.prefs.getString(key, null);
            if (serialized == null) {
                return null;
            }
            try {
                Json json = M4.b_2.q(new JsonConfigBlock(2));
                E6.I_2 argType = E6.E_2.e(Boolean.TYPE);
                return (ApiResponse) json.decodeFromString(J4.b_2.s1(json.getSerializersModule(), E6.E_2.c(ApiResponse.class, KTypeProjection.Companion.a(argType))), serialized);
            } catch (Exception unused) {
                // Corrupt or mismatched text gives null rather than an error.
                return null;
            }
        } catch (Exception unused2) {
            return null;
        }
    }
}
