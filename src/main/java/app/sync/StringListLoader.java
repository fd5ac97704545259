package app.sync;

import app.api.ApiResponse;
import app.cache.registry.ServiceLocator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KTypeProjection;

/**
 * Coroutine step that reads one cached ApiResponse<List<String>> from the store's prefs; the
 * string key arrives as the first argument.
 */
public final class StringListLoader extends w6.i_2 implements Function2 {
   public Object key;
   public final ContentRepository store;

   public StringListLoader(ContentRepository store, u6.a_2 continuation) {
      super(2, continuation);
      this.store = store;
   }

   @Override
   public final Object K(Object arg1, Object arg2) {
      // Runs on a fresh loader built by e, so this instance's key is never overwritten.
      return ((StringListLoader)this.e((String)arg1, (u6.a_2) arg2)).h(Unit.a);
   }

   @Override
   public final u6.a_2 e(Object value, u6.a_2 completion) {
      StringListLoader loader = new StringListLoader(store, completion);
      loader.key = value;
      return loader;
   }

   // Decodes the JSON stored under the key; null when it is missing or cannot be parsed.
   @Override
   public final Object h(Object result) {
      v6.a_2 suspended = v6.a_2.COROUTINE_SUSPENDED;
      q6.o_2.b(result);
      String keyString = (String)this.key;
      ApiResponse<List<String>> response = null;
      String raw;
      // This outer catch also covers a failure of the prefs read itself.
      try {
         raw = this.store.prefs.getString(keyString, null);
         if (raw != null) {
            Object parsed = null;
            try {
               ServiceLocator locator = M4.b_2.q(new JsonConfigBlock(8));
               e7.a_2 type = locator.type;
               KTypeProjection.a_2 projection = KTypeProjection.c;
               E6.I_2 kClass = null;
               kClass = E6.E_2.e(String.class);
               projection.getClass();
               Class<List> listClass = List.class;
               // Type tree is ApiResponse of List of String; the unchecked cast below relies on it
               // matching.
               parsed = locator.decodeFromString(J4.b_2.s1(type, E6.E_2.c(ApiResponse.class, KTypeProjection.a_2.a(E6.E_2.f(listClass, KTypeProjection.a_2.a(kClass))))), raw);
            } catch (Exception ignored) {
            }
            response = (ApiResponse<List<String>>)parsed;
         }
      } catch (Exception ignored) {
      }

      return response;
   }
}
