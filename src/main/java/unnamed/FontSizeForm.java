/*
 * Lets the user pick one of three font sizes, each choice drawn in its own system font, with a
 * preview line below that is redrawn in the picked size. The size is kept in the server settings'
 * send-number field. The constructor reads it to preselect a choice, and the OK command writes it
 * back through ServerSettingsStore, then shows an alert that stays until dismissed. Back goes to
 * the home target without saving.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;

/* Font size setting form */
public final class FontSizeForm extends BaseForm implements ItemStateListener {

    private Command okCommand;
    private Command backCommand;
    private ChoiceGroup sizeGroup;
    private final StringItem previewItem;
    private Alert alert;
    private int initialSize;
    public FontSizeForm(AppDisplay display) {
        super(display, "");

        String sendsize = ((ServerSettings) new ServerSettingsStore().load()).getSendNumber();
        // Maps the stored value to a choice index: "8" gives 0 (small), "16" gives 2 (large), and
        // any other value, including the "0" written for medium, gives 1.
        initialSize = 1;
        if (sendsize.equals("16")) {
            initialSize = 2;
        } else if (sendsize.equals("8")) {
            initialSize = 0;
        }
        previewItem = new StringItem("", localize("FontSizeIsOk"));
        append(getSizeGroup());
        append(previewItem);
        if (okCommand == null) {
            okCommand = new Command(localize("cmdOk"), Command.OK, 0);
        }
        addCommand(okCommand);
        if (backCommand == null) {
            backCommand = new Command(localize("cmdBack"), Command.BACK, 0);
        }
        addCommand(backCommand);
        setItemStateListener(this);
    }

    /**
     * Built once. initialSize must already be set when this first runs, which the constructor
     * ensures by reading the settings before appending the group.
     */
    private ChoiceGroup getSizeGroup() {
        if (sizeGroup == null) {
            sizeGroup = new ChoiceGroup("", ChoiceGroup.EXCLUSIVE);
            sizeGroup.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
            sizeGroup.append(localize("Small"), null);
            sizeGroup.append(localize("Medium"), null);
            sizeGroup.append(localize("Larg"), null);
            sizeGroup.setFont(0, Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            sizeGroup.setFont(1, Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
            sizeGroup.setFont(2, Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE));
            sizeGroup.setSelectedIndex(initialSize, true);
        }
        return sizeGroup;
    }

    public void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {
            if (command == backCommand) {
                navigate(this, Resources.get().homeTarget);
            }
            else if (command == okCommand) {
                ServerSettings serverSettings = ((ServerSettings) new ServerSettingsStore().load());
                // Index 0 saves "8", 1 saves "0" and 2 saves "16", the values that the constructor
                // maps back to the same indexes.
                switch (sizeGroup.getSelectedIndex()) {
                    case 0: {
                        serverSettings.setSendNumber("8");
                        break;
                    }
                    case 1: {
                        serverSettings.setSendNumber("0");
                        break;
                    }
                    case 2: {
                        serverSettings.setSendNumber("16");
                        break;
                    }
            }
                new ServerSettingsStore().save(serverSettings, true);
                // The alert is created once and reused on later saves.
                if(alert==null){
                    alert = new Alert(localize("alert"), localize("applychanges"), null, null);
                    alert.setTimeout(Alert.FOREVER);

                }
                showAlert(alert);
                           
            }

        }
    }

    public void itemStateChanged(Item item) {

        if (item instanceof ChoiceGroup) {
            // The preview is always the last item, since it is appended last both here and in the
            // constructor. Deleting size()-1 removes it, and it is then appended again with the
            // new font.
            this.delete(this.size() - 1);
            int size = getSizeGroup().getSelectedIndex();
            Font temp = null;
            switch (size) {
                case 0:
                    temp = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
                    break;
                case 1:
                    temp=Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
                    break;
                case 2:
                    temp=Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
                    break;
                default:
                    break;
            }
            previewItem.setFont(temp);
            append(previewItem);
        }

    }
}
