/*
 * Process-wide singleton that tells whether the caller is on the main thread and posts runnables
 * to the main thread through a handler created on first use.
 */
package threading;

import android.os.Looper;

import encoding.StreamingCompositeEncoder;

public final class MainThreadPoster extends StreamingCompositeEncoder {
    public static volatile MainThreadPoster instance;
    public static final TaskExecutor taskExecutor = new TaskExecutor(1);
    public final MainHandlerHolder handlerHolder = new MainHandlerHolder();

    public static MainThreadPoster getInstance() {
        // The volatile read lets later calls return without locking; the check inside the class
        // lock stops a race from creating two instances.
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadPoster.class) {
            if (instance == null) {
                instance = new MainThreadPoster();
            }
        }
        return instance;
    }

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void postToMainThread(Runnable runnable) {
        MainHandlerHolder handlerHolder = this.handlerHolder;
        if (handlerHolder.mainHandler == null) {
            // Locking on the holder's lock makes concurrent first posts share one handler; the
            // volatile field makes it visible to threads that skip the lock.
            synchronized (handlerHolder.lock) {
                if (handlerHolder.mainHandler == null) {
                    handlerHolder.mainHandler = MainHandlerHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        handlerHolder.mainHandler.post(runnable);
    }
}
