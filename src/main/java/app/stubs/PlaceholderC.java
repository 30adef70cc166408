package app.stubs;

/**
 * Marker event posted when the five-day weather request fails on the network.
 */
public class PlaceholderC {}
