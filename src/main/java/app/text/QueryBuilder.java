package app.text;

/** Starts a builder holding the two texts, for a query to be continued with append. */
public final class QueryBuilder {
    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
