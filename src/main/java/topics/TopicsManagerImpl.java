/*
 * TopicsManagerBase subclass that gets the platform TopicsManager from the given Context. It also
 * converts a TopicsRequest into a GetTopicsRequest, copying the SDK name and the
 * record-observation flag.
 */
package topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;
import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class TopicsManagerImpl extends TopicsManagerBase {
    @Override
    public final GetTopicsRequest createRequest(TopicsRequest topicsRequest) {
        a5.f_2.e(topicsRequest, "request");
        GetTopicsRequest buildRequest = new GetTopicsRequest.Builder()
                .setAdsSdkName(topicsRequest.getAdsSdkName())
                .setShouldRecordObservation(topicsRequest.getShouldRecordObservation()).build();
        a5.f_2.d(buildRequest, "Builder()\n            .s…ion)\n            .build()");
        return buildRequest;
    }

    private static TopicsManager topicsManager(Context context) {
        // getSystemService(Class) returns null when the service is unavailable. The value is
        // handed to a5.f_2.d with its source expression as a label before the cast.
        Object systemService = context.getSystemService(TopicsManager.class);
        a5.f_2.d(systemService, "context.getSystemService…opicsManager::class.java)");
        return (TopicsManager) systemService;
    }

    public TopicsManagerImpl(Context context) {
        // The service lookup runs as the argument to super, so it happens before the superclass
        // constructor body.
        super(topicsManager(context));
    }
}
