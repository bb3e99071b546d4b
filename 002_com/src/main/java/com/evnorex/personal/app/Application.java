package com.evnorex.personal.app;

/**
 * State of the running application that the stores report to the view: whether what is shown is
 * out of date and has to be loaded again.
 */
public final class Application {

    private static final Application INSTANCE = new Application();

    private volatile boolean refreshNeeded;

    private Application() {
    }

    public static Application getInstance() {
        return INSTANCE;
    }

    public void setRefreshNeeded(boolean refreshNeeded) {
        this.refreshNeeded = refreshNeeded;
    }

    public boolean isRefreshNeeded() {
        return refreshNeeded;
    }
}
