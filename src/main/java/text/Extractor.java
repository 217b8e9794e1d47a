/*
 * A Sink that keeps the parser object given to its constructor.
 */
package text;

import extractor.Sink;

public class Extractor implements Sink {
    public final Object parser;

    public Extractor(Object parser) {
        this.parser = parser;
    }
}
