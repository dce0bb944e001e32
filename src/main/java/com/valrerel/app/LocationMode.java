package com.valrerel.app;

/**
 * The map's current mode; the click and location handlers move between these values.
 */
enum LocationMode {
	LOC, // locate me
	COMPASS, // show compass
	FOLLOW; // follow me
}
