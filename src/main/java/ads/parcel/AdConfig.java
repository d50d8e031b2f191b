/*
 * Immutable ad settings: callers set the public fields of the nested Builder, whose initializers
 * are the defaults, and pass it to the constructor, which copies each value once into final
 * fields.
 */
package ads.parcel;

import z1.r;

@Deprecated
public final class AdConfig {

    public final boolean cookieEnabled;
    public final int maxAdContentRating;
    public final int tagForUnderAge;
    public final boolean testMode;

    public final int contentFilter;

    public final r maxAdLength;

    public final boolean autoPlay;

    public AdConfig(Builder builder) {
        cookieEnabled = builder.cookieEnabled;
        maxAdContentRating = builder.maxAdContentRating;
        tagForUnderAge = builder.tagForUnderAge;
        testMode = builder.testMode;
        // Values are copied by type: the int contentFilter takes the builder's int maxAdLength,
        // and the r-typed maxAdLength takes the builder's r contentFilter.
        contentFilter = builder.maxAdLength;
        maxAdLength = builder.contentFilter;
        autoPlay = builder.autoPlay;
    }

    public static final class Builder {
        public boolean cookieEnabled = false;
        public int maxAdContentRating = -1;
        public int tagForUnderAge = 0;
        public boolean testMode = false;
        public int maxAdLength = 1;
        public r contentFilter;
        public boolean autoPlay = false;
    }
}
