package unnamed;

/**
 * A request sent and waiting for its reply: its id and type.
 */
public final class TrackedRequest {
    public String id;
    public byte type;

    public TrackedRequest(String id, byte type) {
        this.id = id;
        this.type = type;
    }
}
