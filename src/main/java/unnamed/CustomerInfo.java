package unnamed;

/**
 * The stored settings record under the names the customer screens use.
 */
public final class CustomerInfo extends ServerSettings {
	public final String getFontSize() {
		return getSendNumber();
	}

	/** "0", the default, puts 98 before the bank numbers. */
	public final String getCountryType() {
		return getField("countryType").equals("") ? "0" : getField("countryType");
	}

	public final void setWinMobChoice(String s) {
		setField("winMob", s);
	}
}
