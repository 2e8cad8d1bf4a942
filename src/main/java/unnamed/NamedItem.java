package unnamed;

/**
 * An item that carries a name.
 */
public abstract class NamedItem {
	private String name;

	public NamedItem() {
	}
	public NamedItem(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}
}
