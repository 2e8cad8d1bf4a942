package unnamed;

import java.util.Hashtable;

/**
 * The one stored settings record, held as named text values ("" when unset). CustomerInfo is
 * the same record as the customer screens name it, and CredentialStore keeps the exchanged keys
 * in it.
 */
public class ServerSettings extends StoredRecord {
	final Hashtable values = new Hashtable();

	public final String getField(String name) {
		String value = (String) values.get(name);
		return value == null ? "" : value;
	}
	public final void setField(String name, String value) {
		values.put(name, value == null ? "" : value);
	}

	public final String key() {
		return "settings";
	}

	/** The language or display mode key. */
	public final String getKey() {
		return getField("key");
	}
	public final void setKey(String s) {
		setField("key", s);
	}
	/** The app password's hash; "" until a password is set. */
	public final String getUserName() {
		return getField("userName");
	}
	public final void setUserName(String s) {
		setField("userName", s);
	}
	public final String getAppId() {
		return getField("appId");
	}
	/** The font size: "16" large, "8" small, anything else medium. */
	public final String getSendNumber() {
		return getField("sendNumber");
	}
	public final void setSendNumber(String s) {
		setField("sendNumber", s);
	}
	public final String getReceiveNumber() {
		return getField("receiveNumber");
	}
	/** The mobile number given at activation. */
	public final String getPath() {
		return getField("path");
	}
	public final void setPath(String s) {
		setField("path", s);
	}
	/** The transport, Settings sendTypeSms or sendTypeGprs. */
	public final String getPath2() {
		return getField("sendType");
	}
	/** The GPRS server address, "host:port". */
	public final String getAddress() {
		return getField("address");
	}
	/** The national code given at activation. */
	public final String getToken() {
		return getField("token");
	}
	public final void setToken(String s) {
		setField("token", s);
	}
}
