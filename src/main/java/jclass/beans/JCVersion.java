/*
 * Builds the Beans version text from the numeric and platform constants. Each of the two strings
 * is cached in a static field the first time it is asked for, so later calls return the same
 * object, and main prints the descriptive form.
 */
package jclass.beans;

public class JCVersion {
    public static final int major = 3;
    public static final int minor = 6;
    public static final int release = 0;
    public static final String platform_id = "J";
    public static final String platform = "JDK 1.2 Swing";
    static String vStr = null;
    private static String versionNumber = null;

    /**
     * Here the result is "JClass Beans 3.6.0J for JDK 1.2 Swing": the dotted numbers run straight
     * into the platform id.
     */
    public final static String getVersionString() {
        if (vStr == null)
            vStr =
                    new StringBuffer("JClass Beans ").append(major).append(".").append(minor).append(".").append(release)
                            .append(platform_id).append(" for ").append(platform).toString();
        return vStr;
    }

    /**
     * Yields "360J", which is the major, minor and release digits run together and then the
     * platform id.
     */
    public final static String getVersionNumber() {
        if (versionNumber == null)
            versionNumber = new StringBuffer().append(major).append(minor).append(release).append(platform_id)
                    .toString();
        return versionNumber;
    }

    public final static void main(String[] args) {
        System.out.println(getVersionString());
    }
}
