/*
 * Stand-in for com.shivtechs.maplocationpicker.MapUtility (the map-location-picker library, not
 * served from Maven Central). Only the result keys the app uses; the app's own MapActivity returns
 * its pick under them.
 */
package com.shivtechs.maplocationpicker;

public class MapUtility {

    public static final String ADDRESS = "address";
    public static final String LATITUDE = "lat";
    public static final String LONGITUDE = "long";
}
