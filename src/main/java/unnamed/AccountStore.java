/*
 * Converts Account objects to and from byte records holding the title and then the body, each
 * followed by a zero byte, in the store named by Settings.entryStoreName. Key lookups go through
 * FirstFieldSubstringFilter on the title, and getAllRecords casts the results of loadAll to
 * Account.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordFilter;

public final class AccountStore extends RecordRepository {
	protected final void initDefaults() {
	}
    
	// each field is followed by a zero separator byte
	protected final byte[] serialize(StoredRecord o) {
		byte[] data = null;
		try {
			Account account = (Account)o;
			ByteArrayOutputStream boas = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(boas);
			dos.writeUTF(account.getTitle());
			dos.writeByte(0);
			dos.writeUTF(account.getBody());
			dos.writeByte(0);
			dos.flush();
			data = boas.toByteArray();
			boas.reset();
			boas.close();
			dos.close();
		} catch (IOException ioe) {
			// An encoding failure, such as a field over 65535 encoded bytes, leaves data null, so
			// the caller receives null.
			ioe.printStackTrace();
		}
		return data;
	}
    
	protected final StoredRecord deserialize(byte[] data, int id) {
		Account account = new Account();
		try {
			// Null data gives a blank Account whose record id is never set.
			if (data != null) {
				account.setRecordId(id);
				ByteArrayInputStream bis = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bis);
				account.setTitle(dis.readUTF());
				dis.readByte();
				account.setBody(dis.readUTF());
				// The trailing separator is read as well, so a record that lacks it ends in a
				// caught EOFException after both fields are already set.
				dis.readByte();
				bis.reset();
				bis.close();
				dis.close();
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return account;
	}
    
	public final String getStoreName() {
		return Settings.getInstance().entryStoreName;
	}

	public final RecordFilter createFilter(String keyFilter) {
		return new FirstFieldSubstringFilter(keyFilter);
	}
    
	public final Account[] getAllRecords() {
		StoredRecord records[] = loadAll();
		// A null from loadAll stays null and does not become an empty array.
		if (records == null) return null;
		Account[] accounts = new Account[records.length];
		for (int i = 0; i < records.length; i++) {
			accounts[i] = (Account)records[i];
		}
		return accounts;
	}
}
