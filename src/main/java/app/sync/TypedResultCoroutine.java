/*
 * Saves a payload as JSON under a key. create builds a fresh instance that carries the payload,
 * the key and the same caseIndex, then runs invokeSuspend on it right away. invokeSuspend wraps
 * the payload in an ApiResponse stamped with the current time and picks the serializer type from
 * caseIndex. It encodes the response with kotlinx.serialization and passes the string, the key and
 * the repository's prefs to ComposerHelpers.save. invoke is the Function3 entry point and only
 * forwards to create; no branch suspends, so the whole path runs on the caller's thread and
 * returns Unit. If the lookup or encoding throws, the exception is caught and nothing is saved.
 */
package app.sync;

import java.util.List;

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

import app.api.ApiResponse;
import app.lambdas.ComposerHelpers;
import app.model.RadioBanner;
import app.model.Account;
import app.model.Author;
import app.model.Featured;
import app.model.Media;
import app.model.Message;
import app.model.Nonce;
import app.model.Page;
import app.model.PlaylistItem;
import app.model.Podcast;
import app.model.Program;
import app.model.Schedule;
import app.model.Segments;
import app.model.Token;

/**
 * Stores the payload, wrapped with the current time, as JSON under the key; caseIndex selects the payload type.
 */
public final class TypedResultCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Value to encode. create sets it on the new instance before invokeSuspend reads it. Its
     * runtime type has to fit the T that caseIndex selects: for example, a List of String for case
     * 8 or a Boolean for cases 2 and 22.
     */
    public Object payload;
    /**
     * Key handed to ComposerHelpers.save. It comes from create's endpointKey, which invoke gets by
     * casting its second argument to String.
     */
    public String key;
    /**
     * Selects the serializer type in invokeSuspend and is copied into every instance that create
     * builds, so a lambda made with index 12 only produces index-12 instances. Indices 0 to 28
     * have their own branches. Any other value falls to the default branch, and create rewrites
     * such values to 29.
     */
    public final int caseIndex;
    /**
     * Source of the prefs object passed to ComposerHelpers.save. The same reference goes to every
     * instance that create builds from this one, so all of them write to the same store.
     */
    public final ContentRepository repository;

    /**
     * The arity of 3 given to SuspendLambda matches Function3. The continuation is only kept by
     * the superclass; nothing in this code resumes it, because invokeSuspend returns its result
     * directly.
     */
    public TypedResultCoroutine(ContentRepository repository, Continuation continuation, int caseIndex) {
        super(3, continuation);
        this.caseIndex = caseIndex;
        this.repository = repository;
    }

    /**
     * Branch for caseIndex 0: encodes ApiResponse<Account>. It reads payload and key from the
     * fields, so create must have set them first. It returns Unit whether or not anything was
     * saved, so a caller cannot tell from the return value that encoding failed.
     */
    private final Unit storeAsClassResult(Object data) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // data is the resume value. create passes Unit.INSTANCE, which is not a failed Result, so
        // on that path this returns normally. If a failed Result were passed in, its exception
        // would be rethrown here, before any response is built or saved.
        ResultKt.throwOnFailure(data);
        Object obj = this.payload;
        String str = this.key;
        // The timestamp is wall-clock milliseconds read at store time, not at fetch time. Two
        // stores of the same payload about a second apart give values that differ by about 1000.
        ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
        // Stays null unless encodeToString returns, and the null check before saving depends on
        // that.
        String serialized = null;
        try {
            Json json = Json.Default;
            // The module from Json.Default is the one searched when the serializer for the full
            // generic type is looked up below.
            SerializersModule module = json.getSerializersModule();
            KTypeProjection.Companion companion = KTypeProjection.Companion;
            // Reflection.typeOf turns the Java class into a KType. Wrapped in an invariant
            // projection, it becomes the single type argument of ApiResponse, which gives
            // ApiResponse<Account>.
            KType kType = Reflection.typeOf(Account.class);
            companion.getClass();
            // The serializer is chosen from the declared generic type, not from the payload's
            // runtime class. A payload of some other class would throw during encoding, and the
            // catch below swallows that throw.
            serialized = json.encodeToString(SerializersKt.serializer(module,
                    Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kType))), response);
        } catch (Exception e) {
        }
        // Runs only when encoding succeeded. After a failed encode, the previous value under the
        // key is kept.
        if (serialized != null) {
            ComposerHelpers.save(this.repository.prefs, str, serialized);
        }
        return Unit.INSTANCE;
    }

    /**
     * Branch for caseIndex 1: the same read, wrap, encode and save steps as storeAsClassResult,
     * but with Object as T, which maps to Kotlin's Any. Whether anything is saved therefore
     * depends on what the lookup can resolve for Any.
     */
    private final Unit storeAsObjectResult(Object data) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        Object obj = this.payload;
        String str = this.key;
        ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
        String serialized = null;
        try {
            Json json = Json.Default;
            SerializersModule module = json.getSerializersModule();
            KTypeProjection.Companion companion = KTypeProjection.Companion;
            // Object.class becomes the Kotlin type Any, so no concrete model serializer is named.
            // Cases 3, 26, 28 and the default branch build this same type, so a given payload gets
            // the same outcome in all of them.
            KType kType = Reflection.typeOf(Object.class);
            companion.getClass();
            serialized = json.encodeToString(SerializersKt.serializer(module,
                    Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kType))), response);
        } catch (Exception e) {
        }
        // A null string means the serializer lookup or encodeToString threw, and then
        // ComposerHelpers.save is not called for this key.
        if (serialized != null) ComposerHelpers.save(this.repository.prefs, str, serialized);
        return Unit.INSTANCE;
    }

    /**
     * Branch for caseIndex 2: encodes ApiResponse<Boolean>. A payload of true goes through the
     * Boolean serializer. A String or a model object would make encoding throw, and the save is
     * skipped.
     */
    private final Unit storeAsBooleanResult(Object data) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        Object obj = this.payload;
        String str = this.key;
        ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
        String serialized = null;
        try {
            Json json = Json.Default;
            SerializersModule module = json.getSerializersModule();
            KTypeProjection.Companion companion = KTypeProjection.Companion;
            // Boolean.TYPE is the primitive boolean class, which Reflection.typeOf maps to
            // Kotlin's Boolean. Case 22 builds the same type.
            KType kType = Reflection.typeOf(Boolean.TYPE);
            companion.getClass();
            serialized = json.encodeToString(SerializersKt.serializer(module,
                    Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kType))), response);
        } catch (Exception e) {
        }
        if (serialized != null) ComposerHelpers.save(this.repository.prefs, str, serialized);
        return Unit.INSTANCE;
    }

    /**
     * Function3 entry point: p1 is the payload, p2 the key and p3 the continuation. The casts
     * throw ClassCastException when p2 is not a String or p3 is not a Continuation; a null p2
     * passes the cast. The result is the Unit that create returns, never the suspension marker.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return this.create(p1, (String) p2, (Continuation) p3);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        // Copied to locals once so that the inline branches share them. Cases 0, 1 and 2 call
        // helpers that read the fields themselves instead.
        int caseIndex = this.caseIndex;
        ContentRepository repository = this.repository;
        // Shared by all inline branches. Each branch assigns it at most once and then returns, so
        // no value carries over from one case to another within a call.
        String serialized = null;
        // Each case fixes T in ApiResponse<T>. The payload's runtime type must match T, or
        // encoding throws and nothing is saved. Several cases share a T: 1, 3, 26, 28 and default use
        // Any; 2 and 22 use Boolean; 7 and 21 use Segments; 12, 14 and 5's shape use Page; 19 and
        // 20 are identical; 24 and 27 use Media. They are separate copies, so changing one leaves
        // the others as they are.
        switch (caseIndex) {
            // Cases 0 to 2 delegate to the three helper methods. Each helper follows the same
            // throwOnFailure, wrap, encode and save sequence as the inline branches below.
            case 0:
                return storeAsClassResult(data);
            case 1:
                return storeAsObjectResult(data);
            case 2:
                return storeAsBooleanResult(data);
            // Case 3: ApiResponse<Any>, the same type as case 1 but written inline instead of
            // delegated.
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                // The time is taken before encoding. If encoding fails, this response, timestamp
                // included, is simply dropped.
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Object.class);
                    companion.getClass();
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kType))), response);
                } catch (Exception e) {
                }
                // repository is the local copied at the top of the method, the same object as
                // this.repository, so all branches write to the same prefs.
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 4: ApiResponse<Author>, a single author rather than the paged form built in
            // case 5.
            case 4: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Author.class);
                    companion.getClass();
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kType))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 5: ApiResponse<Page<Author>>. The inner Page type is built first and then used
            // as ApiResponse's argument, so the payload must be a Page whose contents fit Author's
            // serializer.
            case 5: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Author.class);
                    companion.getClass();
                    // Page takes one type argument here. The Author KType becomes that argument,
                    // and the resulting Page type becomes the argument of ApiResponse: two nested
                    // invariant projections.
                    Class cls = Page.class;
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(
                                    Reflection.typeOf(cls, KTypeProjection.Companion.invariant(kType))))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 6: ApiResponse<Featured>, a single Featured value with no list or page around
            // it.
            case 6: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Featured.class);
                    companion.getClass();
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kType))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 7: ApiResponse<Segments>, the same type that case 21 builds.
            case 7: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Segments.class);
                    companion.getClass();
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kType))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 8 builds its type in two layers, List inside and ApiResponse outside, as cases
            // 15 and 18 do with Podcast and Program.
            case 8: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(String.class);
                    companion.getClass();
                    // List.class maps to Kotlin's List, whose serializer writes a JSON array
                    // element by element using the element type's serializer.
                    Class cls = List.class;
                    // Case 8: ApiResponse<List<String>>. An empty list still encodes, but a list
                    // holding a non-String fails and stores nothing.
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(
                                    Reflection.typeOf(cls, KTypeProjection.Companion.invariant(kType))))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 9 is the first map-shaped case. The payload should be a Map from String keys to
            // lists of Message, for example one key with a list of two messages. A map whose
            // values are not lists would throw and save nothing.
            case 9: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(String.class);
                    companion.getClass();
                    // The String projection is built ahead of time because it becomes the first of
                    // the two Map type arguments below, the key type.
                    KTypeProjection invariant = KTypeProjection.Companion.invariant(kType);
                    Class cls = List.class;
                    // valueType is the element type of the list that serves as the map's value
                    // type, so the full type is Map<String, List<Message>>.
                    KType valueType = Reflection.typeOf(Message.class);
                    // A String projection and a List<Message> projection are passed to
                    // Reflection.typeOf(Map), and the result becomes the type argument of ApiResponse. The
                    // payload has to match that combined type.
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(
                                    Reflection.typeOf(java.util.Map.class, invariant, KTypeProjection.Companion.invariant(
                                            Reflection.typeOf(cls, KTypeProjection.Companion.invariant(valueType))))))),
                            response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 10: the same Map<String, List<...>> shape as case 9, with PlaylistItem as the
            // list element type.
            case 10: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(String.class);
                    companion.getClass();
                    KTypeProjection invariant = KTypeProjection.Companion.invariant(kType);
                    Class cls = List.class;
                    KType valueType = Reflection.typeOf(PlaylistItem.class);
                    // Nesting from inside out: PlaylistItem, then List, then Map with String keys,
                    // then ApiResponse. If any level of the payload does not match, the throw is
                    // caught below.
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(
                                    Reflection.typeOf(java.util.Map.class, invariant, KTypeProjection.Companion.invariant(
                                            Reflection.typeOf(cls, KTypeProjection.Companion.invariant(valueType))))))),
                            response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            case 11: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    // Case 11: ApiResponse<RadioBanner>.
                    KType kType = Reflection.typeOf(RadioBanner.class);
                    companion.getClass();
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kType))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 12: ApiResponse<Page<Podcast>>. Case 14 builds exactly the same type, so a
            // payload that encodes here encodes there too.
            case 12: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Podcast.class);
                    companion.getClass();
                    Class cls = Page.class;
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(
                                    Reflection.typeOf(cls, KTypeProjection.Companion.invariant(kType))))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 13: ApiResponse<Podcast>, a single podcast rather than a page or a list.
            case 13: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Podcast.class);
                    companion.getClass();
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kType))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 14: ApiResponse<Page<Podcast>> again, the same type as case 12.
            case 14: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Podcast.class);
                    companion.getClass();
                    Class cls = Page.class;
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(
                                    Reflection.typeOf(cls, KTypeProjection.Companion.invariant(kType))))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 15: ApiResponse<List<Podcast>>, a bare list with no Page around it. An empty
            // list still encodes, as an empty array inside the response.
            case 15: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Podcast.class);
                    companion.getClass();
                    Class cls = List.class;
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(
                                    Reflection.typeOf(cls, KTypeProjection.Companion.invariant(kType))))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 16: ApiResponse<Program>, a single program.
            case 16: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Program.class);
                    companion.getClass();
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kType))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 17: ApiResponse<Page<Program>>, the paged counterpart of case 16, built the
            // same way as case 5.
            case 17: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Program.class);
                    companion.getClass();
                    Class cls = Page.class;
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(
                                    Reflection.typeOf(cls, KTypeProjection.Companion.invariant(kType))))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 18: ApiResponse<List<Program>>. A list holding anything other than Program
            // values would throw during encoding and nothing is saved.
            case 18: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Program.class);
                    companion.getClass();
                    Class cls = List.class;
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(
                                    Reflection.typeOf(cls, KTypeProjection.Companion.invariant(kType))))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 19: a Map from String to List<Schedule>, the third map-shaped case after 9 and
            // 10.
            case 19: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(String.class);
                    companion.getClass();
                    KTypeProjection invariant = KTypeProjection.Companion.invariant(kType);
                    Class cls = List.class;
                    KType valueType = Reflection.typeOf(Schedule.class);
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(
                                    Reflection.typeOf(java.util.Map.class, invariant, KTypeProjection.Companion.invariant(
                                            Reflection.typeOf(cls, KTypeProjection.Companion.invariant(valueType))))))),
                            response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 20 builds the same Map<String, List<Schedule>> type as case 19, so both accept
            // and reject the same payloads.
            case 20: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(String.class);
                    companion.getClass();
                    KTypeProjection invariant = KTypeProjection.Companion.invariant(kType);
                    Class cls = List.class;
                    KType valueType = Reflection.typeOf(Schedule.class);
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(
                                    Reflection.typeOf(java.util.Map.class, invariant, KTypeProjection.Companion.invariant(
                                            Reflection.typeOf(cls, KTypeProjection.Companion.invariant(valueType))))))),
                            response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 21: ApiResponse<Segments>, the same type as case 7.
            case 21: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Segments.class);
                    companion.getClass();
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kType))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 22: ApiResponse<Boolean>, the same type as case 2 but inlined here instead of
            // calling storeAsBooleanResult.
            case 22: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Boolean.TYPE);
                    companion.getClass();
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kType))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 23: ApiResponse<Token>, a single Token value.
            case 23: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Token.class);
                    companion.getClass();
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kType))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 24: ApiResponse<Media>, the same type as case 27.
            case 24: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Media.class);
                    companion.getClass();
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kType))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 25: ApiResponse<Nonce>, a single Nonce value.
            case 25: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Nonce.class);
                    companion.getClass();
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kType))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 26: ApiResponse<Any>, the same type as cases 1, 3, 28 and the default branch.
            case 26: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Object.class);
                    companion.getClass();
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kType))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 27: ApiResponse<Media> again, matching case 24.
            case 27: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Media.class);
                    companion.getClass();
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kType))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Case 28: ApiResponse<Any>, the last numbered case before the default branch.
            case 28: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Object.class);
                    companion.getClass();
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kType))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
            // Reached for every caseIndex outside 0 to 28, including 29, which create uses for all
            // such indices. For example, index 40 or -1 ends up here and encodes with Any as T.
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(data);
                Object obj = this.payload;
                String str = this.key;
                ApiResponse response = new ApiResponse(System.currentTimeMillis(), obj);
                try {
                    Json json = Json.Default;
                    SerializersModule module = json.getSerializersModule();
                    KTypeProjection.Companion companion = KTypeProjection.Companion;
                    KType kType = Reflection.typeOf(Object.class);
                    companion.getClass();
                    serialized = json.encodeToString(SerializersKt.serializer(module,
                            Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kType))), response);
                } catch (Exception e) {
                }
                if (serialized != null) ComposerHelpers.save(repository.prefs, str, serialized);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds a new instance with this lambda's repository, the given continuation and the same
     * caseIndex, fills in its payload and key, and runs it at once with Unit.INSTANCE as the
     * resume value. Each call works on its own new object, so two calls on one lambda never share
     * payload or key fields. The returned Unit comes straight from invokeSuspend.
     */
    public final Unit create(Object data, String endpointKey, Continuation continuation) {
        switch (this.caseIndex) {
            // Each branch passes a literal equal to its case label, so for 0 to 28 the new
            // instance's caseIndex matches this one's.
            case 0: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 0);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                // Unit.INSTANCE is not a failed Result, so throwOnFailure in invokeSuspend passes.
                // The cast to Unit holds because every invokeSuspend branch returns Unit.INSTANCE.
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 1);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 2);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 3);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 4);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 5);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 6);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 7);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 8);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 9: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 9);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 10: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 10);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 11: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 11);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 12: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 12);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 13: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 13);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 14: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 14);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 15: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 15);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 16: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 16);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 17: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 17);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 18: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 18);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 19: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 19);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 20: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 20);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 21: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 21);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 22: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 22);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 23: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 23);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 24: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 24);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 25: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 25);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 26: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 26);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 27: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 27);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 28: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 28);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
            // Any index outside 0 to 28 becomes 29. invokeSuspend has no case 29, so it takes the
            // default branch, as the original index would have. For index 35, the new instance
            // carries 29, not 35.
            default: {
                TypedResultCoroutine coroutine = new TypedResultCoroutine(this.repository, continuation, 29);
                coroutine.payload = data;
                coroutine.key = endpointKey;
                return (Unit) coroutine.invokeSuspend(Unit.INSTANCE);
            }
        }
    }
}
