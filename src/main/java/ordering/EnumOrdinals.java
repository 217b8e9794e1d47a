package ordering;

/** Ordinals of the ID photo sides as the ID step numbers them: 1 front (0), 2 back (1). */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinalOf(int side) {
        return side - 1;
    }
}
