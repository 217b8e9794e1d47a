/*
 * A stub that supports no format and creates nothing. encode hands cue serialization to Media3's
 * CueEncoder.
 */
package demux;

import androidx.media3.extractor.text.CueEncoder;

import java.util.List;

public class Demuxer {

    public boolean supportsFormat(media.Format format) {
        return false;
    }

    public Object create(media.Format format) {
        return null;
    }

    public static byte[] encode(long durationUs, List cues) {
        return new CueEncoder().encode(cues, durationUs);
    }
}
