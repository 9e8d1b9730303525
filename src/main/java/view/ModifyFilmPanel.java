package view;

import exceptions.HourNotCorrectException;
import exceptions.ScreenNotPresentException;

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
import javax.swing.SpringLayout;
import javax.swing.WindowConstants;

import model.ICinema;
import model.IShow;

/**
 * Window that shows one film of one screen for editing. Its fields stay empty until buildLabel
 * runs, and after that only the hour field can be edited.
 */
public class ModifyFilmPanel extends JFrame{
    private static final long serialVersionUID = 1L;
    /**
     * This text is only passed to setTitle. Calls to getTitle() on this frame return the film
     * title field instead, because getTitle is overridden below.
     */
    private static final String TITLE = "SAW - Sit And Watch: multiplex cinema management.";

    private final JLabel lblTitle = new JLabel("Title");
    private final JTextField txtTitle = new JTextField(20);
    private final JLabel lblDir = new JLabel("Director");
    private final JTextField txtDir = new JTextField(20);
    private final JLabel lblDesc = new JLabel("Description");
    private final JTextArea txtDesc = new JTextArea(5, 20);
    private final JScrollPane scrollPane;
    private final JLabel lblDur = new JLabel("Duration");
    private final JTextField txtDur = new JTextField(10);
    private final JLabel lblHour = new JLabel("Hour");
    private final JTextField txtHour = new JTextField(5);
    private final JLabel lblYear = new JLabel("Year");
    private final JTextField txtYear = new JTextField(10);
    private final JButton bReturn = new JButton("Back to films");
    private final JButton bModify = new JButton("Modify");

    private static final String ERROR_STR = "ERROR";

