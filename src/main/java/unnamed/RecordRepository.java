package unnamed;

import java.util.Vector;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * One RMS record store per subclass, which names it and turns its records into bytes and back.
 * Storage errors are printed: loads then give what was read, saves and deletes do nothing.
 */
public abstract class RecordRepository {
	public abstract String getStoreName();
	protected abstract byte[] serialize(StoredRecord record);
	protected abstract StoredRecord deserialize(byte[] data, int id);
	/**
	 * Selects the records loadByKey and deleteByKey find for key; null selects all.
	 */
	protected abstract RecordFilter createFilter(String key);
	/**
	 * Called once, when the store is first created empty.
	 */
	protected abstract void initDefaults();

	private RecordStore open() throws RecordStoreException {
		try {
			return RecordStore.openRecordStore(getStoreName(), false);
		} catch (RecordStoreNotFoundException e) {
			RecordStore rs = RecordStore.openRecordStore(getStoreName(), true);
			initDefaults();
			return rs;
		}
	}

	private static void close(RecordStore rs) {
		try {
			if (rs != null) rs.closeRecordStore();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A record with an id is rewritten in place. A new one replaces the stored record with the
	 * same key when overwrite is set, and is added otherwise.
	 */
	public final void save(StoredRecord record, boolean overwrite) {
		if (record.getRecordId() == -1 && overwrite && record.key() != null) {
			StoredRecord[] all = loadAll();
			for (int i = 0; i < all.length; i++) {
				if (record.key().equals(all[i].key())) {
					record.setRecordId(all[i].getRecordId());
					break;
				}
			}
		}
		byte[] data = serialize(record);
		if (data == null) return;
		RecordStore rs = null;
		try {
			rs = open();
			if (record.getRecordId() == -1) {
				record.setRecordId(rs.addRecord(data, 0, data.length));
			} else {
				rs.setRecord(record.getRecordId(), data, 0, data.length);
			}
		} catch (RecordStoreException e) {
			e.printStackTrace();
		} finally {
			close(rs);
		}
	}

	/**
	 * The matching records in record id order; never null.
	 */
	public final StoredRecord[] loadFiltered(RecordFilter filter) {
		Vector found = new Vector();
		RecordStore rs = null;
		try {
			rs = open();
			for (int id = 1; id < rs.getNextRecordID(); id++) {
				try {
					byte[] data = rs.getRecord(id);
					if (filter == null || filter.matches(data)) found.addElement(deserialize(data, id));
				} catch (InvalidRecordIDException deleted) {
				}
			}
		} catch (RecordStoreException e) {
			e.printStackTrace();
		} finally {
			close(rs);
		}
		StoredRecord[] records = new StoredRecord[found.size()];
		found.copyInto(records);
		return records;
	}

	public final StoredRecord[] loadAll() {
		return loadFiltered(null);
	}

	/**
	 * The first record the key selects, or null.
	 */
	public final StoredRecord loadByKey(String key) {
		StoredRecord[] records = loadFiltered(createFilter(key));
		return records.length > 0 ? records[0] : null;
	}

	public final void deleteByKey(String key) {
		StoredRecord[] records = loadFiltered(createFilter(key));
		for (int i = 0; i < records.length; i++) deleteById(records[i].getRecordId());
	}

	public final void deleteById(int id) {
		RecordStore rs = null;
		try {
			rs = open();
			rs.deleteRecord(id);
		} catch (RecordStoreException e) {
			e.printStackTrace();
		} finally {
			close(rs);
		}
	}

	public final int count() {
		RecordStore rs = null;
		try {
			rs = open();
			return rs.getNumRecords();
		} catch (RecordStoreException e) {
			e.printStackTrace();
			return 0;
		} finally {
			close(rs);
		}
	}
}
