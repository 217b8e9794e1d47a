package support;

import media.Registrar;

/** A player's registrar together with the source it prepares. */
public final class FilterPreferenceEditor {
    public final Registrar registrar;
    public final Object source;

    public FilterPreferenceEditor(Registrar registrar, Object source) {
        this.registrar = registrar;
        this.source = source;
    }
}
