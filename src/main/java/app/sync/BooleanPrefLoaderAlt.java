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
 * Suspend lambda taking a String key. It matches BooleanPrefLoader except for the JsonConfigBlock
 * value. It returns the decoded ApiResponse, or null when nothing is stored or any step throws,
 * and it never suspends.
 */
public final class BooleanPrefLoaderAlt extends SuspendLambda implements Function2 {
    public Object key;
    public final ContentRepository store;

    public BooleanPrefLoaderAlt(ContentRepository dataStore, Continuation continuation) {
        super(2, continuation);
        this.store = dataStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BooleanPrefLoaderAlt booleanPrefLoaderAlt = new BooleanPrefLoaderAlt(this.store, continuation);
        booleanPrefLoaderAlt.key = obj;
        return booleanPrefLoaderAlt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BooleanPrefLoaderAlt) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows only a failed resume result. invoke passes Unit, which does not throw
        // here.
        ResultKt.throwOnFailure(obj);
        String key = (String) this.key;
        try {
            String serialized = store.prefs.getString(key, null);
            if (serialized == null) {
                return null;
            }
            try {
                Json json = M4.b_2.q(new JsonConfigBlock(22));
                E6.I_2 argType = E6.E_2.e(Boolean.TYPE);
                return (ApiResponse) json.decodeFromString(J4.b_2.s1(json.getSerializersModule(), E6.E_2.c(ApiResponse.class, KTypeProjection.Companion.a(argType))), serialized);
            } catch (Exception unused) {
                // Text that does not decode yields null, the same as a missing entry.
                return null;
            }
        } catch (Exception unused2) {
            return null;
        }
    }
}
