/*
 * Holds the version string and build number that the client gives to application setup at startup.
 */
package tet.client.core;

public class TETClientVersion {
    public static final String VERSION = "2.0.4";
    public static final int BUILD = 112;
}