    /**
     * This stays null until attachObserver is called. Both buttons and buildLabel dereference it,
     * so the observer has to be attached before buildLabel or any click.
     */
    private IModifyFilmObserver observer;
    //reference to the pnl of the owner area
    private final OwnerPanel pnl;
    //index of the screen and index of the film in the screen's show list
    private final int comboIndex;
    /**
     * comboIndex is the 1-based screen number from the owner's combo box, so buildLabel subtracts
     * 1. index is the 0-based position in that screen's show list, and it must be a valid position
     * there.
     */
    private final int index;
    /**
	 * @param newPnl to manage the referencing when opens a new panel
     * @param newIndex number of the ArrayList index of the film
     * @param newComboIndex number of the screen index of the film
	 * @throws ScreenNotPresentException the screen is not present
 	 */
    public ModifyFilmPanel(final OwnerPanel newPnl, final int newIndex, final int newComboIndex) throws ScreenNotPresentException{
        // The constructor only lays out the window and fills nothing. The fields get data only
        // when buildLabel is called after an observer is attached.
        this.comboIndex = newComboIndex;
        this.index = newIndex;
        this.pnl = newPnl;

        setTitle(TITLE);
        this.setSize(500, 400);
        // The width and height set just above are reused here, so only the position changes (300,
        // 175).
        this.setBounds(300, 175, this.getWidth(), this.getHeight());
        this.setResizable(false);
        // The close button does nothing by itself. Closing goes through windowClosing and
        // quitHandler, so the owner frame is re-enabled before this window is disposed.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        scrollPane = new JScrollPane(this.txtDesc, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        final SpringLayout layout = new SpringLayout();
        this.setLayout(layout);
        this.add(this.lblTitle);
        layout.putConstraint(SpringLayout.NORTH, this.lblTitle, 30, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.lblTitle, 50, SpringLayout.WEST, this.getContentPane());

        this.add(this.txtTitle);
        layout.putConstraint(SpringLayout.NORTH, this.txtTitle, 30, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.txtTitle, 150, SpringLayout.WEST, this.getContentPane());

        this.add(this.lblDir);
        layout.putConstraint(SpringLayout.NORTH, this.lblDir, 60, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.lblDir, 50, SpringLayout.WEST, this.getContentPane());

        this.add(this.txtDir);
        layout.putConstraint(SpringLayout.NORTH, this.txtDir, 60, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.txtDir, 150, SpringLayout.WEST, this.getContentPane());

        this.add(this.lblDesc);
        layout.putConstraint(SpringLayout.NORTH, this.lblDesc, 90, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.lblDesc, 50, SpringLayout.WEST, this.getContentPane());

        this.add(this.scrollPane);
        layout.putConstraint(SpringLayout.NORTH, this.scrollPane, 90, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.scrollPane, 150, SpringLayout.WEST, this.getContentPane());

        this.add(this.lblDur);
        layout.putConstraint(SpringLayout.NORTH, this.lblDur, 180, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.lblDur, 50, SpringLayout.WEST, this.getContentPane());

        this.add(this.txtDur);
        layout.putConstraint(SpringLayout.NORTH, this.txtDur, 180, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.txtDur, 150, SpringLayout.WEST, this.getContentPane());

        this.add(this.lblHour);
        layout.putConstraint(SpringLayout.NORTH, this.lblHour, 210, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.lblHour, 50, SpringLayout.WEST, this.getContentPane());

        this.add(this.txtHour);
        layout.putConstraint(SpringLayout.NORTH, this.txtHour, 210, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.txtHour, 150, SpringLayout.WEST, this.getContentPane());

        this.add(this.lblYear);
        layout.putConstraint(SpringLayout.NORTH, this.lblYear, 240, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.lblYear, 50, SpringLayout.WEST, this.getContentPane());

        this.add(this.txtYear);
        layout.putConstraint(SpringLayout.NORTH, this.txtYear, 240, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.txtYear, 150, SpringLayout.WEST, this.getContentPane());

        this.add(this.bModify);
        // A negative offset from the content pane's SOUTH edge puts the button 40 px above the
        // bottom. bReturn does the same from the EAST edge.
        layout.putConstraint(SpringLayout.SOUTH, this.bModify, -40, SpringLayout.SOUTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.bModify, 50, SpringLayout.WEST, this.getContentPane());

        this.add(this.bReturn);
        layout.putConstraint(SpringLayout.SOUTH, this.bReturn, -40, SpringLayout.SOUTH, this.getContentPane());
        layout.putConstraint(SpringLayout.EAST, this.bReturn, -120, SpringLayout.EAST, this.getContentPane());

        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(final WindowEvent e) {
                ModifyFilmPanel.this.quitHandler();
            }
        });

        //start to attach all the listeners to the button
		this.bModify.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                try{
                    // On HourNotCorrectException the window stays open with an error dialog, so
                    // the user can correct the hour and try again.
                    ModifyFilmPanel.this.observer.modifyAndBack(ModifyFilmPanel.this.pnl);
                }
                catch(HourNotCorrectException e3){
                    ModifyFilmPanel.this.showErrorDialog(e3.getMessage());
                }
			}
        });

        this.bReturn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                ModifyFilmPanel.this.observer.backToList(ModifyFilmPanel.this.pnl);
            }
        });
    }
    
    /**
	 * method that overrides the getTitle() of JFrame with a new one that returns the writed film's title
	 * 
	 * @return 	the title string
	 */
    @Override
    public String getTitle() {
        // This returns the film title text typed in the field, not the window title set in the
        // constructor.
        return this.txtTitle.getText();
    }

    /**
	 * method that returns the writed director's name
	 * 
	 * @return 	the director's name string
	 */
    public String getDirector() {
        return this.txtDir.getText();
    }

    /**
	 * method that returns the writed description
	 * 
	 * @return 	the description string
	 */
    public String getDescription() {
        return this.txtDesc.getText();
    }

    /**
	 * method that returns the writed duration
	 * 
	 * @return 	the duration string
	 */
    public String getDuration() {
        return this.txtDur.getText();
    }

    /**
	 * method that returns the writed hour
	 * 
	 * @return 	the hour string
	 */
    public String getHour() {
        return this.txtHour.getText();
    }

    /**
	 * method that fills the fields with the data of the selected film
	 * 
	 * @throws ScreenNotPresentException the screen is not present
	 */
    public void buildLabel() throws ScreenNotPresentException{
        //attach all film's content to the JTextField or JTextArea and disable possible modify of them
        this.txtTitle.setText(this.observer.getCinema().getScreenByIndex(this.comboIndex - 1).getShowList().get(this.index).getTitle());
        // Each line looks up the screen and show again. A ScreenNotPresentException from any
        // lookup leaves the fields set so far and propagates to the caller.
        this.txtDir.setText(this.observer.getCinema().getScreenByIndex(this.comboIndex - 1).getShowList().get(this.index).getDirector());
        this.txtDesc.setText(this.observer.getCinema().getScreenByIndex(this.comboIndex - 1).getShowList().get(this.index).getDescription());
        this.txtDur.setText(this.observer.getCinema().getScreenByIndex(this.comboIndex - 1).getShowList().get(this.index).getDuration());
        this.txtHour.setText(this.observer.getCinema().getScreenByIndex(this.comboIndex - 1).getShowList().get(this.index).getHour());
        // Concatenating with "" turns the year value into text for the field.
        this.txtYear.setText(""+this.observer.getCinema().getScreenByIndex(this.comboIndex - 1).getShowList().get(this.index).getYear());
        
        // txtHour is left out on purpose: it stays editable and is the only value the user can
        // change here.
        this.txtTitle.setEditable(false);
        this.txtDir.setEditable(false);
        this.txtDesc.setEditable(false);
        this.txtDur.setEditable(false);
        this.txtYear.setEditable(false); 
    }

    /**
	 * method that shows a popup with the text
	 * 
	 * @param msg 	the text to write in the body of popup
	 */
    public void showErrorDialog(final String msg) {
        // The dialog is centered on and owned by this frame.
        JOptionPane.showMessageDialog(this, msg, ERROR_STR, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * method that have to called when the user want to exit and back to modal panel: enable the main panel, dispose the current
	 */ 
    public void quitHandler() {
        // Re-enabling pnl hands control back to the owner frame. If that frame was disabled when
        // this window opened, disposing without this line would leave it disabled.
        this.pnl.setEnabled(true);
        this.dispose();
    }

    /**
	 * method that assigns the point of the observer that implements the interface IModifyFilmObserver 
	 * 
	 * @param obv 	object that implements the IModifyFilmObserver interface
	 */
    public void attachObserver(final IModifyFilmObserver obv) {
        this.observer = obv;
    }

    /**
     * Callbacks this window relies on. The implementer reads the field values through the getters
     * and decides when the window closes.
     */
    public interface IModifyFilmObserver{

        /**
         * method to set the reference of the main panel
         * @param app
         */
        void setView(ModifyFilmPanel app) throws ScreenNotPresentException;

        /**
         * method to go back to the list with the films
         * @param pnl
         */
        void backToList(OwnerPanel pnl);

        /**
         * method to modify a film and then back to the list menu
         * @param pnl
         */
        void modifyAndBack(OwnerPanel pnl) throws HourNotCorrectException;

        /**
         * method to have the reference of the current cinema
         * @return ICinema interface
         */
        ICinema getCinema();

    }
}
