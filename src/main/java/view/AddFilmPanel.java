/*
 * Shows a fixed-size Swing form for a film's title, director, description, duration, hour, year
 * and screen, and leaves all checking and saving to an attached observer. The Add button calls the
 * observer's backToListAndSave with the OwnerPanel given to the constructor, and any exception it
 * throws, including NumberFormatException, becomes an error dialog while the form stays open. The
 * observer reads the fields back through the getters, and it can prefill or lock the form through
 * the setters and disableText. attachObserver has to run before either button is pressed, since
 * both handlers call the observer field directly. Closing the window re-enables the owner panel
 * and disposes this frame.
 */
package view;

import exceptions.EmptyFieldException;
import exceptions.HourNotCorrectException;
import exceptions.MaxNumberOfShowsException;
import exceptions.ScreenNotPresentException;
import exceptions.TypeNotCorrectException;
import exceptions.YearNotCorrectException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpringLayout;
import javax.swing.WindowConstants;

public class AddFilmPanel extends JFrame {

	private static final long serialVersionUID = 1L;
	private static final String TITLE = "SAW - Sit And Watch: multiplex cinema management.";

	private final JLabel newLblTitle = new JLabel("Title");
	private final JTextField newTxtTitle = new JTextField(20);

	private final JLabel newLblDir = new JLabel("Director");
	private final JTextField newTxtDir = new JTextField(20);

	private final JLabel newLblDesc = new JLabel("Description");
	private final JTextArea newTxtDesc = new JTextArea(5, 20);

	/**
	 * Wraps the description area so its five visible rows can hold longer text without resizing
	 * the fixed frame; it is built in the constructor, after the field initializers have created
	 * newTxtDesc.
	 */
	private final JScrollPane scrollPane;

	private final JLabel newLblDur = new JLabel("Duration");
	private final JTextField newTxtDur = new JTextField(10);

	private final JLabel newLblHour = new JLabel("Hour");
	private final JTextField newTxtHour = new JTextField(5);

	private final JLabel newLblYear = new JLabel("Year");
	private final JTextField newTxtYear = new JTextField(5);

	private final JLabel newLblScreen = new JLabel("Screen");
	private final JTextField newTxtScreen = new JTextField(5);

	private final JButton bReturn = new JButton("Back to films");
	private final JButton bAdd = new JButton("Add");

	private static final String ERROR_STR = "ERROR";

	/**
	 * Holds one observer, set only by attachObserver; the button handlers use it without a null
	 * check, so it must be attached before the form is shown.
	 */
	private IAddFilmViewObserver observer;
	/**
	 * The window this form was opened from; it is passed to the observer by both buttons and
	 * re-enabled by quitHandler.
	 */
	private final OwnerPanel pnl;

	public AddFilmPanel(final OwnerPanel newPnl, final String ownerLogged) {

		this.pnl = newPnl;

		this.setTitle(TITLE);
		// setBounds keeps the 500x400 size set just before and only moves the frame to (300, 175).
		this.setSize(500, 400);
		this.setBounds(300, 175, this.getWidth(), this.getHeight());
		this.setResizable(false);
		// Default closing is disabled so the window listener below can run quitHandler, which
		// re-enables the owner panel before disposing.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

		scrollPane = new JScrollPane(newTxtDesc, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		// Every component is pinned to the content pane: labels at x=50, inputs at x=150, rows 30
		// px apart from y=30, except description, which takes 90 px so the next row starts at
		// y=180.
		SpringLayout layout = new SpringLayout();

		this.setLayout(layout);

		this.add(newLblTitle);
		layout.putConstraint(SpringLayout.NORTH, newLblTitle, 30, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, newLblTitle, 50, SpringLayout.WEST, this.getContentPane());

		this.add(newTxtTitle);
		layout.putConstraint(SpringLayout.NORTH, newTxtTitle, 30, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, newTxtTitle, 150, SpringLayout.WEST, this.getContentPane());

		this.add(newLblDir);
		layout.putConstraint(SpringLayout.NORTH, newLblDir, 60, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, newLblDir, 50, SpringLayout.WEST, this.getContentPane());

		this.add(newTxtDir);
		layout.putConstraint(SpringLayout.NORTH, newTxtDir, 60, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, newTxtDir, 150, SpringLayout.WEST, this.getContentPane());

		this.add(newLblDesc);
		layout.putConstraint(SpringLayout.NORTH, newLblDesc, 90, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, newLblDesc, 50, SpringLayout.WEST, this.getContentPane());
		this.add(scrollPane);
		layout.putConstraint(SpringLayout.NORTH, scrollPane, 90, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, scrollPane, 150, SpringLayout.WEST, this.getContentPane());

		this.add(newLblDur);
		layout.putConstraint(SpringLayout.NORTH, newLblDur, 180, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, newLblDur, 50, SpringLayout.WEST, this.getContentPane());

		this.add(newTxtDur);
		layout.putConstraint(SpringLayout.NORTH, newTxtDur, 180, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, newTxtDur, 150, SpringLayout.WEST, this.getContentPane());

		this.add(newLblHour);
		layout.putConstraint(SpringLayout.NORTH, newLblHour, 210, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, newLblHour, 50, SpringLayout.WEST, this.getContentPane());

		this.add(newTxtHour);
		layout.putConstraint(SpringLayout.NORTH, newTxtHour, 210, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, newTxtHour, 150, SpringLayout.WEST, this.getContentPane());

		this.add(newLblYear);
		layout.putConstraint(SpringLayout.NORTH, newLblYear, 240, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, newLblYear, 50, SpringLayout.WEST, this.getContentPane());

		this.add(newTxtYear);
		layout.putConstraint(SpringLayout.NORTH, newTxtYear, 240, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, newTxtYear, 150, SpringLayout.WEST, this.getContentPane());

		this.add(newLblScreen);
		layout.putConstraint(SpringLayout.NORTH, newLblScreen, 270, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, newLblScreen, 50, SpringLayout.WEST, this.getContentPane());

		this.add(newTxtScreen);
		layout.putConstraint(SpringLayout.NORTH, newTxtScreen, 270, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, newTxtScreen, 150, SpringLayout.WEST, this.getContentPane());

		this.add(bAdd);
		// The negative offsets place both buttons 40 px above the bottom edge; Add is 50 px from
		// the left and Back is 120 px in from the right.
		layout.putConstraint(SpringLayout.SOUTH, bAdd, -40, SpringLayout.SOUTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, bAdd, 50, SpringLayout.WEST, this.getContentPane());

		this.add(bReturn);
		layout.putConstraint(SpringLayout.SOUTH, bReturn, -40, SpringLayout.SOUTH, this.getContentPane());
		layout.putConstraint(SpringLayout.EAST, bReturn, -120, SpringLayout.EAST, this.getContentPane());

		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(final WindowEvent e) {
				quitHandler();
			}
		});

