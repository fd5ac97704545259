/*
 * Stores any value in the repository's prefs as a JSON string, wrapped in an ApiResponse together
 * with the current time in milliseconds. A caller invokes an instance with the value, the key and
 * a continuation. invoke passes these to writeEntry, which builds a fresh writer of the same kind,
 * binds the value and key to it and runs its invokeSuspend at once. Nothing suspends, so the whole
 * write finishes inside the call, which returns Unit.
 */
package app.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import app.lambdas.ComposerHelpers;
import app.api.ApiResponse;

/**
 * Arity 3 matches the three invoke arguments: value, key and continuation. The instance a caller
 * holds acts only as a template for kind and storage; writeEntry never reads that instance's own
 * value or key.
 */
public final class CacheEntryWriter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by writeEntry on the fresh writer just before invokeSuspend reads it.
     */
    public Object value;
    public String key;
    /**
     * Picks the branch in writeEntry and in invokeSuspend. 0 and 1 have their own branches, and
     * any other number falls to the default; for example, kind 5 makes writeEntry create a writer
     * of kind 2.
     */
    public final int kind;
    public final ContentRepository storage;

    public CacheEntryWriter(ContentRepository contentRepository, Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.storage = contentRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The second argument must be a String and the third a Continuation, or the casts throw
        // ClassCastException. The first argument is passed on untouched.
        return writeEntry(obj, (String) obj2, (Continuation) obj3);
    }

    // Wraps the value with the current time, encodes it and stores it under the key.
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = kind;
        final ContentRepository contentRepository = storage;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // When reached through writeEntry, obj is Unit.INSTANCE, so throwOnFailure passes,
                // since it throws only for a failed Result.
                ResultKt.throwOnFailure(obj);
                Object obj2 = value;
                String key = this.key;
                // The timestamp is taken at write time, in milliseconds since the epoch, so the
                // stored JSON carries when it was written.
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj2);
                try {
                    Json serviceLocator = Json.Default;
                    SerializersModule reference = serviceLocator.getSerializersModule();
                    // The payload's static type is Object, so the serializer is built for
                    // ApiResponse<Any> from Json.Default's module, not from the value's runtime
                    // class.
                    KType dataType = Reflection.typeOf(Object.class);
                    obj2 = serviceLocator.encodeToString(SerializersKt.serializer(reference, Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(dataType))), response);
                } catch (Exception ignored) {
                    // When encoding throws, nothing is passed to putString and the key keeps its
                    // value.
                    obj2 = null;
                }
                // The cast holds because obj2 now holds either the encoded string or null.
                if (obj2 != null) ComposerHelpers.putString(contentRepository.prefs, key, (String) obj2);
                return Unit.INSTANCE;
            // Same steps as kind 0, on fresh locals.
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Object obj3 = value;
                String key2 = this.key;
                ApiResponse response2 = new ApiResponse(System.currentTimeMillis(), obj3);
                try {
                    Json serviceLocator2 = Json.Default;
                    SerializersModule reference2 = serviceLocator2.getSerializersModule();
                    KType dataType2 = Reflection.typeOf(Object.class);
                    obj3 = serviceLocator2.encodeToString(SerializersKt.serializer(reference2, Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(dataType2))), response2);
                } catch (Exception ignored) {
                    obj3 = null;
                }
                if (obj3 != null) ComposerHelpers.putString(contentRepository.prefs, key2, (String) obj3);
                return Unit.INSTANCE;
            // Covers every kind other than 0 or 1, including the kind 2 that writeEntry's default
            // branch creates.
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Object obj4 = value;
                String key3 = this.key;
                ApiResponse response3 = new ApiResponse(System.currentTimeMillis(), obj4);
                try {
                    Json serviceLocator3 = Json.Default;
                    SerializersModule reference3 = serviceLocator3.getSerializersModule();
                    KType dataType3 = Reflection.typeOf(Object.class);
                    obj4 = serviceLocator3.encodeToString(SerializersKt.serializer(reference3, Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(dataType3))), response3);
                } catch (Exception ignored) {
                    obj4 = null;
                }
                if (obj4 != null) ComposerHelpers.putString(contentRepository.prefs, key3, (String) obj4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Runs synchronously. Every branch of invokeSuspend returns Unit.INSTANCE and never
     * COROUTINE_SUSPENDED, so the cast to Unit holds. The continuation only reaches the new
     * writer's constructor.
     */
    public final Unit writeEntry(Object obj, String str, Continuation continuation) {
        final ContentRepository contentRepository = storage;
        switch (kind) {
            case 0:
                final CacheEntryWriter cacheEntryWriter = new CacheEntryWriter(contentRepository, continuation, 0);
                cacheEntryWriter.value = obj;
                cacheEntryWriter.key = str;
                return (Unit) cacheEntryWriter.invokeSuspend(Unit.INSTANCE);
            case 1:
                final CacheEntryWriter cacheEntryWriter2 = new CacheEntryWriter(contentRepository, continuation, 1);
                cacheEntryWriter2.value = obj;
                cacheEntryWriter2.key = str;
                return (Unit) cacheEntryWriter2.invokeSuspend(Unit.INSTANCE);
            default:
                // Uses kind 2 rather than this.kind for every kind that is not 0 or 1.
                final CacheEntryWriter cacheEntryWriter3 = new CacheEntryWriter(contentRepository, continuation, 2);
                cacheEntryWriter3.value = obj;
                cacheEntryWriter3.key = str;
                return (Unit) cacheEntryWriter3.invokeSuspend(Unit.INSTANCE);
        }
    }
}
