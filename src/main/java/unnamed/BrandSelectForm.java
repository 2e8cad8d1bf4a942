/*
 * Lets the user name a phone brand and model and saves them together as one text record. The
 * constructor builds a model field prefilled from the device platform property and an exclusive
 * list of five fixed brand names plus a localized other entry, then registers the OK and Back
 * commands and the form itself as item listener. OK joins the chosen brand and the model with a
 * semicolon, tags the record with the session's field data and stores it before moving to the
 * saved screen. Back returns home without saving anything.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.TextField;

public final class BrandSelectForm extends BaseForm implements
        ItemStateListener {

    /**
     * Holds six entries: indices 0 to 4 are fixed brand names and index 5 is the localized other
     * entry, and commandAction relies on this order.
     */
    private ChoiceGroup brandGroup;
    private TextField modelField;

    private Command okCommand;
    private Command backCommand;

    public BrandSelectForm(AppDisplay display) {
        super(display, "");

        this.appendItem(getModelField());
        append(getBrandGroup());

        addCommand(getOkCommand());
        addCommand(getBackCommand());
        setItemStateListener(this);
    }

    private Command getOkCommand() {
        if (okCommand == null) {
            okCommand = new Command(localize("cmdOk"), Command.OK, 0);
        }
        return okCommand;
    }

    private Command getBackCommand() {
        if (backCommand == null) {
            backCommand = new Command(localize("cmdBack"), Command.BACK, 0);
        }
        return backCommand;
    }

    /**
     * Commands are matched by identity against the cached fields, which the constructor has
     * already filled, and events from any other displayable are ignored.
     */
    public final void commandAction(Command c, Displayable d) {


        if (d == this) {
            if (c == backCommand) {
                navigate(this, Resources.getInstance().homeScreen);

            } else if (c == okCommand) {
				OptionalTextRecord rec = new OptionalTextRecord();

                // Stays empty if the selected index falls outside 0 to 5.
                String text="";
                // For indices 0 to 4 the entry's own label is stored, so choosing index 1 with
                // model "X" saves that label followed by ";X".
                if(getBrandGroup().getSelectedIndex()==0) {
                    text = getBrandGroup().getString(0) + ";" + getModelField().getString();
                }else if(getBrandGroup().getSelectedIndex()==1){
                    text = getBrandGroup().getString(1) + ";" + getModelField().getString();
                }else if(getBrandGroup().getSelectedIndex()==2){
                    text = getBrandGroup().getString(2) + ";" + getModelField().getString();
                }else if(getBrandGroup().getSelectedIndex()==3){
                    text = getBrandGroup().getString(3) + ";" + getModelField().getString();
                }else if(getBrandGroup().getSelectedIndex()==4){
                    text = getBrandGroup().getString(4) + ";" + getModelField().getString();
                }else if(getBrandGroup().getSelectedIndex()==5){
                    // The other entry stores no brand name, so model "X" gives ";X" and the empty
                    // brand part is kept before the separator.
                    text = ";" + getModelField().getString();
                }
                rec.setText(text);
                // The operator code OperatorSelectScreen put in the session just before this form.
                rec.setOperator(getSession().fieldData);

				OptionalTextRecordStore textstore = new OptionalTextRecordStore();
                textstore.save(rec, true);

                navigate(this, Resources.getInstance().savedScreen);
            }
        }
    }

    public void itemStateChanged(Item item) {
        if (item instanceof ChoiceGroup) {
            // Reads the label of the newly selected entry and prints it to standard output without
            // a newline; nothing on the form changes.
            String text = ((ChoiceGroup)item).getString(((ChoiceGroup)item).getSelectedIndex());

            System.out.print(text);
        }
    }


    private ChoiceGroup getBrandGroup() {
        if (brandGroup == null) {
            brandGroup = new ChoiceGroup("", Choice.EXCLUSIVE);
            brandGroup.append("SonyEricsson", null);
            brandGroup.append("Nokia", null);
            brandGroup.append("Samsung", null);
            brandGroup.append("Motorola", null);
            brandGroup.append("HTC", null);
			brandGroup.append(localize("otherPhoneModel"), null);
            brandGroup.setLayout(Item.LAYOUT_DEFAULT);
			brandGroup.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
			// Each of the six entries gets the form's font separately, because setFont applies to
			// one element index at a time.
			brandGroup.setFont(0,getFont());
			brandGroup.setFont(1,getFont());
			brandGroup.setFont(2,getFont());
			brandGroup.setFont(3,getFont());
			brandGroup.setFont(4,getFont());
			brandGroup.setFont(5,getFont());
        }
        return brandGroup;
    }

    private TextField getModelField() {
        if (modelField == null) {
            // Accepts up to 15 characters of any kind and starts with no text until the platform
            // name is set below.
            modelField = new TextField(localize("phoneModel"), null, 15, TextField.ANY);
			new PlatformProbe();
			// System.getProperty returns null when the property is not defined, and the ternary
			// turns that into an empty field; a 20-character platform string keeps its first 14
			// characters, while a 10-character one is used whole.
			String platform = System.getProperty("microedition.platform");
			// truncate so the platform name fits into the field
			modelField.setString(platform != null
					? (platform.length() > 14 ? platform.substring(0, 14) : platform)
					: "");


            modelField.setLayout(Item.LAYOUT_LEFT);
        }
        return modelField;
    }
}
