package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordFilter;

/**
 * The log of requests sent and the replies to them (RequestLogEntry), keyed by request id. The request
 * id is written first; then the request's fields; then the reply's, if there is one.
 */
public final class RequestLog extends RecordRepository {
	public final String getStoreName() {
		return "mbRequestLog";
	}

	protected final void initDefaults() {
	}

	protected final RecordFilter createFilter(String key) {
		return new FirstFieldEqualsFilter(key);
	}

	protected final byte[] serialize(StoredRecord record) {
		RequestLogEntry a = (RequestLogEntry) record;
		TransactionRecord r = a.getRequest();
		ResponseMessage m = a.getReply();
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeUTF(r.requestId);
			dos.writeByte(r.type);
			dos.writeByte(r.cardIndicator);
			dos.writeByte(r.paymentIdFlag);
			dos.writeUTF(r.cardNumber);
			dos.writeUTF(r.accountNumber);
			dos.writeUTF(r.bankCode);
			dos.writeUTF(r.fieldData);
			dos.writeUTF(r.outputData);
			dos.writeBoolean(m != null);
			if (m != null) {
				dos.writeByte(m.messageType);
				dos.writeUTF(m.details);
				dos.writeUTF(m.responseMessage);
			}
			dos.close();
			return bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	protected final StoredRecord deserialize(byte[] data, int id) {
		TransactionRecord r = new TransactionRecord();
		RequestLogEntry a = new RequestLogEntry(r);
		a.setRecordId(id);
		try {
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
			r.requestId = dis.readUTF();
			r.type = dis.readByte();
			r.cardIndicator = dis.readByte();
			r.paymentIdFlag = dis.readByte();
			r.cardNumber = dis.readUTF();
			r.accountNumber = dis.readUTF();
			r.bankCode = dis.readUTF();
			r.fieldData = dis.readUTF();
			r.outputData = dis.readUTF();
			if (dis.readBoolean()) {
				ResponseMessage m = new ResponseMessage();
				m.requestId = r.requestId;
				m.type = r.type;
				m.outputData = r.outputData;
				m.messageType = dis.readByte();
				m.details = dis.readUTF();
				m.responseMessage = dis.readUTF();
				a.setReply(m);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return a;
	}

	/** Logs a request; one logged before under the same request id is replaced. */
	public final void saveRequest(TransactionRecord request) {
		save(new RequestLogEntry(request), true);
	}

	/** The logged request with this id (an RequestLogEntry), or null. */
	public final StoredRecord loadRequest(String requestId) {
		return loadByKey(requestId);
	}

	/** Adds a reply to the logged request with its request id; without one nothing is kept. */
	public final void saveReply(ResponseMessage reply) {
		RequestLogEntry a = (RequestLogEntry) loadByKey(reply.requestId);
		if (a != null) {
			a.setReply(reply);
			save(a, true);
		}
	}
}
