/*
 * Holds an ImmutableList of cues and two long times, durationUs and startTimeUs.
 */
package text;

import com.google.common.collect.ImmutableList;

public class SampleInfo {
    public ImmutableList cues;
    public long durationUs;
    public long startTimeUs;
}
