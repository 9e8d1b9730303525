/*
 * A Swing frame shows up to three showings of the film on one screen, each with its hour,
 * remaining seats and screen number, and offers a button per showing, a button to go back to films
 * and one to log out. The constructor only builds the fixed layout and wires the buttons to the
 * observer, so attachObserver must be called before buildLabel or any button press, because both
 * read the cinema or navigate through that observer. buildLabel then fills the film title from the
 * first show and each row through setLabels. Outside code can refresh one seat count by pairing
 * getCorrespondingLabel with changeSeatsLbl. Closing the window hands control back to the employee
 * panel instead of exiting.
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

/**
 * Choose film view.
 */
public class VisionFilm extends JFrame {

    /**
     * Default serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Application title.
     */
    private static final String TITLE = "SAW - Sit And Watch: multiplex cinema management.";

    /**
     * Max sits number for any screen.
     */
    static final int MAXSITS = 100;
    
    /**
     * User label.
     */
    private final JLabel lUser = new JLabel("User:");
    /**
     * User name.
     */
    private final JLabel lName = new JLabel();
    /**
     * Logout button.
     */
    private final JButton bLogout = new JButton("Logout");
    /**
     * Selected film label.
     */
    private final JLabel lFilm = new JLabel("Selected film:");
    /**
     * Selected film label.
     */
    private final JLabel lFilmChoose;
    /**
     * Select vision label.
     */
    private final JLabel lSelect = new JLabel("Select the vision.");
    /**
     * JLabel with vision description.
     */
    private final JLabel lDescOne = new JLabel("Hour                             seats                         screen");
    /**
     * Hour of first vision.
     */
    private final JLabel lHourOne = new JLabel(" -- ");
    /**
     * Seats of first vision.
     */
    private final JLabel lSeatsOne = new JLabel(" -- ");
    /**
     * Screen of first vision.
     */
    private final JLabel lScreenOne = new JLabel(" -- ");
    /**
     * Choose first vision button.
     */
    private final JButton bVisionOne = new JButton("Proceed");
    /**
     * JLabel with vision description.
     */
    private final JLabel lDescTwo = new JLabel("Hour                             seats                      screen");
    /**
     * Hour of second vision.
     */
    private final JLabel lHourTwo = new JLabel(" -- ");
    /**
     * Seats of second vision.
     */
    private final JLabel lSeatsTwo = new JLabel(" -- ");
    /**
     * Screen of second vision.
     */
    private final JLabel lScreenTwo = new JLabel(" -- ");
    /**
     * Choose second vision button.
     */
    private final JButton bVisionTwo = new JButton("Proceed");
    /**
     * JLabel with vision description.
     */
    private final JLabel lDescThree = new JLabel("Hour                             seats                      screen");
    /**
     * Hour of third vision.
     */
    private final JLabel lHourThree = new JLabel(" -- ");
    /**
     * Seats of third vision.
     */
    private final JLabel lSeatsThree = new JLabel(" -- ");
    /**
     * Screen of third vision.
     */
    private final JLabel lScreenThree = new JLabel(" -- ");
    /**
     * Choose third vision button.
     */
    private final JButton bVisionThree = new JButton("Proceed");
    /**
     * Return to films panel.
     */
    private final JButton bReturn = new JButton("Back to films");

    /**
     * Error dialog title.
     */
    private static final String ERROR_STR = "ERROR";

    /**
     * Reference to employee panel.
     */
    private final EmployeePanel pnl;
    /**
     * Reference to index of the screen.
     */
    private final int screenIndex;
    /**
     * Reference to name of employee.
     */
    private final String userEmployee;

    /**
     * Object in charge of performing changes to view.
     */
    private IVisionFilmViewObserver observer;