		bAdd.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {

				// NumberFormatException is unchecked but caught here too, so a numeric field that
				// fails to parse while saving, for instance getYear on "20x4", shows its message
				// in a dialog and does not escape to the event thread.
				try {
					observer.backToListAndSave(pnl);
				} catch (NumberFormatException | ScreenNotPresentException | HourNotCorrectException
						| MaxNumberOfShowsException | EmptyFieldException | YearNotCorrectException
						| TypeNotCorrectException e1) {
					showErrorDialog(e1.getMessage());
				}

			}
		});

		bReturn.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {

				// Back passes the owner panel to the observer without saving anything from the
				// fields.
				observer.backToList(pnl);

			}
		});

	}

	/**
	 * Makes every input read-only except the hour field, so the hour stays editable after a
	 * prefilled film is shown.
	 */
	public void disableText() {
		this.newTxtTitle.setEditable(false);
		this.newTxtDir.setEditable(false);
		this.newTxtDesc.setEditable(false);
		this.newTxtDur.setEditable(false);
		this.newTxtScreen.setEditable(false);
		this.newTxtYear.setEditable(false);
	}

	public void setTxtTitle(final String newtitle) {
		this.newTxtTitle.setText(newtitle);
	}

	public void setDirector(final String director) {
		this.newTxtDir.setText(director);
	}

	public void setDescription(final String description) {
		this.newTxtDesc.setText(description);
	}

	public void setDuration(final String duration) {
		this.newTxtDur.setText(duration);
	}

	/**
	 * The int is shown as its decimal text, e.g. 2015 becomes "2015"; setScreen does the same.
	 */
	public void setYear(final int year) {
		this.newTxtYear.setText(year + "");
	}

	public void setScreen(int screen) {
		newTxtScreen.setText(screen + "");
	}

	public String getTxtTitle() {
		return this.newTxtTitle.getText();
	}

	public String getDirector() {
		return this.newTxtDir.getText();
	}

	public String getDescription() {
		return this.newTxtDesc.getText();
	}

	public String getDuration() {
		return this.newTxtDur.getText();
	}

	/**
	 * Returns the raw text unchanged; turning it into a time and checking it is left to the
	 * caller.
	 */
	public String getHour() {
		return this.newTxtHour.getText();
	}

	/**
	 * Integer.parseInt throws NumberFormatException on empty text, on spaces such as " 2015", or
	 * on letters, so callers must expect it.
	 */
	public int getYear() {
		return Integer.parseInt(this.newTxtYear.getText());
	}

	public String getScreen() {
		return this.newTxtScreen.getText();
	}

	/*
	 * when the window is closing, reactivate the OwnerPanel's window
	 */

	public void quitHandler() {
		// The owner panel is re-enabled before this frame is disposed, so it can be used again
		// once this form is gone.
		pnl.setEnabled(true);

		this.dispose();
	}

	public void showErrorDialog(final String msg) {
		// Shows a modal dialog centred on this frame, titled ERROR, with the exception message as
		// its text.
		JOptionPane.showMessageDialog(this, msg, ERROR_STR, JOptionPane.ERROR_MESSAGE);
	}

	public void attachObserver(IAddFilmViewObserver obv) {
		// Replaces any earlier observer; only one is kept.
		this.observer = obv;
	}

	/**
	 * backToListAndSave may throw any of the listed checked exceptions, and their messages become
	 * the dialog text; backToList declares none and is used for leaving without saving.
	 */
	public interface IAddFilmViewObserver {
		public void setView(AddFilmPanel view);

		public void backToListAndSave(OwnerPanel pnl) throws ScreenNotPresentException, HourNotCorrectException,
				MaxNumberOfShowsException, EmptyFieldException, YearNotCorrectException, TypeNotCorrectException;

		public void backToList(OwnerPanel pnl);
	}

}
