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

/**
 * Suspend lambda taking a String key. It decodes stored text into an ApiResponse typed with Media.
 * Null means either there is no entry or something failed, so callers cannot tell which.
 */
public final class BannerModelPrefLoader extends SuspendLambda implements Function2 {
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
        return ((BannerModelPrefLoader) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This throws only if resumed with a failure result. invoke supplies Unit, so it passes.
        ResultKt.throwOnFailure(obj);
        String key = (String) this.key;
        try {
            String serialized = store.prefs.getString(key, null);
            if (serialized == null) {
                return null;
            }
            try {
                Json json = M4.b_2.q(new JsonConfigBlock(24));
                E6.I_2 argType = E6.E_2.e(Media.class);
                return (ApiResponse) json.decodeFromString(J4.b_2.s1(json.getSerializersModule(), E6.E_2.c(ApiResponse.class, KTypeProjection.Companion.a(argType))), serialized);
            } catch (Exception unused) {
                // This also catches the ClassCastException from the ApiResponse cast.
                return null;
            }
        } catch (Exception unused2) {
            return null;
        }
    }
}
