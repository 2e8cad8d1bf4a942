package unnamed;

/**
 * The phone brand and model BrandSelectForm saves, as "brand;model".
 */
public final class OptionalTextRecord extends Record2 {
	private String text = "";

	public final String getText() {
		return text;
	}
	public final void setText(String s) {
		text = s;
	}

	/**
	 * The same for every record, so saving replaces the one stored.
	 */
	public final String key() {
		return "text";
	}
}
