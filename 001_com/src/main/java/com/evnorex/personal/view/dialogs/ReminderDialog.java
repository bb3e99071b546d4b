/*
 * Builds a dialog showing a read-only value, the last backup date, the server host URL, a flag
 * checkbox and reminder options, and it checks the value against the supplied password when OK is
 * pressed. The constructor stacks the panels top to bottom and wires the listeners. The enable
 * checkbox gates the schedule checkbox, which shows or hides the start and end date buttons. Each
 * date button opens a calendar popup that writes back into startDate or endDate. actionPerformed
 * asks the account to compare the entered text with the password and accepts only a result of 1;
 * otherwise it shows an error message. Callers invoke showDialog and then read the getters, which
 * expose the account's user info, the chosen dates and the checkbox states.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.cache.ScreenBounds;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.sync.ServerConfig;
import com.evnorex.personal.sync.SyncJob;
import com.evnorex.personal.sync.UserInfoClient;
import com.evnorex.personal.support.DateUtils;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;
import com.evnorex.calendar.CalendarEvent2;
import com.evnorex.calendar.CalendarListener;
import com.evnorex.calendar.PopupWindow;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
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
import javax.swing.SwingUtilities;

import unnamed.StringDecryptor;

public final class ReminderDialog extends BaseDialog implements ActionListener {
   /**
    * Stays true unless the OK comparison succeeds, so Cancel leaves the dialog cancelled.
    */
   private boolean cancelled = true;
   private Messages localizer = Messages.getInstance();
   private JPanel contentPanel;
   private JTextField valueField;
   /**
    * End of the reminder window; it is null until the schedule is first turned on and is kept when
    * the date controls are hidden again.
    */
   private GregorianCalendar endDate;
   private JButton startDateButton;
   private JCheckBox flagCheckBox;
   private Label statusLabel;
   /**
    * Text read from the value field on OK; it is replaced by the account's username when the
    * comparison succeeds.
    */
   private String enteredText;
   private JCheckBox scheduleCheckBox;
   private UserInfoClient account;
   /**
    * Start of the reminder window, with the same null and retention rules as endDate.
    */
   private GregorianCalendar startDate;
   private JButton okButton;
   private JButton cancelButton;
   private JButton endDateButton;
   private String password;
   private JCheckBox enableCheckBox;

   public String getGuid() {
      return this.account.getUserInfo().guid;
   }

   /**
    * Restores the schedule checkbox label and hides the date buttons and the status label; the
    * stored dates are left as they are.
    */
   private void hideDateControls() {
      this.scheduleCheckBox.setText(this.localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
      this.startDateButton.setVisible(false);
      this.statusLabel.setVisible(false);
      this.endDateButton.setVisible(false);
   }

   public String getPassword() {
      return this.password;
   }

   public String getLastName() {
      return this.account.getUserInfo().lastName;
   }

   public String getFirstName() {
      return this.account.getUserInfo().firstName;
   }

   public String getEnteredText() {
      return this.enteredText;
   }

   public boolean isRemindEnabled() {
      return this.enableCheckBox.isSelected();
   }

   /**
    * Reads cancelled right after setVisible(true), so the result reflects the OK or Cancel
    * handling only if that call blocks until the dialog is hidden.
    */
   public boolean showDialog() {
      this.setVisible(true);
      return !this.cancelled;
   }

   /**
    * Requires startDate to be non-null; the start button is only shown after enableDateControls
    * has set it.
    */
   private void updateStartDateLabel() {
      this.startDateButton.setText(DateUtils.formatRelativeDate(this.startDate.getTime(), true));
   }

   /**
    * The account and password are kept for the OK check, and html becomes the non-editable text of
    * the value field, which is what OK compares.
    */
   public ReminderDialog(MainFrame parent, String html, String pwd, boolean flagged, UserInfoClient account) {
      super(parent.getActiveFrame(), true);
      this.setTitle(this.localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
      this.contentPanel = new JPanel();
      this.contentPanel.setLayout(new BoxLayout(this.contentPanel, BoxLayout.Y_AXIS));
      this.account = account;
      this.password = pwd;
      this.valueField = new JTextField(html, 35);
      this.valueField.setEditable(false);
      JLabel fieldLabel = new JLabel(this.localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")) + StringDecryptor.decryptWithCallerKey(""));
      fieldLabel.setLabelFor(this.valueField);
      JPanel valuePanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
      valuePanel.add(fieldLabel);
      valuePanel.add(this.valueField);
      JPanel flagPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
      this.flagCheckBox = new JCheckBox(this.localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), flagged);
      flagPanel.add(this.flagCheckBox);
      JPanel checkPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
      this.enableCheckBox = new JCheckBox(this.localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), true);
      this.enableCheckBox.addActionListener(new ActionListener() {
         // Remembers whether scheduling was on when the enable checkbox was cleared, so that
         // re-enabling can restore it.
         private boolean scheduleWasSelected = false;

         @Override
         public void actionPerformed(ActionEvent e) {
            if (ReminderDialog.this.enableCheckBox.isSelected()) {
               ReminderDialog.this.scheduleCheckBox.setEnabled(true);
               // setSelected fires no ActionEvent, so the date controls are shown again explicitly
               // when scheduling was on before.
               ReminderDialog.this.scheduleCheckBox.setSelected(this.scheduleWasSelected);
               if (this.scheduleWasSelected) {
                  ReminderDialog.this.enableDateControls();
               }
            } else {
               // With scheduling on, unchecking enable stores true, clears and disables the
               // schedule checkbox and hides the dates; checking enable again reselects scheduling
               // and shows the dates.
               this.scheduleWasSelected = ReminderDialog.this.scheduleCheckBox.isSelected();
               ReminderDialog.this.scheduleCheckBox.setSelected(false);
               ReminderDialog.this.scheduleCheckBox.setEnabled(false);
               ReminderDialog.this.hideDateControls();
            }

         }
      });
      this.scheduleCheckBox = new JCheckBox(this.localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), false);
      this.scheduleCheckBox.addActionListener(new ActionListener() {
         @Override
         public void actionPerformed(ActionEvent e) {
            if (ReminderDialog.this.scheduleCheckBox.isSelected()) {
               ReminderDialog.this.enableDateControls();
            } else {
               ReminderDialog.this.hideDateControls();
            }

         }
      });
      this.startDateButton = new JButton();
      this.startDateButton.setVisible(false);
      this.startDateButton.setIcon(new ImageIcon(Launcher.getRootDir() + File.separator + StringDecryptor.decryptWithCallerKey("")));
      this.startDateButton.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
      this.startDateButton.setHorizontalTextPosition(2);
      this.startDateButton.setFocusPainted(false);
      this.startDateButton.addActionListener(new ActionListener() {
         @Override
         public void actionPerformed(ActionEvent e) {
            // Opens a 200x200 calendar popup whose top-left corner is the button's bottom-left
            // corner in screen coordinates, preselected with the current start date.
            int popupWidth = 200;
            int popupHeight = 200;
            Point p = new Point(0, ReminderDialog.this.startDateButton.getHeight());
            SwingUtilities.convertPointToScreen(p, ReminderDialog.this.startDateButton);
            PopupWindow popup = new PopupWindow(ReminderDialog.this, p, popupWidth, popupHeight);
            popup.getPanel().setSelectedDate(ReminderDialog.this.startDate);
            popup.registerListener(new CalendarListener() {
               @Override
               public void onEventClicked(CalendarEvent2 event, MouseEvent e) {
               }

               @Override
               public void onEventHovered(CalendarEvent2 event) {
               }

               @Override
               public void onDateSelected(GregorianCalendar date) {
                  // A picked date replaces startDate and relabels the button.
                  ReminderDialog.this.startDate = date;
                  ReminderDialog.this.updateStartDateLabel();
               }

               @Override
               public void onEventsSelected(MouseEvent e, List events) {
               }
            });
            // The popup is moved to fit on screen before it is shown.
            ScreenBounds.ensureVisible(popup);
            popup.setVisible(true);
            // The label is refreshed again once setVisible returns.
            ReminderDialog.this.updateStartDateLabel();
         }
      });
      this.startDateButton.setVisible(false);
      this.endDateButton = new JButton();
      this.endDateButton.setVisible(false);
      this.endDateButton.setIcon(new ImageIcon(Launcher.getRootDir() + File.separator + StringDecryptor.decryptWithCallerKey("")));
      this.endDateButton.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
      this.endDateButton.setHorizontalTextPosition(2);
      this.endDateButton.setFocusPainted(false);
      this.endDateButton.addActionListener(new ActionListener() {
         @Override
         public void actionPerformed(ActionEvent e) {
            // Works like the start popup but is bound to endDate and the end button.
            int popupWidth = 200;
            int popupHeight = 200;
            Point p = new Point(0, ReminderDialog.this.endDateButton.getHeight());
            SwingUtilities.convertPointToScreen(p, ReminderDialog.this.endDateButton);
            PopupWindow popup = new PopupWindow(ReminderDialog.this, p, popupWidth, popupHeight);
            popup.getPanel().setSelectedDate(ReminderDialog.this.endDate);
            popup.registerListener(new CalendarListener() {
               @Override
               public void onEventClicked(CalendarEvent2 event, MouseEvent e) {
               }

               @Override
               public void onEventHovered(CalendarEvent2 event) {
               }

               @Override
               public void onDateSelected(GregorianCalendar date) {
                  ReminderDialog.this.endDate = date;
                  ReminderDialog.this.updateEndDateLabel();
               }

               @Override
               public void onEventsSelected(MouseEvent e, List events) {
               }
            });
            ScreenBounds.ensureVisible(popup);
            popup.setVisible(true);
            ReminderDialog.this.updateEndDateLabel();
         }
      });
      this.endDateButton.setVisible(false);
      checkPanel.add(this.enableCheckBox);
      checkPanel.add(this.scheduleCheckBox);
      checkPanel.add(this.startDateButton);
      this.statusLabel = new Label(this.localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
      this.statusLabel.setVisible(false);
      checkPanel.add(this.statusLabel);
      checkPanel.add(this.endDateButton);
      JComponent buttonPanel = this.createButtonPanel();
      // Falls back to a localized text when the item store has no last backup date.
      String commitDateText = null;
      Date commitDate = SyncJob.getLastBackupDate(parent.getInitState().getItemStore());
      if (commitDate != null) {
         commitDateText = DateUtils.formatDateTime(commitDate, true);
      } else {
         commitDateText = this.localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
      }

      JLabel dateLabelText = new JLabel(this.localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")) + StringDecryptor.decryptWithCallerKey(""));
      JPanel datePanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
      datePanel.add(dateLabelText);
      JLabel dateLabel = new JLabel(commitDateText);
      datePanel.add(dateLabel);
      String hostInfo = this.localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
      // The host line appends the configured server host URL to a localized label.
      hostInfo = hostInfo + StringDecryptor.decryptWithCallerKey("") + ServerConfig.getHostUrl();
      JLabel hostLabel = new JLabel(hostInfo);
      JPanel hostPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
      hostPanel.add(hostLabel);
      // Rows are stacked in this order: spacer, backup date, value, flag, reminder options, host,
      // buttons.
      this.contentPanel.add(Box.createVerticalStrut(10));
      this.contentPanel.add(datePanel);
      this.contentPanel.add(valuePanel);
      this.contentPanel.add(flagPanel);
      this.contentPanel.add(checkPanel);
      this.contentPanel.add(hostPanel);
      this.contentPanel.add(buttonPanel);
      this.setContentPane(this.contentPanel);
      // The first pack gives the value field and the buttons real sizes, which the next lines
      // copy; the second pack applies those sizes.
      this.pack();
      // The backup date label is fixed to the value field's size so that both rows line up.
      Dimension size = this.valueField.getSize();
      dateLabel.setPreferredSize(size);
      dateLabel.setMinimumSize(size);
      dateLabel.setMaximumSize(size);
      dateLabel.setSize(size);
      // give both buttons the size of the wider one
      if (this.cancelButton.getSize().width > this.okButton.getSize().getWidth()) {
         size = this.cancelButton.getPreferredSize();
         this.okButton.setPreferredSize(size);
         this.okButton.setMinimumSize(size);
         this.okButton.setMaximumSize(size);
         this.okButton.setSize(size);
      } else {
         size = this.okButton.getPreferredSize();
         this.cancelButton.setPreferredSize(size);
         this.cancelButton.setMinimumSize(size);
         this.cancelButton.setMaximumSize(size);
         this.cancelButton.setSize(size);
      }

      this.pack();
      // The dialog is centered over the parent frame.
      this.setLocationRelativeTo(parent);
   }

   /**
    * Returns null until scheduling is first enabled or an end date is picked.
    */
   public Date getEndDate() {
      return this.endDate == null ? null : this.endDate.getTime();
   }

   public boolean isFlagged() {
      return this.flagCheckBox.isSelected();
   }

   /**
    * On first use, the start date defaults to seven days before now and the end date to one day
    * after, using Calendar.DAY_OF_YEAR (field 6); later calls keep the dates already chosen.
    */
   private void enableDateControls() {
      this.scheduleCheckBox.setText(this.localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
      this.startDateButton.setVisible(true);
      if (this.startDate == null) {
         this.startDate = new GregorianCalendar();
         this.startDate.add(6, -7);
      }

      this.updateStartDateLabel();
      this.statusLabel.setVisible(true);
      this.endDateButton.setVisible(true);
      if (this.endDate == null) {
         this.endDate = new GregorianCalendar();
         this.endDate.add(6, 1);
      }

      this.endDateButton.setText(DateUtils.formatRelativeDate(this.endDate.getTime(), true));
   }

   /**
    * Creates okButton and cancelButton, which the constructor's sizing code reads, so this must
    * run before that code; both buttons report to this dialog's actionPerformed.
    */
   protected JComponent createButtonPanel() {
      JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      this.okButton = new JButton(this.localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
      this.cancelButton = new JButton(this.localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
      this.okButton.addActionListener(this);
      this.cancelButton.addActionListener(this);
      // Embedded mode places Cancel before OK; otherwise OK comes first.
      if (FileDialogs.isEmbeddedMode()) {
         panel.add(this.cancelButton);
         panel.add(this.okButton);
      } else {
         panel.add(this.okButton);
         panel.add(this.cancelButton);
      }

      return panel;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      // OK stores the field text and asks the account to compare it with the password.
      if (event.getSource().equals(this.okButton)) {
         this.enteredText = this.valueField.getText();
         int errorCode;
         // Only result 1 closes the dialog as accepted and swaps enteredText for the username.
         if ((errorCode = this.account.compare(this.enteredText, this.password)) == 1) {
            this.enteredText = this.account.getUserInfo().username;
            this.cancelled = false;
            this.setVisible(false);
         } else if (errorCode == 0) {
            // Results 0 and -3 show their own messages, with -3 using the account path as the
            // text; every other result shows a message template whose placeholder is replaced by
            // the account name.
            Launcher.showMessage(this.localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), this.localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), 0);
         } else if (errorCode == -3) {
            Launcher.showMessage(this.account.getPath(), this.localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), 0);
         } else {
            String message = this.localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
            message = message.replace(StringDecryptor.decryptWithCallerKey(""), this.account.getName());
            Launcher.showMessage(message, this.localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), 0);
         }
      } else if (event.getSource().equals(this.cancelButton)) {
         // Cancel only hides the dialog, leaving cancelled true.
         this.setVisible(false);
      }

   }

   /**
    * Requires endDate to be non-null, which enableDateControls or a popup selection ensures before
    * the end button is used.
    */
   private void updateEndDateLabel() {
      this.endDateButton.setText(DateUtils.formatRelativeDate(this.endDate.getTime(), true));
   }

   /**
    * Returns null until scheduling is first enabled or a start date is picked.
    */
   public Date getStartDate() {
      return this.startDate == null ? null : this.startDate.getTime();
   }
}
