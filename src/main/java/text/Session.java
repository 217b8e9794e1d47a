/*
 * Groups a Format, an encoder, a Parser and an Output; Output takes a length of data from a Parser
 * and commits a sample's time, flags, size and offset.
 */
package text;

import media.Format;

import util.Parser;

public class Session {
    public Format format;
    public Object encoder;
    public Parser parser;
    public Output output;

    public interface Output {
        void sampleData(int length, Parser data);

        void commit(long timeUs, int flags, int size, int offset, Object cryptoData);
    }
}
