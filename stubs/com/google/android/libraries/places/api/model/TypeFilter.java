// Stand-in for Google Places SDK (not served): TypeFilter (the stand-in's data holds cities only).
package com.google.android.libraries.places.api.model;

public enum TypeFilter { CITIES, GEOCODE }
