package unnamed;

/**
 * Sends a text on its own thread and passes the reply, or the failure to send, to the listener.
 */
public final class MessageSender implements Runnable {
	private MessageProcessor listener = null;
	private static String phoneNumber = "";
	private String address = "";
	private String text = "";

	public MessageSender(MessageProcessor listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			MessageExchanger exchanger = new MessageExchanger();
			// read on every send, so a bank number picked in PaymentNumbersForm applies at once
			{
				ProfileStore store = new ProfileStore();
				Profile profile = (Profile) store.load();
				phoneNumber = profile.getPhoneNumber();
				// fall back to a default number when the profile has none
				if (phoneNumber.trim().equals("")) {
					phoneNumber = "980000000000";
				}
			}
			String response = exchanger.exchange(this.text, phoneNumber, this.address);
			listener.processMsg(response, this.address);
		} catch (Exception e) {
			listener.sendFailed();
		}
	}

	/**
     * Sending Gram.
     */
    public final void send(String text) {
        this.text = text;

        Thread thread = new Thread(this);
        thread.start();
    }
}
