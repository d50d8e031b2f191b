/*
 * Thin static wrappers over platform calls that exist only from API 29, such as the Executor form
 * of bindService; callers check SDK_INT first, as ConnectionTracker does before bindServiceCompat.
 */
package connection;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Insets;
import android.view.WindowInsets;

import java.util.concurrent.Executor;

public final class CompatHelper {
    public static void setAllowContextualActions(Notification.Builder builder, boolean allowSystemGeneratedContextualActions) {
        builder.setAllowSystemGeneratedContextualActions(allowSystemGeneratedContextualActions);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }

    public static boolean bindServiceCompat(int flags, Context context, Intent intent, ServiceConnection serviceConnection, Executor executor) {
        // Argument order differs: flags comes first here but second in the platform call, and the
        // connection moves to the end.
        return context.bindService(intent, flags, executor, serviceConnection);
    }
}
