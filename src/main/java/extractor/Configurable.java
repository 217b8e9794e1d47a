/*
 * Every setter returns the interface, so calls can be chained before attach is called with a
 * player and a Registrar.
 */
package extractor;

import media.Registrar;

import text.ExtractorInput;

public interface Configurable {
    Configurable setInput(ExtractorInput input);

    Configurable setOffset(int offset);

    Configurable setEnabled(boolean enabled);

    void attach(Object player, Registrar registrar);
}
