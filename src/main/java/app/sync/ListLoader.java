/*
 * Loads a cached page of podcasts: the string stored under a key in store.prefs is decoded as a
 * nullable ApiResponse<Page<Podcast>>. K casts its first argument to String, creates a new loader
 * through e with that key and the continuation, and immediately calls h with Unit. h runs in one
 * pass and returns the response or null, never COROUTINE_SUSPENDED. Every K call uses its own
 * loader, so keys cannot leak between calls.
 */
package app.sync;

import app.api.ApiResponse;
import kotlinx.serialization.json.Json;
import app.model.Page;
import app.model.Podcast;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KTypeProjection;

public final class ListLoader extends w6.i_2 implements Function2<Object, Object, Object> {
   public Object key;
   public final ContentRepository store;

   public ListLoader(ContentRepository store, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.store = store;
   }

   @Override
   public final Object K(Object arg1, Object arg2) {
      return ((ListLoader)this.e((String)arg1, (kotlin.coroutines.Continuation) arg2)).h(Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation e(Object value, kotlin.coroutines.Continuation completion) {
      ListLoader loader = new ListLoader(store, completion);
      loader.key = value;
      return loader;
   }

   // Decodes the JSON stored under the key; null when it is missing or cannot be parsed.
   @Override
   public final Object h(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // K always supplies Unit, so this throws only when h is resumed with a failed Result.
      kotlin.ResultKt.throwOnFailure(result);
      String keyString = (String)this.key;
      ApiResponse<Page<Podcast>> response = null;
      String raw;
      try {
         raw = this.store.prefs.getString(keyString, null);
         // A missing entry skips the Json setup entirely and returns null.
         if (raw != null) {
            Object parsed = null;
            try {
               // A new Json based on Json.Default and configured by JsonConfigBlock(12) is created
               // on every call.
               Json locator = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new JsonConfigBlock(12));
               kotlinx.serialization.modules.SerializersModule type = locator.getSerializersModule();
               KTypeProjection.Companion projection = KTypeProjection.Companion;
               kotlin.reflect.KType kClass = null;
               // Here kClass is the Page element type; the call below wraps it as Page<Podcast>,
               // then as the ApiResponse argument.
               kClass = kotlin.jvm.internal.Reflection.typeOf(Podcast.class);
               projection.getClass();
               Class<Page> pageClass = Page.class;
               // The type requested is ApiResponse<Page<Podcast>>?, so stored text null gives
               // null; any decoding exception is swallowed and leaves parsed null.
               parsed = locator.decodeFromString(kotlinx.serialization.SerializersKt.serializer(type, kotlin.jvm.internal.Reflection.nullableTypeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(pageClass, KTypeProjection.Companion.invariant(kClass))))), raw);
            } catch (Exception ignored) {
            }
            response = (ApiResponse<Page<Podcast>>)parsed;
         }
      } catch (Exception ignored) {
      }

      return response;
   }
}
