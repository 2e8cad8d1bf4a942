package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;

import javax.microedition.rms.RecordFilter;

/**
 * Keeps the one settings record, written as name and value pairs.
 */
public class ServerSettingsStore extends RecordRepository {
	public final String getStoreName() {
		return "mbSettings";
	}

	protected final void initDefaults() {
	}

	/**
	 * There is one record, so every key selects it.
	 */
	protected final RecordFilter createFilter(String key) {
		return null;
	}

	protected final byte[] serialize(StoredRecord record) {
		ServerSettings settings = (ServerSettings) record;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			for (Enumeration e = settings.values.keys(); e.hasMoreElements();) {
				String name = (String) e.nextElement();
				dos.writeUTF(name);
				dos.writeUTF(settings.getField(name));
			}
			dos.close();
			return bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	protected final StoredRecord deserialize(byte[] data, int id) {
		CustomerInfo settings = new CustomerInfo();
		settings.setRecordId(id);
		try {
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
			while (dis.available() > 0) {
				settings.setField(dis.readUTF(), dis.readUTF());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return settings;
	}

	/**
	 * The stored settings (a CustomerInfo). Before any are saved: the configured transport and
	 * address, the default display mode, and "" for the rest.
	 */
	public final ServerSettings load() {
		StoredRecord[] records = loadAll();
		if (records.length > 0) return (ServerSettings) records[0];
		ServerSettings settings = new CustomerInfo();
		settings.setKey(Settings.getInstance().langDefault);
		settings.setField("sendType", Settings.getInstance().sendType);
		settings.setField("address", Settings.getInstance().ipAddress);
		return settings;
	}

	public final void saveSettings(String key, String userName, String appId, String sendNumber,
			String receiveNumber, String sendType, String address) {
		ServerSettings settings = load();
		settings.setKey(key);
		settings.setUserName(userName);
		settings.setField("appId", appId);
		settings.setSendNumber(sendNumber);
		settings.setField("receiveNumber", receiveNumber);
		settings.setField("sendType", sendType);
		settings.setField("address", address);
		save(settings, true);
	}

	/**
	 * Accepts the password whether PasswordForm (Base64 of its hash) or ChangePasswordForm (hex
	 * of its digest) stored it.
	 */
	public final boolean verifyPassword(String password) {
		String stored = load().getUserName();
		return !stored.equals("")
				&& (stored.equals(AmountFormatter.encode(AmountFormatter.hash(password.getBytes())))
				|| stored.equals(AmountFormatter.toHex(AmountFormatter.digest(password.getBytes()))));
	}
}
