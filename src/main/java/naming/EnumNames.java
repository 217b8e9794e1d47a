package naming;

/** Names of the ID photo sides as the ID step numbers them: 1 front, 2 back. */
public final class EnumNames {
    private EnumNames() {
    }

    public static String nameOf(int side) {
        return side == 1 ? "FRONT" : side == 2 ? "BACK" : "null";
    }
}
