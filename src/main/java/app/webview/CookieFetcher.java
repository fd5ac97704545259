/*
 * Coroutine body that, when invoked with a scope, makes a fresh copy bound to the given
 * continuation. The copy returns the CookieManager's cookie string for the stored URL without ever
 * suspending.
 */
package app.webview;

import android.webkit.CookieManager;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

// Reads the cookies stored for the given URL.
public final class CookieFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String url;

   public CookieFetcher(final String url, final Continuation completion) {
      super(2, completion);
      this.url = url;
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      return ((CookieFetcher)this.create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object receiver, Continuation completion) {
      // Each start gets its own instance carrying the same URL, so one lambda object can be
      // launched many times.
      return new CookieFetcher(this.url, completion);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failure passed in as the resume value before any work is done.
      ResultKt.throwOnFailure(value);
      return CookieManager.getInstance().getCookie(this.url);
   }
}
