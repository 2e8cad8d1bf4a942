/*
 * Shows a No/Yes choice about WinMobile. On OK it writes the choice into the stored customer info
 * and moves to the saved-settings screen. The label and both choices use the form's font from
 * getFont.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.StringItem;

/**
 * If the user wishes to use WinMobile
 */
public final class WinMobileForm extends BaseForm {
    public WinMobileForm(Navigator navigator) {
        super(navigator, "");
        if (this.okCommand == null) {
            this.okCommand = new Command(localize("cmdOk"), Command.OK, 0);
        }
        addCommand(this.okCommand);
        if (this.backCommand == null) {
            this.backCommand = new Command(localize("cmdBack"), Command.BACK, 0);
        }
        addCommand(this.backCommand);
        if (this.winMobLabel == null) {
            // The label's text is empty; its localized title carries the question.
            this.winMobLabel = new StringItem(localize("useWinMob"), "");
            this.winMobLabel.setFont(this.getFont());
        }
        this.append(this.winMobLabel);
        this.append(getWinMobChoice());
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {
            if (command == this.backCommand) {
                navigate(this, Strings.getInstance().mainScreen);
            } else if (command == this.okCommand) {
                boolean storedFlag = false;
                int selectedIndex = getWinMobChoice().getSelectedIndex();
                // Index 0 is "No" and index 1 is "Yes", but index 0 sets storedFlag to true, so "No"
                // is stored as 1.
                if (selectedIndex == 0) {
                    storedFlag = true;
                } else if (selectedIndex == 1) {
                    storedFlag = false;
                }
                // The customer info is loaded, only the WinMob value is set, as the text '1' or
                // '0', and the whole record is saved back through a new fetcher.
                CustomerFetcher fetcher = new CustomerFetcher();
                CustomerInfo customer = (CustomerInfo)fetcher.load();
                customer.setWinMobChoice((new StringBuffer()).append(storedFlag ? 1 : 0).toString());
                fetcher = new CustomerFetcher();
                fetcher.save(customer, true);
                navigate(this, Strings.getInstance().settingsSavedScreen);
            }
        }
    }

    /**
     * Built once with 'No' at index 0 and 'Yes' at index 1, preselecting 'No', so pressing OK
     * without a change stores '1'.
     */
    private ChoiceGroup getWinMobChoice() {
        if (this.winMobChoice == null) {
            this.winMobChoice = new ChoiceGroup("", ChoiceGroup.EXCLUSIVE);
            this.winMobChoice.append(localize("cmdNo"), null);
            this.winMobChoice.append(localize("cmdYes"), null);
            this.winMobChoice.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
            this.winMobChoice.setFont(0, this.getFont());
            this.winMobChoice.setFont(1, this.getFont());
            this.winMobChoice.setSelectedIndex(0, true);
        }
        return this.winMobChoice;
    }

    private Command okCommand;
    private Command backCommand;
    private StringItem winMobLabel;
    private ChoiceGroup winMobChoice;
}
