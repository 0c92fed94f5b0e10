package server;

/**
 * Stand-in backend: one area's paths. Each area (sign-in, plane, train, ...) has one class that
 * implements this and one line in {@link StubServer#modules}.
 */
public interface Routes {

    /** The paths this area answers, exactly as RetrofitApiService writes them. */
    String[] paths();

    /**
     * Answers one call to one of paths(): the object that goes back as JSON, mostly built with
     * Store's answer helpers. Calls come one at a time, so the store needs no further locking.
     */
    Object answer(String path, Request req, Store store);
}
