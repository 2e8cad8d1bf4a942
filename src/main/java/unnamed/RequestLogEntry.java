package unnamed;

/**
 * One entry of the request log: a request sent, keyed by its request id, and its reply once one
 * came (null before).
 */
public final class RequestLogEntry extends StoredRecord {
	private final TransactionRecord request;
	private ResponseMessage reply;

	public RequestLogEntry(TransactionRecord request) {
		this.request = request;
	}

	public final String key() {
		return request.requestId;
	}

	public final byte getType() {
		return request.type;
	}

	/** The request's output data. */
	public final String getOutputData() {
		return request.outputData;
	}

	public final TransactionRecord getRequest() {
		return request;
	}

	public final ResponseMessage getReply() {
		return reply;
	}
	public final void setReply(ResponseMessage reply) {
		this.reply = reply;
	}
}
