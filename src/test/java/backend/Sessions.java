package backend;

/** Test access to the back-end stand-in's sessions. */
public final class Sessions {
    private Sessions() {
    }

    /** The stand-in forgets every session, as a back end does whose sessions ran out. */
    public static void expireAll(SellerBackend backend) {
        backend.sessions.clear();
    }
}
