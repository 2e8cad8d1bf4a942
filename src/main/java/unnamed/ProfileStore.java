package unnamed;

/**
 * The bank numbers store, read for the number SMS requests go to.
 */
public final class ProfileStore extends PaymentNumberStore {
	/**
	 * The selected bank number, or an empty one when none is selected.
	 */
	public final Profile load() {
		PaymentNumber[] numbers = getAll();
		for (int i = 0; i < numbers.length; i++) {
			if (numbers[i].getSelected().equals("true")) return numbers[i];
		}
		return new PaymentNumber();
	}
}
