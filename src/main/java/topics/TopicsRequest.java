/*
 * Value object holding an ads SDK name and whether topic observation should be recorded. Equality,
 * hashing and the text form all depend on both fields.
 */
package topics;

public final class TopicsRequest
{
    public static final class Placeholder
    {
    }

    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicsRequest)) {
            return false;
        }
        TopicsRequest topicsRequest = (TopicsRequest) obj;
        return a5.f_2.a(this.adsSdkName, topicsRequest.adsSdkName) && this.shouldRecordObservation == topicsRequest.shouldRecordObservation;
    }

    @Override
    public final int hashCode()
    {
        // Combines the name's hash with Boolean's hash constants, 1231 for true and 1237 for
        // false. For example, name "a" with true gives 97 * 31 + 1231 = 4238.
        return this.adsSdkName.hashCode() * 31 + (this.shouldRecordObservation ? 1231 : 1237);
    }

    @Override
    public final String toString()
    {
        return "GetTopicsRequest: adsSdkName=" + this.adsSdkName + ", shouldRecordObservation=" + this.shouldRecordObservation;
    }

    public TopicsRequest()
    {
        // Defaults to an empty SDK name and no observation recording.
        this("", false);
    }

    public TopicsRequest(String adsSdkName, boolean shouldRecordObservation)
    {
        a5.f_2.e(adsSdkName, "adsSdkName");
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }

    public final String getAdsSdkName()
    {
        return this.adsSdkName;
    }

    public final boolean getShouldRecordObservation()
    {
        return this.shouldRecordObservation;
    }
}
