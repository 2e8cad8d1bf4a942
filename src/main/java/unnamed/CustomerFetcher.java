package unnamed;

/**
 * The settings store as the customer screens name it.
 */
public final class CustomerFetcher extends ServerSettingsStore {
	public final String getField(String name) {
		return load().getField(name);
	}

	/**
	 * No amount limit is kept for the customer, so every amount is within it.
	 */
	public final long getLimit() {
		return Long.MAX_VALUE;
	}
}
