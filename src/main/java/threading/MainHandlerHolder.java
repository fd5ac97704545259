/*
 * Owns a four-thread executor whose threads are named by NamedThreadFactory. It also holds the
 * lock and the volatile handler field that MainThreadPoster uses to create the main-thread handler
 * on first use.
 */
package threading;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import encoding.StreamingCompositeEncoder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainHandlerHolder extends StreamingCompositeEncoder {
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new NamedThreadFactory(this));
    public final Object lock = new Object();
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        // API 28 and later go through HandlerFactory. Older versions reach the hidden
        // three-argument Handler constructor by reflection, and fall back to a plain Handler when
        // reflection fails or the constructor throws.
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerFactory.create(looper);
        }
        try {
            Constructor constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            return (Handler) constructor.newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
