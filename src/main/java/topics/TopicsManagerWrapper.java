/*
 * TopicsManagerBase subclass that only supplies the platform TopicsManager fetched from the given
 * Context. It adds no request conversion of its own.
 */
package topics;

import android.adservices.topics.TopicsManager;
import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class TopicsManagerWrapper extends TopicsManagerBase {
    private static TopicsManager topicsManager(Context context) {
        Object systemService = context.getSystemService(TopicsManager.class);
        a5.f_2.d(systemService, "context.getSystemService…opicsManager::class.java)");
        return (TopicsManager) systemService;
    }

    public TopicsManagerWrapper(Context context) {
        // The service is looked up before the superclass constructor runs, because the static
        // helper is evaluated as the super argument.
        super(topicsManager(context));
    }
}
