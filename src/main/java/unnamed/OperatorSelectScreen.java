/*
 * Form for picking a mobile operator, whose choice is written into the session. The constructor
 * fills two operator entries, plus a third only when Settings.operatorType equals typeKeshavarzi,
 * and preselects the first. On OK the selected index becomes a code string and a localized label
 * in the session before navigating with msgOperatorSaved.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.StringItem;

public final class OperatorSelectScreen extends BaseForm {

    /**
     * Field initializers run before the constructor body, so this item exists when the constructor
     * appends it.
     */
    private final StringItem titleItem = new StringItem("",
            localize("opratorname"));

    private ChoiceGroup operatorChoice;
    private Command okCommand, backCommand;

    public OperatorSelectScreen(final AppDisplay display) {
        super(display, "");

        // Append items
        append(titleItem);
        append(getOperatorChoice());

        // Handle Ok
        if (okCommand == null) {
            okCommand = new Command(localize("cmdOk"), Command.OK, 0);
        }
        addCommand(okCommand);

        // Handle Back
        if (backCommand == null) {
            backCommand = new Command(localize("cmdBack"), Command.BACK, 0);
        }
        addCommand(backCommand);


        // Clears any entries before appending, so the indices start at 0 and match the switch in
        // commandAction.
        getOperatorChoice().deleteAll();
        operatorChoice.append(localize("irancell"), null);
        operatorChoice.append(localize("mci"), null);
        if (Settings.getInstance().operatorType.equals(Settings.getInstance().typeKeshavarzi)) {
            operatorChoice.append(localize("ritel"), null);
        }

        operatorChoice.setSelectedIndex(0, true);
        operatorChoice.setFitPolicy(ChoiceGroup.TEXT_WRAP_DEFAULT);

    }

    private ChoiceGroup getOperatorChoice() {
        if (operatorChoice == null) {
            operatorChoice = new ChoiceGroup("", Choice.EXCLUSIVE);
        }

        return operatorChoice;
    }

    public void commandAction(final Command command, final Displayable displayable) {
        if (displayable == this) {
            if (command == backCommand) {
                navigate(this, Resources.getInstance().msgBack);
            } else if (command == okCommand) {
                String value = "";
                String label = "";
                
                // Indices 0, 1 and 2 map to codes "1", "2" and "3"; index 2 exists only when the
                // third entry was added, and an index outside the cases leaves both value and
                // label empty.
                switch (operatorChoice.getSelectedIndex()) {
                    case 0:
                        value = "1";
                        label = localize("irancell");
                        break;
                    case 1:
                        value = "2";
                        label = localize("mci");
                        break;
                    case 2:
                        value = "3";
                        label = localize("ritel");
                        break;
                }
                getSession().fieldData = value;
                getSession().operatorName = label;

                navigate(this, Resources.getInstance().msgOperatorSaved);
            }
        }
    }
}
