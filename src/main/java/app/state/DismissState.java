package app.state;

/**
 * Process-wide state of the alarm dismiss flow: active while the dismiss notification is shown.
 */
public final class DismissState {
    private static final DismissState INSTANCE = new DismissState();

    public boolean active;
    public Integer current;

    public static DismissState getInstance() {
        return INSTANCE;
    }
}
