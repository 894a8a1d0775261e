/*
 * Holds fixed version numbers and joins them into one string ordered major, minor, patch, build.
 */
package com.linecorp.game.commons.android;

public class Version {
	public final static int BUILD_VERSION = 10;
	public final static int MINOR_VERSION = 0;
	public final static int MAJOR_VERSION = 1;
	public final static int PATCH_VERSION = 0;
	
	public final static String getVersion() {
		return "" + MAJOR_VERSION + "." + MINOR_VERSION + "." + PATCH_VERSION + "." + BUILD_VERSION;
	}
}
