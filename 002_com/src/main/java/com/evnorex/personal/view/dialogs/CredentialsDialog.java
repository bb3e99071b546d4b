/*
 * Shows a read-only user name together with the last server date and the sync URL, plus checkboxes
 * for remembering the login, enabling sync and limiting sync to a date range whose two buttons
 * open calendar popups. Pressing OK passes the shown name and the host to LoginClient.compare;
 * only an accepted result clears the cancelled flag and hides the dialog, while other results show
 * a message and leave the dialog open. confirm() shows the dialog and reports that flag. Callers
 * then read the choices through the getters, several of which come from the account's user info
 * rather than from the dialog's own fields.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.calendar.CalendarEntry2;
import com.evnorex.calendar.PopupListener;
import com.evnorex.calendar.PopupWindow;
import com.evnorex.cache3.ScreenUtils;
import com.evnorex.personal.archive2.DateFormats;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.remote.LoginClient;
import com.evnorex.personal.remote.ServerUrls;
import com.evnorex.personal.remote.SyncTask;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import unnamed.StringDecryptor;

/**
 * Dialog which requests a username from the user
 */
public final class CredentialsDialog extends EscapeDialog implements ActionListener {
	private JCheckBox rememberCheckBox;
	
	private JCheckBox enableCheckBox;
	
	private JCheckBox dateRangeCheckBox;
	
	private JButton startDateButton;
	
	private JButton endDateButton;
	
	/**
	 * Starts true and is cleared only by an accepted OK, so Cancel or any other way of closing
	 * makes confirm return false.
	 */
	private boolean cancelled=true;

	private JButton okButton;
	
	private JButton cancelButton;
	
	private JTextField nameField;
	
	private JPanel contentPanel;
	
	private Label toLabel;
	
	/**
	 * Both dates stay null until the date fields are first shown. Hiding the fields does not clear
	 * them, so getStartDate and getEndDate return the last dates even when the range box is
	 * unchecked.
	 */
	private GregorianCalendar startDate;
	
	private GregorianCalendar endDate;
	
	private EncodedStrings messages;
	
	private LoginClient account;
	
	/**
	 * Set from the name field when OK is pressed and replaced by the server's username on
	 * acceptance; null before any OK.
	 */
	private String selectedUsername;
	
	/**
	 * Passed unchanged to compare and returned as is by getHost.
	 */
	private String host;
	
	/**
	 * Defaults are filled in only when a date is null, so dates picked earlier survive hiding and
	 * showing again. The first time, start is seven days before now and end is one day after now.
	 */
	private void showDateFields(){
		dateRangeCheckBox.setText(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		
		startDateButton.setVisible(true);
		if (startDate==null){
			startDate=new GregorianCalendar();
			startDate.add(Calendar.DAY_OF_YEAR, -7);
		}
		refreshStartDate();
		
		toLabel.setVisible(true);
		
		endDateButton.setVisible(true);
		if (endDate==null){
			endDate=new GregorianCalendar();
			endDate.add(Calendar.DAY_OF_YEAR, 1);
		}
		
		endDateButton.setText(DateFormats.formatDate(endDate.getTime(), true));
	}
	
	/**
	 * Creates a new dialog
	 * @param parent a window
	 */
	public CredentialsDialog(MainFrame parent, String defaultName, String host, boolean checked, LoginClient info){
		super(parent.getFrame(), true);
		this.messages=EncodedStrings.getInstance();
		setTitle(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		contentPanel=new JPanel();
		contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
		
		this.account=info;
		this.host=host;
		
		// Display-only; whatever it holds is what compare receives when OK is pressed.
		nameField=new JTextField(defaultName, 35);
		nameField.setEditable(false);
		
		JLabel nameLabel=new JLabel(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))+StringDecryptor.decryptForCaller(""));
		nameLabel.setLabelFor(nameField);
		
		JPanel namePanel=new JPanel(new FlowLayout(FlowLayout.TRAILING));
		namePanel.add(nameLabel);
		namePanel.add(nameField);
		
		JPanel rememberPanel=new JPanel(new FlowLayout(FlowLayout.TRAILING));
		rememberCheckBox=new JCheckBox(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), checked);
		rememberPanel.add(rememberCheckBox);
		
