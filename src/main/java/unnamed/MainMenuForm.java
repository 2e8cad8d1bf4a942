/*
 * Builds the main menu list, whose title and leading rows depend on the session's account type,
 * then routes the selected row to its screen. Primary accounts get both the cards and accounts
 * rows, and the other type gets only cards. Any remaining type gets accounts, plus cards only when
 * a stored flag reads "1". Five rows follow for every type. A selection is matched by comparing
 * the row text with localized labels, and choosing cards or accounts also records a card indicator
 * in the session.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

/**
 * The main menu of the application.
 */
public final class MainMenuForm extends BaseList {

    /**
     * Creates a new menu.
     *
     * @param navigator this form's navigator.
     */
    public MainMenuForm(Navigator navigator) {
        super(navigator, "", Choice.IMPLICIT);


        // If the account type matches none of the four, the title stays the empty string passed to
        // the superclass.
        if (Session.getAccountType().equals(Settings.getInstance().typePrimary)) {
            setTitle(localize(Strings.getInstance().titlePrimary));
        }else if (Session.getAccountType().equals(Settings.getInstance().typeOther2)) {
            setTitle(localize(Strings.getInstance().titleOther2));
        }else if (Session.getAccountType().equals(Settings.getInstance().typeSecondary)) {
            setTitle(localize(Strings.getInstance().titleSecondary));
        }else if (Session.getAccountType().equals(Settings.getInstance().typeOther)) {
            setTitle(localize(Strings.getInstance().titleOther));
        }


        if (Session.getAccountType().equals(Settings.getInstance().typePrimary)) {
            addRow(Strings.getInstance().menuCards,120);
            addRow(Strings.getInstance().menuAccounts,121);
        }else if (Session.getAccountType().equals(Settings.getInstance().typeOther)) {
            addRow(Strings.getInstance().menuCards,120);
        }else {
            // The stored flag is trimmed before the comparison, so a value such as " 1 " with
            // surrounding spaces still enables the cards row.
            String flag = new CustomerFetcher().getField(Settings.getInstance().keyFlag);
            boolean paymentInquiryService = flag.trim().equals("1");
            if (paymentInquiryService) {
                addRow(Strings.getInstance().menuCards, 120);
            }
            addRow(Strings.getInstance().menuAccounts,121);
        }
        addRow(Strings.getInstance().servicesTitle,6);
        addRow(Strings.getInstance().menuLogs,26);
        addRow(Strings.getInstance().menuAbout,7);
        addRow(Strings.getInstance().menuHelp,8);
        addRow(Strings.getInstance().menuExit,10);
        setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
        refresh();
    }

    /* (non-Javadoc)
     * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
     */
    public void commandAction(Command c, Displayable d) {
        // The command and screen arguments are not checked: whichever command fires, the action
        // follows the row currently selected.
        String label = getSelectedText();

        final String none = Strings.getInstance().defaultLabel;

        // With no selected label the handler ends without navigating.
        if (label == null) {
            return;
        }

        if (label.equals(localize(Strings.getInstance().servicesTitle))) {
            navigate(this, Strings.getInstance().routeServices);

        } else if (label.equals(localize("logs"))) {
            navigate(this, Strings.getInstance().routeLogs);
        } else if (label.equals(localize(Strings.getInstance().menuAbout))) {
            navigate(this, Strings.getInstance().routeAbout);
        } else if (label.equals(localize(Strings.getInstance().menuHelp))) {
            navigate(this, Strings.getInstance().routeHelp);
        } else if (label.equals(localize(Strings.getInstance().menuExit))) {
            navigate(this, Strings.getInstance().routeExit);
        } else if (label.equals(localize(Strings.getInstance().menuAccounts))) {

            // The card indicator set here is read later in the flow; the values 12 and 8 line up
            // with the payment methods in PaymentTypeForm.
            getSession().cardIndicator = 12;
            navigate(this, Strings.getInstance().routeAccountList);

        } else if (label.equals(localize(Strings.getInstance().menuCards))) {

            getSession().cardIndicator = 8;
            navigate(this, Strings.getInstance().routeCardList);
        }

    }

}
