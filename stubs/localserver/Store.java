// Part of the backends' stand-in (see LocalServer): what the app has sent, kept in memory. Every
// endpoint runs while holding this class's lock.
package localserver;

public final class Store {

    private Store() {
    }

    /** Forgets everything and starts again with the first account. */
    public static synchronized void reset() {
        Endpoints.resetAll();
    }
}