		JPanel synchronizePanel=new JPanel(new FlowLayout(FlowLayout.TRAILING));
		enableCheckBox=new JCheckBox(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), true);
		enableCheckBox.addActionListener(new ActionListener(){
			// Remembers the date-range state while sync is switched off, so that switching it back
			// on restores that state.
			private boolean lastChecked=false;
			public void actionPerformed(ActionEvent event){
				if (enableCheckBox.isSelected()){
					dateRangeCheckBox.setEnabled(true);
					// setSelected fires no ActionEvent, so the range box's own listener does not
					// run; the date fields have to be shown explicitly when the remembered state
					// was on.
					dateRangeCheckBox.setSelected(lastChecked);
					if (lastChecked){
						showDateFields();
					}
				}else{
					// Saved before the box is cleared; otherwise the restore would always see
					// false.
					lastChecked=dateRangeCheckBox.isSelected();
					dateRangeCheckBox.setSelected(false);
					dateRangeCheckBox.setEnabled(false);
					hideDateFields();
				}
			}
		});
		dateRangeCheckBox=new JCheckBox(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), false);
		dateRangeCheckBox.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				if (dateRangeCheckBox.isSelected()){
					showDateFields();
				}else{
					hideDateFields();
				}	
			}
		});
		startDateButton=new JButton();
		startDateButton.setVisible(false);
		startDateButton.setIcon(new ImageIcon(Launcher.getAppDataDir()+File.separator+StringDecryptor.decryptForCaller("")));
		startDateButton.setBorder(BorderFactory.createEmptyBorder(4,6,4,6));
		startDateButton.setHorizontalTextPosition(SwingConstants.LEFT);
		startDateButton.setFocusPainted(false);
		startDateButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){   
		        // The point (0, button height), converted to screen coordinates, places the
		        // 200×200 popup at the button's lower-left edge.
		        Point location=new Point(0, startDateButton.getHeight());
		        SwingUtilities.convertPointToScreen(location, startDateButton);
		        int width=200;
		        int height=200;
		        final PopupWindow view=new PopupWindow(CredentialsDialog.this, location, width, height);
		        // Seeds the calendar with the current start date. That date is already non-null,
		        // because the button only becomes visible after showDateFields has run.
		        view.getView().dateChanged(startDate);
		        view.setListener(new PopupListener(){
					public void itemChanged(CalendarEntry2 entry) {		
					}

					public void itemClicked(CalendarEntry2 entry, MouseEvent e) {
					}

					public void dateChanged(GregorianCalendar date) {
						// Keeps the calendar object that the popup supplies and updates the button
						// text to match.
						startDate=date;
						refreshStartDate();
					}

					public void listClicked(MouseEvent e, List list) {
					}
				});
		        ScreenUtils.placeOnScreen(view);
		        view.setVisible(true);
		        refreshStartDate();
			}
		});
		startDateButton.setVisible(false);
		
		endDateButton=new JButton();
		endDateButton.setVisible(false);
		endDateButton.setIcon(new ImageIcon(Launcher.getAppDataDir()+File.separator+StringDecryptor.decryptForCaller("")));
		endDateButton.setBorder(BorderFactory.createEmptyBorder(4,6,4,6));
		endDateButton.setHorizontalTextPosition(SwingConstants.LEFT);
		endDateButton.setFocusPainted(false);
		endDateButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){   
		        Point location=new Point(0, endDateButton.getHeight());
		        SwingUtilities.convertPointToScreen(location, endDateButton);
		        int width=200;
		        int height=200;
		        final PopupWindow view=new PopupWindow(CredentialsDialog.this, location, width, height);
		        // Seeds the end popup with endDate, which showDateFields has set before this
		        // button could be seen.
		        view.getView().dateChanged(endDate);
		        view.setListener(new PopupListener(){
					public void itemChanged(CalendarEntry2 entry) {		
					}

					public void dateChanged(GregorianCalendar date) {
						endDate=date;
						refreshEndDate();
					}

					public void itemClicked(CalendarEntry2 entry, MouseEvent e) {
					}

					public void listClicked(MouseEvent e, List list) {
					}
				});
		        ScreenUtils.placeOnScreen(view);
		        view.setVisible(true);
		        refreshEndDate();
			}
		});
		endDateButton.setVisible(false);
		
		synchronizePanel.add(enableCheckBox);
		synchronizePanel.add(dateRangeCheckBox);
		synchronizePanel.add(startDateButton);
		toLabel=new Label(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		toLabel.setVisible(false);
		synchronizePanel.add(toLabel);
		synchronizePanel.add(endDateButton);
		
		// Must run before the button sizing below, because this call is what creates okButton and
		// cancelButton.
		JComponent panel=createButtonPanel();
		String fromDate=null;
		// Last server date from the session's model store; when there is none, a fallback message
		// is shown in place of the formatted date.
		Date date=SyncTask.readServerDate(parent.getSession().getModelStore());
		if (date!=null){
			fromDate=DateFormats.formatDateAndTime(date, true);
		}else{
			fromDate=messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""));
		}
		
		JLabel dateLabel=new JLabel(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))+StringDecryptor.decryptForCaller(""));
		
		JPanel datePanel=new JPanel(new FlowLayout(FlowLayout.TRAILING));
		datePanel.add(dateLabel);
		
		JLabel date1=new JLabel(fromDate);
		datePanel.add(date1);
		
		// The label shows a message, then a joining string, then the sync URL from ServerUrls.
		String url=messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))+StringDecryptor.decryptForCaller("")+ServerUrls.getSyncUrl();
		JLabel urlLabel=new JLabel(url);
		JPanel urlPanel=new JPanel(new FlowLayout(FlowLayout.TRAILING));
		urlPanel.add(urlLabel);
		
		contentPanel.add(Box.createVerticalStrut(10));
		contentPanel.add(datePanel);
		contentPanel.add(namePanel);
		contentPanel.add(rememberPanel);
		contentPanel.add(synchronizePanel);
		contentPanel.add(urlPanel);
		contentPanel.add(panel);
		setContentPane(contentPanel);
		// The first pack gives nameField a real size, which the date label then copies so that the
		// two rows line up.
		pack();
		
		Dimension size=nameField.getSize();
		date1.setPreferredSize(size);
		date1.setMinimumSize(size);
		date1.setMaximumSize(size);
		date1.setSize(size);
		
		// Whichever button is wider lends its preferred size to the other. For example, with
		// Cancel 90 px and OK 60 px wide, OK takes Cancel's preferred size. The second pack
		// applies the change.
		if (cancelButton.getSize().width > okButton.getSize().getWidth()) {
			Dimension newSize = cancelButton.getPreferredSize();
			okButton.setPreferredSize(newSize);
			okButton.setMinimumSize(newSize);
			okButton.setMaximumSize(newSize);
			okButton.setSize(newSize);
		} else {
			Dimension newSize = okButton.getPreferredSize();
			cancelButton.setPreferredSize(newSize);
			cancelButton.setMinimumSize(newSize);
			cancelButton.setMaximumSize(newSize);
			cancelButton.setSize(newSize);
		}
		pack();
		
		setLocationRelativeTo(parent);
	}
	
	/**
	 * Needs endDate to be non-null; it is called only from the end button's popup, which can be
	 * reached once showDateFields has set the date.
	 */
	private void refreshEndDate(){
		String str=DateFormats.formatDate(endDate.getTime(), true);
		endDateButton.setText(str);
	}
	
	/**
	 * @return true if the enable checkbox is selected, false otherwise
	 */
	public boolean isEnableChecked(){
		return enableCheckBox.isSelected();
	}
	
	/**
	 * @return the first name provided by the user, as returned by the server
	 */
	public String getFirstName(){
		// Comes from the account's user info, not from any field of this dialog.
		return account.getUserInfo().firstName;
	}
	
	/**
	 * @return true if the remember checkbox is selected, false otherwise
	 */
	public boolean isRememberChecked(){
		return rememberCheckBox.isSelected();
	}

	/**
	 * Shows the dialog (won't return until dialog is done)
	 * @return true if the user approved credentials, false otherwise
	 */
	public boolean confirm(){
		// Reports the negation of cancelled once setVisible returns, so only an accepted OK yields
		// true.
		setVisible(true);
		return !cancelled;
	}
	
	/**
	 * @return a date or null if none selected
	 */
	public Date getEndDate() {
		if(endDate==null){
			return null;
		}
		return endDate.getTime();
	}
	
	/**
	 * @return the guid retrieved from the server
	 */
	public String getGuid() {
		return account.getUserInfo().guid;
	}
	
	/**
	 * OK checks the displayed name against the host. A result of 1 replaces the name with the
	 * server's username, clears cancelled and hides the dialog.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getSource().equals(okButton)) {
			this.selectedUsername=nameField.getText();
			int result=account.compare(selectedUsername, host);
			// 1 means the user was accepted, anything else shows an error
			if (result==1){
				this.selectedUsername=account.getUserInfo().username;
				cancelled=false;
				setVisible(false);
			}else if (result==0){
				// Result 0 shows a fixed message and leaves the dialog open for another try.
				Launcher.showMessage(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), 0);
			}else if (result==-3){
				// Result -3 uses the account's label as the message body.
				Launcher.showMessage(account.getLabel(), messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), 0);
			}else{
				String text=messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""));
				// Any other code puts the account's title in place of a marker in the message
				// text.
				text=text.replace(StringDecryptor.decryptForCaller(""), account.getTitle());
				Launcher.showMessage(text, messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), 0);
			}
		}else if (event.getSource().equals(cancelButton)) {
			// Cancel only hides the dialog; cancelled keeps its initial true.
			setVisible(false);
		}
	}
	
	protected JComponent createButtonPanel() {
		JPanel panel=new JPanel(new FlowLayout(FlowLayout.RIGHT));
		okButton=new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		cancelButton=new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		// Button order follows the platform check: Cancel comes first when it returns true, OK
		// first otherwise.
		if (FileDialogs.isSwingPlatform()){
			panel.add(cancelButton);
			panel.add(okButton);
		}else{
			panel.add(okButton);
			panel.add(cancelButton);
		}
		return panel;
	}
	
	/**
	 * @return the last name provided by the user, as returned by the server
	 */
	public String getLastName(){
		return account.getUserInfo().lastName;
	}
	
	/**
	 * @return the user name as returned by the server
	 */
	public String getUsername(){
		return selectedUsername;
	}
	
	/**
	 * @return the remote host or null
	 */
	public String getHost(){
		return host;
	}
	
	/**
	 * @see #isEnableChecked()
	 * @return a date or null if none selected
	 */
	public Date getStartDate() {
		if (startDate==null){
			return null;
		}
		return startDate.getTime();
	}
	
	/**
	 * Only hides the controls; the chosen dates are kept for the next time the fields are shown.
	 */
	private void hideDateFields(){
		dateRangeCheckBox.setText(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		startDateButton.setVisible(false);
		toLabel.setVisible(false);
		endDateButton.setVisible(false);
	}
	
	private void refreshStartDate(){
		// Needs startDate to be non-null, which holds after showDateFields or a popup pick.
		String str=DateFormats.formatDate(startDate.getTime(), true);
		startDateButton.setText(str);
	}
}
