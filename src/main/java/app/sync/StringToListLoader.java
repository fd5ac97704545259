package app.sync;

import app.api.ApiResponse;
import app.cache.registry.ServiceLocator;
import app.model.PlaylistItem;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KTypeProjection;

/**
 * Same shape as StringToListMapLoader, but the map values are lists of PlaylistItem; the string
 * key arrives as the first argument.
 */
public final class StringToListLoader extends w6.i_2 implements Function2 {
   public Object key;
   public final ContentRepository store;

   public StringToListLoader(ContentRepository store, u6.a_2 continuation) {
      super(2, continuation);
      this.store = store;
   }

   @Override
   public final Object K(Object arg1, Object arg2) {
      // Runs on a fresh loader built by e, so this instance's key is never overwritten.
      return ((StringToListLoader)this.e((String)arg1, (u6.a_2) arg2)).h(Unit.a);
   }

   @Override
   public final u6.a_2 e(Object value, u6.a_2 completion) {
      StringToListLoader loader = new StringToListLoader(store, completion);
      loader.key = value;
      return loader;
   }

   // Decodes the JSON stored under the key; null when it is missing or cannot be parsed.
   @Override
   public final Object h(Object result) {
      v6.a_2 suspended = v6.a_2.COROUTINE_SUSPENDED;
      q6.o_2.b(result);
      String keyString = (String)this.key;
      ApiResponse<Map<String, List<PlaylistItem>>> response = null;
      String raw;
      // This outer catch also covers a failure of the prefs read itself.
      try {
         raw = this.store.prefs.getString(keyString, null);
         if (raw != null) {
            Object parsed = null;
            try {
               ServiceLocator locator = M4.b_2.q(new JsonConfigBlock(10));
               e7.a_2 type = locator.type;
               KTypeProjection.a_2 projection = KTypeProjection.c;
               E6.I_2 kClass = null;
               kClass = E6.E_2.e(String.class);
               projection.getClass();
               // Type tree is ApiResponse of Map from String to List of PlaylistItem; the
               // unchecked cast below relies on it matching.
               parsed = locator.decodeFromString(J4.b_2.s1(type, E6.E_2.c(ApiResponse.class, KTypeProjection.a_2.a(E6.E_2.g(KTypeProjection.a_2.a(kClass), KTypeProjection.a_2.a(E6.E_2.f(List.class, KTypeProjection.a_2.a(E6.E_2.e(PlaylistItem.class)))))))), raw);
            } catch (Exception ignored) {
            }
            response = (ApiResponse<Map<String, List<PlaylistItem>>>)parsed;
         }
      } catch (Exception ignored) {
      }

      return response;
   }
}
