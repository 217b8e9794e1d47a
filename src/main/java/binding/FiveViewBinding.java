package binding;

/**
 * A screen's view binding held by position: b the root, c to g the views in the order the
 * screen looks them up, a the kind (2 GoogleLoginActivity, 3 Transactions).
 */
public final class FiveViewBinding {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    public FiveViewBinding(Object root, Object c, Object d, Object e, Object f, Object g, int kind) {
        this.a = kind;
        this.b = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
