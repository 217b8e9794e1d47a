/*
 * Describes loaded media by load, track and data type ints, plus a Format that starts out null.
 */
package source;

import media.Format;

public class MediaLoadData {
    public int loadType;
    public int trackType, dataType;
    public Format format;
}
