/*
 * Declares only a volatile static instance field and no methods.
 */
package app.remind;

public class RemindManager {
    public static volatile RemindManager instance;
}
