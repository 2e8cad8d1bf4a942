package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * The log: the requests sent and their replies, each named and drawn by its request type; one
 * chosen shows its rows.
 */
public final class LogListForm extends BaseList {
    private Command backCommand;
    private StoredRecord[] entries;

    public LogListForm(Navigator navigator) {
        super(navigator, "", Choice.IMPLICIT);
        setTitle(localize("logs"));
        backCommand = new Command(localize("cmdBack"), Command.BACK, 0);
        addCommand(backCommand);
    }

    public void refresh() {
        deleteAll();
        entries = new RequestLog().loadAll();
        for (int i = 0; i < entries.length; i++) {
            TransactionRequest view = new TransactionRequest(((RequestLogEntry) entries[i]).getRequest(), navigator.getLanguage());
            append(view.getRequestName(), view.getIcon());
        }
    }

    public void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            navigate(this, Strings.getInstance().mainScreen);
        } else if (c == List.SELECT_COMMAND && getSelectedIndex() >= 0) {
            RequestLogEntry entry = (RequestLogEntry) entries[getSelectedIndex()];
            TransactionRequest view = new TransactionRequest(entry.getRequest(), navigator.getLanguage());
            SendingMessageForm form = new SendingMessageForm(navigator);
            if (entry.getReply() == null)
                form.showMessage(view.getRequestName(), view, "");
            else
                form.showMessage(view.getRequestName(), new CommandResponseTranslator(entry.getReply(),
                        navigator.getLanguage(), entry.getRequest()), entry.getReply().responseMessage);
            navigator.show(form);
        }
    }
}
