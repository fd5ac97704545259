/*
 * Fetches one stored JSON string by key from store.prefs and decodes it into a nullable
 * ApiResponse<Object>. A call goes through K, which casts the first argument to String. K then
 * uses e to create a new loader bound to that key and the continuation, and invokes h on it with
 * Unit. h does its work synchronously and returns either the decoded response or null, never a
 * suspension marker. Separate calls never share a key, since each gets its own loader.
 */
package app.sync;

import app.api.ApiResponse;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KTypeProjection;

public final class AnyValueLoader extends w6.i_2 implements Function2<Object, Object, Object> {
   public Object key;
   public final ContentRepository store;

   public AnyValueLoader(ContentRepository store, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.store = store;
   }

   @Override
   public final Object K(Object arg1, Object arg2) {
      return ((AnyValueLoader)this.e((String)arg1, (kotlin.coroutines.Continuation) arg2)).h(Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation e(Object value, kotlin.coroutines.Continuation completion) {
      AnyValueLoader loader = new AnyValueLoader(store, completion);
      // Only loaders created here carry a key; one built by the constructor alone would look up a
      // null key.
      loader.key = value;
      return loader;
   }

   // Decodes the JSON stored under the key; null when it is missing or cannot be parsed.
   @Override
   public final Object h(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      String keyString = (String)this.key;
      ApiResponse<Object> response = null;
      String raw;
      try {
         // The outer try turns any exception thrown by the prefs read into a null result.
         raw = this.store.prefs.getString(keyString, null);
         if (raw != null) {
            Object parsed = null;
            try {
               // Each call creates its own Json from Json.Default with JsonConfigBlock(28).
               Json locator = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new JsonConfigBlock(28));
               kotlinx.serialization.modules.SerializersModule type = locator.getSerializersModule();
               KTypeProjection.Companion projection = KTypeProjection.Companion;
               kotlin.reflect.KType kClass = null;
               kClass = kotlin.jvm.internal.Reflection.typeOf(Object.class);
               projection.getClass();
               // Because the ApiResponse type is nullable, stored text null yields null, and a
               // decoding failure is caught and also yields null.
               parsed = locator.decodeFromString(kotlinx.serialization.SerializersKt.serializer(type, kotlin.jvm.internal.Reflection.nullableTypeOf(ApiResponse.class, KTypeProjection.Companion.invariant(kClass))), raw);
            } catch (Exception ignored) {
            }
            response = (ApiResponse<Object>)parsed;
         }
      } catch (Exception ignored) {
      }

      return response;
   }
}
