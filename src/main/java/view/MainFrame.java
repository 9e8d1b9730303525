/*
 * Login window: collects a user name, a password and a choice between Employee and Owner, then
 * hands a User built from them to the observer. If neither role is selected, the observer is not
 * called and an error dialog appears. Otherwise checkUsr receives the user and both radio buttons,
 * and any UserNotFoundException or LoginErrorException it throws is shown as a dialog. Closing
 * asks for confirmation, saves through the observer and ends the process.
 */
package view;

import exceptions.LoginErrorException;
import exceptions.UserNotFoundException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.WindowConstants;

import model.ICinema;
import model.IUser;
import model.User;

public class MainFrame extends JFrame {

	private static final long serialVersionUID = 1L;
	private static final String TITLE = "SAW - Sit And Watch: multiplex cinema management.";

	private final JLabel lTitle = new JLabel("SAW - Sit And Watch: multiplex cinema management.");

	private final JLabel lUser = new JLabel("User");
	private final JTextField txtUser = new JTextField(10);
	private final JLabel lPsw = new JLabel("Password");
	private final JPasswordField txtPsw = new JPasswordField(10);
	private final JLabel who = new JLabel("Who are you?");
	private final JRadioButton radEmployee = new JRadioButton("Employee");
	private final JRadioButton radOwner = new JRadioButton("Owner");
	private final JButton bAccedi = new JButton("Login");

	private static final String ERROR_STR = "ERROR";
	private IMainFrameObserver observer;

	public MainFrame() {

		this.setTitle(TITLE);
		this.setSize(500, 400);
		// setBounds keeps the 500x400 size and only moves the frame to (300, 175).
		this.setBounds(300, 175, this.getWidth(), this.getHeight());
		this.setResizable(false);
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

		// The group makes the two roles mutually exclusive; neither is selected at start, which is
		// the case the login handler rejects.
		ButtonGroup grp = new ButtonGroup();
		grp.add(radEmployee);
		grp.add(radOwner);

		SpringLayout layout = new SpringLayout();

		this.setLayout(layout);

		this.add(lTitle);
		layout.putConstraint(SpringLayout.NORTH, lTitle, 30, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, lTitle, 80, SpringLayout.WEST, this.getContentPane());

		this.add(lUser);
		layout.putConstraint(SpringLayout.NORTH, lUser, 120, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, lUser, 130, SpringLayout.WEST, this.getContentPane());

		this.add(txtUser);
		layout.putConstraint(SpringLayout.NORTH, txtUser, 120, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, txtUser, 230, SpringLayout.WEST, this.getContentPane());

		this.add(lPsw);
		layout.putConstraint(SpringLayout.NORTH, lPsw, 150, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, lPsw, 130, SpringLayout.WEST, this.getContentPane());

		this.add(txtPsw);
		layout.putConstraint(SpringLayout.NORTH, txtPsw, 150, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, txtPsw, 230, SpringLayout.WEST, this.getContentPane());

		this.add(who);
		layout.putConstraint(SpringLayout.NORTH, who, 180, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, who, 130, SpringLayout.WEST, this.getContentPane());

		this.add(radEmployee);
		layout.putConstraint(SpringLayout.NORTH, radEmployee, 180, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, radEmployee, 230, SpringLayout.WEST, this.getContentPane());

		this.add(radOwner);
		layout.putConstraint(SpringLayout.NORTH, radOwner, 200, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, radOwner, 230, SpringLayout.WEST, this.getContentPane());

		this.add(bAccedi);
		layout.putConstraint(SpringLayout.SOUTH, bAccedi, -60, SpringLayout.SOUTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, bAccedi, 270, SpringLayout.WEST, this.getContentPane());

		this.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(final WindowEvent e) {
				quitHandler();

			}
		});

		bAccedi.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {

				// This exception is never thrown; it only carries the message shown when no role
				// is chosen.
				LoginErrorException exc = new LoginErrorException("Please choose a type of user.");

				if (radEmployee.isSelected() || radOwner.isSelected()) {
					// The password is read as a String through getText, and the cinema's screens
					// list goes into the User too; which role is picked is left to checkUsr, which
					// gets both radio buttons.
					IUser user = new User(txtUser.getText(), txtPsw.getText(),
							observer.getCinema().getScreensList());
					try {
						observer.checkUsr(user, radEmployee, radOwner);
					} catch (UserNotFoundException | LoginErrorException e1) {
						showErrorDialog(e1.getMessage());
					}
				} else {
					showErrorDialog(exc.getMessage());
				}

			}
		});
	}

	/**
	 * Overrides Component.getName so that any caller of getName on this frame gets the typed user
	 * name, not the component name.
	 */
	@Override
	public String getName() {
		return this.txtUser.getText();
	}

	/**
	 * Yes saves through exitAndSave and then ends the JVM with status 0; No leaves the login
	 * window open, since default closing is disabled.
	 */
	private void quitHandler() {

		int n = JOptionPane.showConfirmDialog(this, "Do you really want to quit?", "Quitting..",
				JOptionPane.YES_NO_OPTION);
		if (n == JOptionPane.YES_OPTION) {
			observer.exitAndSave();
			System.exit(0);
		}

	}

	public void showErrorDialog(final String msg) {
		JOptionPane.showMessageDialog(this, msg, ERROR_STR, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Replaces any earlier observer; the login and close handlers use it without a null check.
	 */
	public void attachObserver(IMainFrameObserver obv) {
		this.observer = obv;
	}

	/**
	 * Only checkUsr, exitAndSave and getCinema are called from this frame; the open methods
	 * receive one radio button and a user name and may throw LoginErrorException.
	 */
	public interface IMainFrameObserver {
		public void setView(MainFrame view);

		public void openOwnerView(JRadioButton radio, String user) throws LoginErrorException;

		public void openEmployeeView(JRadioButton radio, String user) throws LoginErrorException;

		public void checkUsr(IUser user, JRadioButton employeeRadio, JRadioButton ownerRadio)
				throws UserNotFoundException, LoginErrorException;

		public void exitAndSave();

		public void loadData();

		public ICinema getCinema();
	}
}
