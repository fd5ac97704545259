package app.sync;

import app.api.ApiResponse;
import app.cache.registry.ServiceLocator;
import app.model.Nonce;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KTypeProjection;

/**
 * Coroutine step that reads one cached ApiResponse<Nonce> from the store's prefs; the string key
 * arrives as the first argument.
 */
public final class StringRecordLoader extends w6.i_2 implements Function2 {
   public Object key;
   public final ContentRepository store;

   public StringRecordLoader(ContentRepository store, u6.a_2 continuation) {
      super(2, continuation);
      this.store = store;
   }

   @Override
   public final Object K(Object arg1, Object arg2) {
      // Runs on a fresh loader built by e, so this instance's key is never overwritten.
      return ((StringRecordLoader)this.e((String)arg1, (u6.a_2) arg2)).h(Unit.a);
   }

   @Override
   public final u6.a_2 e(Object value, u6.a_2 completion) {
      StringRecordLoader loader = new StringRecordLoader(store, completion);
      loader.key = value;
      return loader;
   }

   // Decodes the JSON stored under the key; null when it is missing or cannot be parsed.
   @Override
   public final Object h(Object result) {
      v6.a_2 suspended = v6.a_2.COROUTINE_SUSPENDED;
      q6.o_2.b(result);
      String keyString = (String)this.key;
      ApiResponse<Nonce> response = null;
      String raw;
      // This outer catch also covers a failure of the prefs read itself.
      try {
         raw = this.store.prefs.getString(keyString, null);
         if (raw != null) {
            Object parsed = null;
            try {
               ServiceLocator locator = M4.b_2.q(new JsonConfigBlock(25));
               e7.a_2 type = locator.type;
               KTypeProjection.a_2 projection = KTypeProjection.c;
               E6.I_2 kClass = null;
               kClass = E6.E_2.e(Nonce.class);
               projection.getClass();
               // The cast below is unchecked, so this type tree alone decides what shape gets
               // decoded.
               parsed = locator.decodeFromString(J4.b_2.s1(type, E6.E_2.c(ApiResponse.class, KTypeProjection.a_2.a(kClass))), raw);
            } catch (Exception ignored) {
            }
            response = (ApiResponse<Nonce>)parsed;
         }
      } catch (Exception ignored) {
      }

      return response;
   }
}
