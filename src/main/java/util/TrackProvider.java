/*
 * Declares one lookup from a Uri and a raw Map to a Sink array.
 */
package util;

import android.net.Uri;

import extractor.Sink;

import java.util.Map;

public interface TrackProvider {
    Sink[] getTracks(Uri uri, Map map);
}
