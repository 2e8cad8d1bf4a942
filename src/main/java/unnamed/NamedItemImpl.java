/*
 * Concrete NamedItem with an empty constructor and one that passes a name to the superclass.
 */
package unnamed;

public final class NamedItemImpl extends NamedItem {
    public NamedItemImpl() {
    }
    public NamedItemImpl(String name) {
        super(name);
    }
}
