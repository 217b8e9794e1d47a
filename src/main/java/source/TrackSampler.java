/*
 * A Sink that keeps the Format given at construction.
 */
package source;

import extractor.Sink;

import media.Format;

public class TrackSampler implements Sink {
    public final Format format;

    public TrackSampler(Format format) {
        this.format = format;
    }
}
