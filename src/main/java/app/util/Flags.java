/*
 * Holds one mutable static string flag, initially "no".
 */
package app.util;

public class Flags {
    public static String defaultFlag = "no";
}
