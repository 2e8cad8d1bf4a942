/*
 * Keeps pending requests keyed by their id and counts them by type. Adding a request whose id is
 * already present replaces the earlier entry. removeRequest returns and drops the entry, or
 * returns null when the key is absent.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Request table.
 * 
 */
public final class RequestTable {
    
	private Hashtable table = null;

	public RequestTable() {
		table = new Hashtable();
	}
	
	public final void addRequest(TrackedRequest request) {
		table.put(request.id, request); 
	}

	public final TrackedRequest removeRequest(String key) {
		TrackedRequest request = null;
		
		if (table.containsKey(key)) {
			request = (TrackedRequest)table.get(key);
			table.remove(key);
		}
		
		return request;
	}

    /**
     * Counts entries whose type is 102, 103 or 122, which equals adding countByType for those
     * three types.
     */
    public final int countTransfers() {
        int ret = 0;
        
        for (Enumeration en = table.elements(); en.hasMoreElements();) {
    		TrackedRequest temp = (TrackedRequest) en.nextElement();
    		
    		if (temp.type == 102 ||
                    temp.type == 103 ||
                    temp.type == 122) {
    			ret++;
    		}
        }
        
        return ret;
    }

    public final int countByType(byte type) {
        int ret = 0;
        
        for (Enumeration en = table.elements(); en.hasMoreElements();) {
    		TrackedRequest temp = (TrackedRequest) en.nextElement();
    		
    		if (temp.type == type) {
    			ret++;
    		}
        }
        
        return ret;
    }
}
