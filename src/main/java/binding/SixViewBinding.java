package binding;

/**
 * A screen's views, by position (a is the root). LocationSelect: b close, c my location, d search,
 * e set location, f search text, g the map. Support: b live support, c mail text, d mail, e phone,
 * f header, g phone text.
 */
public final class SixViewBinding {
    public final Object a, b, c, d, e, f, g;

    public SixViewBinding(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
