package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordFilter;

/**
 * Keeps the one OptionalTextRecord.
 */
public final class OptionalTextRecordStore extends RecordRepository {
	public final String getStoreName() {
		return "mbOptionalText";
	}

	protected final void initDefaults() {
	}

	protected final RecordFilter createFilter(String key) {
		return null;
	}

	protected final byte[] serialize(StoredRecord record) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeUTF(((OptionalTextRecord) record).getText());
			dos.writeUTF(((OptionalTextRecord) record).getOperator());
			dos.close();
			return bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	protected final StoredRecord deserialize(byte[] data, int id) {
		OptionalTextRecord record = new OptionalTextRecord();
		record.setRecordId(id);
		try {
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
			record.setText(dis.readUTF());
			record.setOperator(dis.readUTF());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return record;
	}
}
