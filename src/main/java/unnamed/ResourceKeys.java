package unnamed;

/**
 * Message keys of the request titles that RequestView shows for the request types named here.
 */
public final class ResourceKeys {
	private static ResourceKeys instance;

	public static ResourceKeys getInstance() {
		if (instance == null)
			instance = new ResourceKeys();
		return instance;
	}

	private ResourceKeys() {
	}

	public final String titleKey92 = "cmdchequestatus"; // key
	public final String titleKey93 = "cmdchequeissuereport"; // key
	public final String titleKey94 = "cmdchequeblock"; // key
	public final String titleKey95 = "cmdchequeissuerequest"; // key
	public final String titleKey96 = "cmdchequeconfirmamount"; // key
	public final String titleKey97 = "treelasttransactionforKeshavarzi"; // key
	public final String titleKey98 = "shaba"; // key
	public final String titleKey99 = "srv3LastEvoucher"; // key
	public final String titleKey113 = "sendtomail"; // key
	public final String titleKey114Card = "lockcard"; // key
	public final String titleKey114Account = "accountblock"; // key
	public final String titleKey119Card = "releasecard"; // key
	public final String titleKey119Account = "accountrelease"; // key
	public final String titleKey120 = "srvchangepassword"; // key
}