    /**
     * Construct the frame.
     * @param employeePnl employee panel
     * @param screenIndexSel index of selected screen
     * @param newUserEmployee user name
     */
    public VisionFilm(final EmployeePanel employeePnl, final int screenIndexSel, final String newUserEmployee) {
        super();
        this.userEmployee = newUserEmployee;
        this.pnl = employeePnl;
        this.screenIndex = screenIndexSel;
        // The user name label is filled here, but the film title stays empty until buildLabel
        // runs, because the title comes from the cinema, which is reached only through the
        // observer.
        lName.setText(userEmployee);
        this.setTitle(VisionFilm.TITLE);
        this.setSize(500, 400);
        lFilmChoose = new JLabel();
        // setBounds reuses the width and height just set, so the frame opens at x 300, y 175 and
        // stays 500 by 400 pixels.
        this.setBounds(300, 175, this.getWidth(), this.getHeight());
        this.setResizable(false);
        // The default close is disabled so that the window listener below decides what closing
        // does, through quitHandler.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        /*Layout layout */
        final SpringLayout layout = new SpringLayout();
        // JFrame forwards setLayout to its content pane, which is why every constraint below is
        // measured against getContentPane().
        this.setLayout(layout);
        /*Add elements*/
        this.add(lUser);
        // The header row sits 15 pixels from the top, with the label at x 30 and the user name at
        // x 80.
        layout.putConstraint(SpringLayout.NORTH, lUser, 15, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, lUser, 30, SpringLayout.WEST, this.getContentPane());
        this.add(lName);
        layout.putConstraint(SpringLayout.NORTH, lName, 15, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, lName, 80, SpringLayout.WEST, this.getContentPane());
        this.add(bLogout);
        layout.putConstraint(SpringLayout.NORTH, bLogout, 15, SpringLayout.NORTH, this.getContentPane());
        // A negative offset on an EAST edge pulls the button inside the right edge, here 30 pixels
        // in.
        layout.putConstraint(SpringLayout.EAST, bLogout, -30, SpringLayout.EAST, this.getContentPane());
        this.add(lFilm);
        // The film row sits at 80 pixels, with the title value at x 150 so it clears the "Selected
        // film:" text.
        layout.putConstraint(SpringLayout.NORTH, lFilm, 80, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, lFilm, 30, SpringLayout.WEST, this.getContentPane());
        this.add(lFilmChoose);
        layout.putConstraint(SpringLayout.NORTH, lFilmChoose, 80, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, lFilmChoose, 150, SpringLayout.WEST, this.getContentPane());
        this.add(lSelect);
        layout.putConstraint(SpringLayout.NORTH, lSelect, 130, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, lSelect, 100, SpringLayout.WEST, this.getContentPane());
        // Each showing row sets the description at x 30, the hour at x 60, the seats at x 210, the
        // screen at x 310 and its button 40 pixels from the right, all on one line. The spaces in
        // the description text leave gaps for those value labels, so moving either means adjusting
        // the other. This first row is at 180 pixels from the top.
        this.add(lDescOne);
        layout.putConstraint(SpringLayout.NORTH, lDescOne, 180, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, lDescOne, 30, SpringLayout.WEST, this.getContentPane());
        this.add(lHourOne);
        layout.putConstraint(SpringLayout.NORTH, lHourOne, 180, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, lHourOne, 60, SpringLayout.WEST, this.getContentPane());
        this.add(lSeatsOne);
        layout.putConstraint(SpringLayout.NORTH, lSeatsOne, 180, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, lSeatsOne, 210, SpringLayout.WEST, this.getContentPane());
        this.add(lScreenOne);
        layout.putConstraint(SpringLayout.NORTH, lScreenOne, 180, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, lScreenOne, 310, SpringLayout.WEST, this.getContentPane());
        this.add(bVisionOne);
        layout.putConstraint(SpringLayout.NORTH, bVisionOne, 180, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.EAST, bVisionOne, -40, SpringLayout.EAST, this.getContentPane());
        // The second row repeats the first row's horizontal positions, 40 pixels lower at 220.
        this.add(lDescTwo);
        layout.putConstraint(SpringLayout.NORTH, lDescTwo, 220, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, lDescTwo, 30, SpringLayout.WEST, this.getContentPane());
        this.add(lHourTwo);
        layout.putConstraint(SpringLayout.NORTH, lHourTwo, 220, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, lHourTwo, 60, SpringLayout.WEST, this.getContentPane());
        this.add(lSeatsTwo);
        layout.putConstraint(SpringLayout.NORTH, lSeatsTwo, 220, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, lSeatsTwo, 210, SpringLayout.WEST, this.getContentPane());
        this.add(lScreenTwo);
        layout.putConstraint(SpringLayout.NORTH, lScreenTwo, 220, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, lScreenTwo, 310, SpringLayout.WEST, this.getContentPane());
        this.add(bVisionTwo);
        layout.putConstraint(SpringLayout.NORTH, bVisionTwo, 220, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.EAST, bVisionTwo, -40, SpringLayout.EAST, this.getContentPane());
        // The third row repeats the same positions at 260, again 40 pixels below the previous row.
        this.add(lDescThree);
        layout.putConstraint(SpringLayout.NORTH, lDescThree, 260, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, lDescThree, 30, SpringLayout.WEST, this.getContentPane());
        this.add(lHourThree);
        layout.putConstraint(SpringLayout.NORTH, lHourThree, 260, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, lHourThree, 60, SpringLayout.WEST, this.getContentPane());
        this.add(lSeatsThree);
        layout.putConstraint(SpringLayout.NORTH, lSeatsThree, 260, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, lSeatsThree, 210, SpringLayout.WEST, this.getContentPane());
        this.add(lScreenThree);
        layout.putConstraint(SpringLayout.NORTH, lScreenThree, 260, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, lScreenThree, 310, SpringLayout.WEST, this.getContentPane());
        this.add(bVisionThree);
        layout.putConstraint(SpringLayout.NORTH, bVisionThree, 260, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.EAST, bVisionThree, -40, SpringLayout.EAST, this.getContentPane());
        this.add(bReturn);
        // The return button is anchored to the bottom edge rather than the top, 30 pixels above
        // it, so it keeps that spacing whatever the rows above do.
        layout.putConstraint(SpringLayout.SOUTH, bReturn, -30, SpringLayout.SOUTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, bReturn, 30, SpringLayout.WEST, this.getContentPane());

        /*Events*/
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(final WindowEvent e) {
                // Routing the close through quitHandler gives the window button the same effect as
                // calling quitHandler directly.
                quitHandler();
            }
        });
        bVisionOne.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                // Each showing button passes its row position as the show index (0, 1 or 2 for the
                // first, second and third rows), together with the screen index and user name
                // given to the constructor.
                observer.openTakeSeats(0, screenIndex, userEmployee);
            }
        });
        bVisionTwo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                observer.openTakeSeats(1, screenIndex, userEmployee);
            }
        });
        bVisionThree.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                observer.openTakeSeats(2, screenIndex, userEmployee);
            }
        });
        bReturn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                // The panel passed here is the constructor argument, the same object stored in
                // pnl.
                observer.backToFilms(employeePnl);
            }
        });
        bLogout.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                // The observer is told about the logout first, and only then is the employee panel
                // that opened this frame disposed.
                observer.logOut();
                pnl.dispose();
            }
        });
    }
    /**
     * Set the initial values of the labels.
     */
    public void buildLabel() {
        // The title is read from the first show of the selected screen, so the screen's show list
        // must not be empty, or get(0) throws IndexOutOfBoundsException.
        lFilmChoose.setText(this.observer.getCinema().getScreensList().get(screenIndex).getShowList().get(0).getTitle()); 
        // Every show index is passed to setLabels, but it fills only indices 0 to 2. With more
        // shows, the extra ones are not displayed. With fewer, the unused rows keep their " -- "
        // placeholders.
        final int length =  observer.getCinema().getScreensList().get(screenIndex).getShowList().size();
        for (int i = 0; i < length; i++) {
            setLabels(i);
        }
    }
    /**
     * Return the corresponding label of a selected show.
     * @param index of selected show
     * @return JLabel
     */
    public JLabel getCorrespondingLabel(final int index) {
        // The mapping is 1 to the first row's seats, 2 to the second, and every other value,
        // including 0 and 3, to the third. For example, index 0 returns lSeatsThree.
        if (index == 1) {
            return lSeatsOne;
        } else if (index == 2) {
            return lSeatsTwo;
        } else {
            return lSeatsThree;
        }
    }
    /**
     * Change the correct lSeats.
     * @param rem the model's seats remaining
     * @param lSeats the JLabel num of remaining seats 
     */
    public void changeSeatsLbl(final int rem, final JLabel lSeats) {
        // Concatenating with an empty string turns the count into text, so 42 remaining seats
        // shows as "42". Any label can be passed, typically one from getCorrespondingLabel.
        lSeats.setText("" + rem);
    }
    /**
     * Handler for when the close operation is invoked on close.
     */
    public void quitHandler() {
        // Only this frame is disposed, so the application keeps running with the employee panel
        // usable again.
        pnl.setEnabled(true);
        dispose();
    }

    /**
     * Set the labels. 
     * @param index index of the show
     */
    public final void setLabels(final int index) {
        // Each case reads the show at this index in the selected screen's list and copies its hour
        // and remaining seats into that row. The screen number is shown one-based, so screenIndex
        // 0 displays "1".
        switch(index) {
            case 0: 
                lHourOne.setText(observer.getCinema().getScreensList().get(screenIndex).getShowList().get(index).getHour());
                lSeatsOne.setText("" + observer.getCinema().getScreensList().get(screenIndex).getShowList().get(index).getRemainingSeats());
                lScreenOne.setText("" + (screenIndex + 1));
                break;
            case 1:
                lHourTwo.setText(observer.getCinema().getScreensList().get(screenIndex).getShowList().get(index).getHour());
                lSeatsTwo.setText("" + observer.getCinema().getScreensList().get(screenIndex).getShowList().get(index).getRemainingSeats());
                lScreenTwo.setText("" + (screenIndex + 1));
                break;
            case 2:
                lHourThree.setText(observer.getCinema().getScreensList().get(screenIndex).getShowList().get(index).getHour());
                lSeatsThree.setText("" + observer.getCinema().getScreensList().get(screenIndex).getShowList().get(index).getRemainingSeats());
                lScreenThree.setText("" + (screenIndex + 1));
                break;
            // Indices outside 0 to 2, negative ones included, change nothing, which is what keeps
            // buildLabel from failing when a screen has more than three shows.
            default: 
                break;
        }
    }
    /**
     * Shows an error dialog box for actions failures.
     * 
     * @param msg
     *            the message to be reported.
     */
    public void showErroDialog(final String msg) {
        // The dialog is modal and centred on this frame, with the message as body and the fixed
        // "ERROR" title.
        JOptionPane.showMessageDialog(this, msg, ERROR_STR, JOptionPane.ERROR_MESSAGE);
    }
    /**
     * Attaches an observer to notify events on view controls.
     * 
     * @param obv the observer to attach.
     */
    public void attachObserver(final IVisionFilmViewObserver obv) {
        // Only one observer is held, and a later call replaces the previous one. All button
        // handlers and label builders read this field.
        this.observer = obv;
    }
    /**
     * Interface for method linking with business logic object.
     */
    public interface IVisionFilmViewObserver {
        /**
         * Set the view.
         * @param view
         */
        void setView(VisionFilm view);
        /**
         * Navigate back to film view.
         * @param employeePnl 
         */
        void backToFilms(EmployeePanel employeePnl);
        /**
         * Navigate to open ticket view.
         * @param indexselectedSeats
         * @param screenIndex
         * @param userName
         */
        void openTakeSeats(int indexselectedSeats, int screenIndex, String userName);
        /**
         * Navigate to first page of application.
         */
        void logOut();
        /**
         * Get cinema object. 
         * @return cinema
         */
        ICinema getCinema();
    }
}
