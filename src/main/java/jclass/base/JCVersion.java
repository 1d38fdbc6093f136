/*
 * Reports the library's version by combining the major, minor and release constants with the
 * platform fields into two strings. Each string is built on its first request and then reused, and
 * main prints the long form.
 */
package jclass.base;

public class JCVersion {
    public static final int major = 3;
    public static final int minor = 6;
    public static final int release = 0;
    public static final String platform = "JDK 1.2 Swing";
    public static final String platform_id = "J";
    static String str = null;
    private static String versionNumber = null;

    /**
     * With the current constants this yields "JClass Base 3.6.0J for JDK 1.2 Swing".
     */
    public final static String getVersionString() {
        if (str == null)
            str =
                    new StringBuffer("JClass Base ").append(major).append(".").append(minor).append(".").append(release)
                            .append(platform_id).append(" for ").append(platform).toString();
        return str;
    }

    /**
     * Joins the three digits with no separators and appends the platform id, giving "360J".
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
