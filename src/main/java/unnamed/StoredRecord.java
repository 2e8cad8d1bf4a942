package unnamed;

/**
 * A record kept in an RMS record store by a RecordRepository. The record id is -1 until the
 * record is stored or loaded.
 */
public abstract class StoredRecord {
	private int recordId = -1;

	public final int getRecordId() {
		return recordId;
	}
	public final void setRecordId(int id) {
		recordId = id;
	}

	/**
	 * The value save looks an existing record up by when it overwrites.
	 */
	public abstract String key();
}
