package model;

import java.io.Serializable;

/** A point picked on the map, passed back from LocationSelect as the "coordinate" extra. */
public class Coordinate implements Serializable {
    public double latitude;
    public double longitude;
}
