package unnamed;

/**
 * A reply that cannot be laid out as header, checksum and payload.
 */
public final class InvalidMessageException extends Exception {
}
