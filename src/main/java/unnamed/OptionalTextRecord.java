package unnamed;

/**
 * The phone brand and model BrandSelectForm saves, as "brand;model", and the operator code
 * chosen before them in OperatorSelectScreen.
 */
public final class OptionalTextRecord extends StoredRecord {
	private String text = "";
	private String operator = Settings.getInstance().operator;

	public final String getText() {
		return text;
	}
	public final void setText(String s) {
		text = s;
	}
	public final String getOperator() {
		return operator;
	}
	public final void setOperator(String s) {
		operator = s;
	}

	/**
	 * The same for every record, so saving replaces the one stored.
	 */
	public final String key() {
		return "text";
	}
}
