/*
 * Main window for a logged-in employee: it shows the user name, a Logout button and six rows, each
 * a label with the first show title of one screen and a Proceed button. Row k, counted from 0 top
 * to bottom, is filled by setLabel from screen k of the cinema the observer exposes, and its
 * button calls openSelectedFilm with that same k and the user name. Logout calls the observer's
 * logOut, and closing the window asks for confirmation, saves through the observer and ends the
 * process. The observer must be attached before setLabel runs or any button is pressed, because
 * every path calls it directly.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SpringLayout;
import javax.swing.WindowConstants;

import model.ICinema;

public class EmployeePanel extends JFrame {

	private static final long serialVersionUID = 1L;
	private static final String TITLE = "SAW - Sit And Watch: multiplex cinema management.";
	/**
	 * Shown in place of a title when a screen has no shows; that row's button is disabled at the
	 * same time.
	 */
	private static final String DEFAULT_MESS = "No film screening yet.";

	private final JLabel lUser = new JLabel("User:");
	private final JLabel lName = new JLabel();
	private final JButton bLogout = new JButton("Logout");
	private final JLabel lInt = new JLabel("Select the film you want to buy tickets for: ");
	private final JLabel lFilmOne = new JLabel();
	private final JButton bFilmOne = new JButton("Proceed");
	private final JLabel lFilmTwo = new JLabel();
	private final JButton bFilmTwo = new JButton("Proceed");
	private final JLabel lFilmThree = new JLabel();
	private final JButton bFilmThree = new JButton("Proceed");
	private final JLabel lFilmFour = new JLabel();
	private final JButton bFilmFour = new JButton("Proceed");
	private final JLabel lFilmFive = new JLabel();
	private final JButton bFilmFive = new JButton("Proceed");
	private final JLabel lFilmSix = new JLabel();
	private final JButton bFilmSix = new JButton("Proceed");

	private static final String ERROR_STR = "ERROR";
	private IEmployeePanelViewObserver observer;
	/**
	 * Set once in the constructor and shown in lName; the button handlers pass the constructor
	 * parameter, which holds the same string.
	 */
	private final String userEmployee;

	public EmployeePanel(final String userEmployeeLog) {

		this.userEmployee = userEmployeeLog;

		this.setTitle(TITLE);
		this.setSize(500, 400);
		// setBounds keeps the size set just before and only moves the frame to (300, 175).
		this.setBounds(300, 175, this.getWidth(), this.getHeight());
		this.setResizable(false);
		// Default closing is disabled so the window listener can ask for confirmation first.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

		this.lName.setText(userEmployee);

		// The film rows sit 40 px apart from y=120 to y=320, with labels at x=70 and buttons 100
		// px in from the right edge.
		SpringLayout layout = new SpringLayout();
		this.setLayout(layout);

		this.add(lUser);
		layout.putConstraint(SpringLayout.NORTH, lUser, 15, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, lUser, 30, SpringLayout.WEST, this.getContentPane());

		this.add(lName);
		layout.putConstraint(SpringLayout.NORTH, lName, 15, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, lName, 80, SpringLayout.WEST, this.getContentPane());

		this.add(bLogout);
		layout.putConstraint(SpringLayout.NORTH, bLogout, 15, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.EAST, bLogout, -30, SpringLayout.EAST, this.getContentPane());

		this.add(lInt);
		layout.putConstraint(SpringLayout.NORTH, lInt, 80, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, lInt, 30, SpringLayout.WEST, this.getContentPane());

		this.add(lFilmOne);
		layout.putConstraint(SpringLayout.NORTH, lFilmOne, 120, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, lFilmOne, 70, SpringLayout.WEST, this.getContentPane());

		this.add(bFilmOne);
		layout.putConstraint(SpringLayout.NORTH, bFilmOne, 120, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.EAST, bFilmOne, -100, SpringLayout.EAST, this.getContentPane());

		this.add(lFilmTwo);
		layout.putConstraint(SpringLayout.NORTH, lFilmTwo, 160, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, lFilmTwo, 70, SpringLayout.WEST, this.getContentPane());

		this.add(bFilmTwo);
		layout.putConstraint(SpringLayout.NORTH, bFilmTwo, 160, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.EAST, bFilmTwo, -100, SpringLayout.EAST, this.getContentPane());

		this.add(lFilmThree);
		layout.putConstraint(SpringLayout.NORTH, lFilmThree, 200, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, lFilmThree, 70, SpringLayout.WEST, this.getContentPane());

		this.add(bFilmThree);
		layout.putConstraint(SpringLayout.NORTH, bFilmThree, 200, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.EAST, bFilmThree, -100, SpringLayout.EAST, this.getContentPane());

		this.add(lFilmFour);
		layout.putConstraint(SpringLayout.NORTH, lFilmFour, 240, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, lFilmFour, 70, SpringLayout.WEST, this.getContentPane());

		this.add(bFilmFour);
		layout.putConstraint(SpringLayout.NORTH, bFilmFour, 240, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.EAST, bFilmFour, -100, SpringLayout.EAST, this.getContentPane());

		this.add(lFilmFive);
		layout.putConstraint(SpringLayout.NORTH, lFilmFive, 280, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, lFilmFive, 70, SpringLayout.WEST, this.getContentPane());

		this.add(bFilmFive);
		layout.putConstraint(SpringLayout.NORTH, bFilmFive, 280, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.EAST, bFilmFive, -100, SpringLayout.EAST, this.getContentPane());

		this.add(lFilmSix);
		layout.putConstraint(SpringLayout.NORTH, lFilmSix, 320, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.WEST, lFilmSix, 70, SpringLayout.WEST, this.getContentPane());

		this.add(bFilmSix);
		layout.putConstraint(SpringLayout.NORTH, bFilmSix, 320, SpringLayout.NORTH, this.getContentPane());
		layout.putConstraint(SpringLayout.EAST, bFilmSix, -100, SpringLayout.EAST, this.getContentPane());

		this.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(final WindowEvent e) {
				quitHandler();

			}
		});

		bLogout.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {
				observer.logOut();

			}

		});

		bFilmOne.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {

				// Each button sends a fixed index from 0 to 5 that matches the screen index
				// setLabel used for its row.
				observer.openSelectedFilm(0, userEmployeeLog);

			}
		});

		bFilmTwo.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {

				observer.openSelectedFilm(1, userEmployeeLog);

			}
		});

		bFilmThree.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {

				observer.openSelectedFilm(2, userEmployeeLog);

			}
		});

		bFilmFour.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {

				observer.openSelectedFilm(3, userEmployeeLog);

			}
		});

		bFilmFive.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {

				observer.openSelectedFilm(4, userEmployeeLog);

			}
		});

		bFilmSix.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {

				observer.openSelectedFilm(5, userEmployeeLog);

			}
		});

	}

	public void showErrorDialog(String msg) {
		JOptionPane.showMessageDialog(this, msg, ERROR_STR, JOptionPane.ERROR_MESSAGE);
	}

	/*
	 * fills the labels from the given screen index onwards (cases fall through)
	 */
	public void setLabel(final int index) {

		// No case has a break, so setLabel(0) refreshes all six rows, setLabel(4) only the last
		// two, and an index outside 0..5 goes to default and changes nothing.
		switch (index) {
			case 0: {

				// Only the show at position 0 of each screen is displayed, however many shows the
				// screen holds.
				if (observer.getCinema().getScreensList().get(0).getShowList().isEmpty()) {
					bFilmOne.setEnabled(false);
					lFilmOne.setText(DEFAULT_MESS);
				} else {
					// This branch only sets the title and leaves the button's enabled state as it
					// was.
					lFilmOne.setText(observer.getCinema().getScreensList().get(0).getShowList().get(0).getTitle());
				}

			}

			case 1: {

				if (observer.getCinema().getScreensList().get(1).getShowList().isEmpty()) {
					bFilmTwo.setEnabled(false);
					lFilmTwo.setText(DEFAULT_MESS);
				} else {
					lFilmTwo.setText(observer.getCinema().getScreensList().get(1).getShowList().get(0).getTitle());
				}

			}

			case 2: {

				if (observer.getCinema().getScreensList().get(2).getShowList().isEmpty()) {
					bFilmThree.setEnabled(false);
					lFilmThree.setText(DEFAULT_MESS);
				} else {
					lFilmThree.setText(observer.getCinema().getScreensList().get(2).getShowList().get(0).getTitle());
				}

			}

			case 3: {
				if (observer.getCinema().getScreensList().get(3).getShowList().isEmpty()) {
					bFilmFour.setEnabled(false);
					lFilmFour.setText(DEFAULT_MESS);
				} else {
					lFilmFour.setText(observer.getCinema().getScreensList().get(3).getShowList().get(0).getTitle());
				}
			}

			case 4: {
				if (observer.getCinema().getScreensList().get(4).getShowList().isEmpty()) {
					bFilmFive.setEnabled(false);
					lFilmFive.setText(DEFAULT_MESS);
				} else {
					lFilmFive.setText(observer.getCinema().getScreensList().get(4).getShowList().get(0).getTitle());
				}
			}

			// Index 5 updates only the sixth row and then falls into the empty default.
			case 5: {
				if (observer.getCinema().getScreensList().get(5).getShowList().isEmpty()) {
					bFilmSix.setEnabled(false);
					lFilmSix.setText(DEFAULT_MESS);
				} else {
					lFilmSix.setText(observer.getCinema().getScreensList().get(5).getShowList().get(0).getTitle());
				}
			}

			default: {
			}

		}
	}

	/**
	 * Yes saves through exitAndSave and then ends the JVM with status 0; exitAndSave runs first so
	 * saving completes before exit, and No or closing the dialog leaves the window open.
	 */
	private void quitHandler() {

		int n = JOptionPane.showConfirmDialog(this, "Do you really want to quit?", "Quitting..",
				JOptionPane.YES_NO_OPTION);
		if (n == JOptionPane.YES_OPTION) {
			observer.exitAndSave();
			System.exit(0);
		}

	}

	/**
	 * Replaces any earlier observer; only one is kept.
	 */
	public void attachObserver(IEmployeePanelViewObserver empO) {
		this.observer = empO;
	}

	/**
	 * getCinema is called again for each row in setLabel, so it has to return the current model,
	 * with at least as many screens as the rows being filled.
	 */
	public interface IEmployeePanelViewObserver {
		public void setView(EmployeePanel view);

		/*
		 * open a specific film, based on the index
		 */
		public void openSelectedFilm(int index, String user);

		/*
		 * quitting confirmed, save before exit
		 */
		public void exitAndSave();

		/*
		 * button Logout clicked
		 */
		public void logOut();

		public ICinema getCinema();
	}

}
