package unnamed;

import java.util.Hashtable;

/**
 * A message table: display texts keyed by lookup name, read by AppResources.localize.
 */
public abstract class ResourceBase {
	public abstract Hashtable getTable();
}
