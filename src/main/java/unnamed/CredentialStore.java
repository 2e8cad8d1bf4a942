package unnamed;

/**
 * The keys from the key exchange, kept in the settings record. Before an exchange both are the
 * app's default key.
 */
public final class CredentialStore extends ServerSettingsStore {
	/** The cipher key. */
	public final String storeExists() {
		return keyOrDefault("cipherKey");
	}

	/** The MAC key. */
	public final String getSecret() {
		return keyOrDefault("macKey");
	}

	private String keyOrDefault(String name) {
		String key = load().getField(name);
		return key.equals("") ? AmountFormatter.readSetting(Settings.settingKey) : key;
	}

	/** Keeps the keys a successful key exchange (type 100) reply brought. */
	public final void save(String cipherKey, String macKey) {
		ServerSettings settings = load();
		settings.setField("cipherKey", cipherKey);
		settings.setField("macKey", macKey);
		save(settings, true);
	}

	/** True once the key exchange has been done. */
	public final boolean isActivated() {
		return !load().getField("cipherKey").equals("");
	}

	/** True once an app password is stored. */
	public final boolean checkPassword() {
		return !load().getUserName().equals("");
	}
}
