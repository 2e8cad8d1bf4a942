package unnamed;

/**
 * Message keys of the two field labels that TransactionRequest shows for a cheque book request
 * (95).
 */
public final class LabelKeys {
	private static LabelKeys instance;

	public static LabelKeys getInstance() {
		if (instance == null)
			instance = new LabelKeys();
		return instance;
	}

	private LabelKeys() {
	}

	public final String firstFieldLabel = "chequebookcount"; // key
	public final String secondFieldLabel = "leavescount"; // key
}
