package app.home.listeners;

// Finishes the activity held by the owning listener.
public final class FinishActivityRunnable implements Runnable {
    public final PlaceFetchSuccessListener owner;

    @Override
    public final void run() {
        // The activity is looked up when this runs, not when the runnable is built.
        owner.owner.activity.finish();
    }

    public FinishActivityRunnable(PlaceFetchSuccessListener owner) {
        this.owner = owner;
    }
}
