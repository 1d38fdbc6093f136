/*
 * Supplies the BWT version as a readable label and as a compact number, each assembled from the
 * final constants once. Both are held in private static fields for later calls, and main only
 * prints the label.
 */
package jclass.bwt;

public final class JCVersion {

    public static final int major = 3;
    public static final int minor = 6;
    public static final int release = 0;
    public static final String platform = "JDK 1.2 Swing";
    public static final String platform_id = "J";
    private static String versionString = null;
    private static String versionNumber = null;

    /**
     * With major 3, minor 6, release 0 and id "J", the label is "JClass BWT 3.6.0J for JDK 1.2
     * Swing".
     */
    public static final String getVersionString() {
        if (versionString == null) {
            versionString =
                    new StringBuffer("JClass BWT ").append(major).append(".").append(minor).append(".").append(release)
                            .append(platform_id).append(" for ").append(platform).toString();
        }
        return versionString;
    }

    /**
     * Uses the same parts as the label but without the dots or prefix, so the result is "360J".
     */
    public static final String getVersionNumber() {
        if (versionNumber == null) {
            versionNumber = new StringBuffer().append(major).append(minor).append(release).append(platform_id)
                    .toString();
        }
        return versionNumber;
    }

    public static final void main(String[] args) {
        System.out.println(getVersionString());
    }
}
