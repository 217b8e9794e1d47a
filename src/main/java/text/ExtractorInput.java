/*
 * An interface that declares no methods.
 */
package text;

public interface ExtractorInput {
}
