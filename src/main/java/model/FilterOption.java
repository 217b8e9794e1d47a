package model;

/** A choice with its id and label: a filter group's checked chip, or a spinner entry (shown by its label). */
public final class FilterOption {
    public final int id;
    public final String label;

    public FilterOption(int id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
