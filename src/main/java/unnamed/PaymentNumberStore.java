package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordFilter;

/**
 * Keeps the bank numbers: number, then the selected flag, each followed by a zero byte.
 */
public class PaymentNumberStore extends RecordRepository {
	public final String getStoreName() {
		return "mbPaymentNumbers";
	}

	protected final void initDefaults() {
	}

	protected final RecordFilter createFilter(String key) {
		return new FirstFieldEqualsFilter(key);
	}

	protected final byte[] serialize(StoredRecord record) {
		PaymentNumber p = (PaymentNumber) record;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeUTF(p.getNumber());
			dos.writeByte(0);
			dos.writeUTF(p.getSelected());
			dos.writeByte(0);
			dos.close();
			return bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	protected final StoredRecord deserialize(byte[] data, int id) {
		PaymentNumber p = new PaymentNumber();
		p.setRecordId(id);
		try {
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
			p.setNumber(dis.readUTF());
			dis.readByte();
			p.setSelected(dis.readUTF());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return p;
	}

	public final PaymentNumber[] getAll() {
		StoredRecord[] records = loadAll();
		PaymentNumber[] numbers = new PaymentNumber[records.length];
		for (int i = 0; i < records.length; i++) {
			numbers[i] = (PaymentNumber) records[i];
		}
		return numbers;
	}
}
