package backend;

/**
 * Test side of the backend stand-in: starts one server for this JVM (sandbox) and points the app at
 * it through the system property dancity.baseUrl, which Constants.baseUrl reads.
 */
public final class TestServer {
    private static Backend backend;

    private TestServer() {
    }

    public static synchronized Backend start() {
        if (backend == null) {
            try {
                backend = new Backend();
                System.setProperty("dancity.baseUrl", backend.start());
            } catch (java.io.IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return backend;
    }
}
