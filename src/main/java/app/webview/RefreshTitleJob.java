/*
 * Coroutine body that updates a web view model from its settings store in one step, without
 * suspending. invoke copies the job onto the supplied continuation, then invokeSuspend reads the
 * login state and publishes two values.
 */
package app.webview;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pl.mirilix.common.webview.WebViewViewModel;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import app.settings.SettingsStore;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RefreshTitleJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WebViewViewModel viewModel;

   public RefreshTitleJob(final WebViewViewModel viewModel, final Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      RefreshTitleJob job = (RefreshTitleJob)this.create((CoroutineScope)receiver, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      return job.invokeSuspend(unit);
   }

   @Override
   public final Continuation create(Object receiver, Continuation completion) {
      return new RefreshTitleJob(this.viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(value);
      String current;
      // When logged in, the stored token goes into errorState and loadingState becomes true. When
      // logged out, errorState is cleared to null and loadingState becomes false.
      if (((SettingsStore)this.viewModel.settingsManager).isLoggedIn()) {
         current = ((SettingsStore)this.viewModel.settingsManager).token();
         this.viewModel.loadingState.setValue(Boolean.TRUE);
      } else {
         this.viewModel.loadingState.setValue(Boolean.FALSE);
         current = null;
      }

      // Set after the branch so that errorState changes together with loadingState on every run.
      this.viewModel.errorState.setValue(current);
      return Unit.INSTANCE;
   }
}
