/*
 * As a receiver, it encodes a sample's cues into bytes, writes them through the session's parser
 * to the session output, and commits them as one sample. The commit time is derived from this
 * callback's base time and the sample's start. For either kind, invoke only casts its argument to
 * PlayerState and calls getClass.
 */
package app.callback;

import androidx.media3.common.C;
import com.google.common.base.Preconditions;

import com.google.common.collect.ImmutableList;

import demux.Demuxer;

import text.SampleInfo;
import text.Session;

import util.Action;
import util.Parser;
import util.Receiver;

public final class WriteCallback implements Action, Receiver {

    public final int kind;

    public final int flags;

    public final Object target;

    public final long timeUs;

    public WriteCallback(int flags, long timeUs, ChunkState chunkState) {
        this.kind = 0;
        this.target = chunkState;
        this.flags = flags;
        this.timeUs = timeUs;
    }

    public WriteCallback(Object target, int flags, int kind, long timeUs) {
        this.kind = kind;
        this.target = target;
        this.timeUs = timeUs;
        this.flags = flags;
    }

    @Override
    public final void accept(Object obj) {
        Session session = (Session) this.target;
        SampleInfo sample = (SampleInfo) obj;
        // The session's format must already be set; otherwise checkNotNull throws
        // NullPointerException before any bytes are written.
        Preconditions.checkNotNull(session.format);
        ImmutableList cues = sample.cues;
        session.encoder.getClass();
        byte[] bs = Demuxer.encode(sample.durationUs, cues);
        Parser parser = session.parser;
        parser.getClass();
        // The bytes go into the parser before sampleData is called with the same length and that
        // parser.
        parser.append(bs.length, bs);
        session.output.sampleData(bs.length, parser);
        long timeUs = this.timeUs;
        long startTimeUs = sample.startTimeUs;
        // With no sample start, the format's start must still be Long.MAX_VALUE, and the base time
        // is used alone. If the format's start is unset, the sample start is added to the base;
        // otherwise the base is replaced by the sample start plus the format's start. For example,
        // base 1000000 and sample start 500000 give 1500000, or 700000 when the format's start is
        // 200000.
        if (startTimeUs == C.TIME_UNSET) {
            Preconditions.checkState(session.format.startTime == Long.MAX_VALUE);
        } else if (session.format.startTime == Long.MAX_VALUE) {
            timeUs += startTimeUs;
        } else {
            timeUs = startTimeUs + session.format.startTime;
        }
        // The low flag bit is always forced on over the stored flags, and the size committed is
        // the encoded length with offset 0.
        session.output.commit(timeUs, this.flags | 1, bs.length, 0, null);
    }

    @Override
    public final void invoke(Object obj) {
        PlayerState mediaPlayer;
        switch (this.kind) {
            case 0:
                mediaPlayer = (PlayerState) obj;
                mediaPlayer.getClass();
                return;
            default:
                mediaPlayer = (PlayerState) obj;
                mediaPlayer.getClass();
                return;
        }
    }
}
