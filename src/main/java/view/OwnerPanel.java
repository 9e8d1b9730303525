package view;

import exceptions.ScreenNotPresentException;
import exceptions.ShowNotPresentException;
import exceptions.ShowNotSelectedException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SpringLayout;
import javax.swing.WindowConstants;

import model.ICinema;
import model.IScreen;
import model.IShow;

/**
 * Main owner window. It lists the films of the screen picked in the combo box and opens the add,
 * modify and delete actions through the observer.
 */
public class OwnerPanel extends JFrame{
    private static final long serialVersionUID = 1L;
    private static final String TITLE = "SAW - Sit And Watch: multiplex cinema management.";

    private final JLabel lUser = new JLabel("User:");
    private final JLabel lName = new JLabel();
    private final JButton bLogout = new JButton("Logout");
    private final JLabel lInt = new JLabel("Film screening: ");
    //add label to know which screen select
    private final JLabel lSelectedScreen = new JLabel("Select the screen:");
    /**
     * The element type is Object because setListData receives the Object[] from
     * DefaultListModel.toArray.
     */
    private final JList<Object> filmsList;
    //add combox to choose the screen
    private final JComboBox<Integer> comboScreensList;
    private final JScrollPane scrollPane;
    private final JButton bAdd = new JButton("Add");
    private final JButton bModify = new JButton("Modify");
    private final JButton bDelete = new JButton("Delete");

    private static final String ERROR_STR = "ERROR";

    private IOwnerPanelViewObserver observer;
    private final String userOwner;

    /**
     * The film list starts empty: adding the first item below selects it before the listener
     * exists, so no reload happens at construction. The observer's setView fills it for the
     * selected screen, and each combo box action reloads it.
     */
    public OwnerPanel(String userOwnerLog){
        this.userOwner = userOwnerLog;

        this.setTitle(TITLE);
        this.setSize(500, 400);

        this.comboScreensList = new JComboBox<>();
        this.comboScreensList.setEditable(false);

        // Screens are fixed at 1 to 6. createJList indexes getScreensList() with number - 1, so
        // the cinema must hold at least six screens for every choice to resolve.
        this.comboScreensList.addItem(1);
        this.comboScreensList.addItem(2);
        this.comboScreensList.addItem(3);
        this.comboScreensList.addItem(4);
        this.comboScreensList.addItem(5);
        this.comboScreensList.addItem(6);

        this.setBounds(300, 175, this.getWidth(), this.getHeight());
        this.setResizable(false);
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        this.lName.setText(this.userOwner);
        this.filmsList = new JList<>();

        this.scrollPane = new JScrollPane(this.filmsList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        final SpringLayout layout = new SpringLayout();
        this.setLayout(layout);

        this.add(this.lUser);
        layout.putConstraint(SpringLayout.NORTH, this.lUser, 15, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.lUser, 30, SpringLayout.WEST, this.getContentPane());

        this.add(this.lName);
        layout.putConstraint(SpringLayout.NORTH, this.lName, 15, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.lName, 80, SpringLayout.WEST, this.getContentPane());

        this.add(this.bLogout);
        layout.putConstraint(SpringLayout.NORTH, this.bLogout, 15, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.EAST, this.bLogout, -30, SpringLayout.EAST, this.getContentPane());

        this.add(this.lInt);
        layout.putConstraint(SpringLayout.NORTH, this.lInt, 60, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.lInt, 150, SpringLayout.WEST, this.getContentPane());

        this.add(this.lSelectedScreen);
        layout.putConstraint(SpringLayout.NORTH, this.lSelectedScreen, 90, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.lSelectedScreen, 50, SpringLayout.WEST, this.getContentPane());

        this.add(this.comboScreensList);
        layout.putConstraint(SpringLayout.NORTH, this.comboScreensList, 90, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.comboScreensList, 170, SpringLayout.WEST, this.getContentPane());


        this.add(this.scrollPane);
        layout.putConstraint(SpringLayout.NORTH, this.scrollPane, 120, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.scrollPane, 50, SpringLayout.WEST, this.getContentPane());
        // EAST and SOUTH are tied to the scroll pane's own WEST and NORTH, which fixes its size at
        // 390 x 150 whatever the list holds.
        layout.putConstraint(SpringLayout.EAST, this.scrollPane, 390, SpringLayout.WEST, this.scrollPane);
        layout.putConstraint(SpringLayout.SOUTH, this.scrollPane, 150, SpringLayout.NORTH, this.scrollPane);

        this.add(this.bAdd);
        layout.putConstraint(SpringLayout.SOUTH, this.bAdd, -30, SpringLayout.SOUTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.bAdd, 30, SpringLayout.WEST, this.getContentPane());

        this.add(this.bModify);
        layout.putConstraint(SpringLayout.SOUTH, this.bModify, -30, SpringLayout.SOUTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.bModify, 210, SpringLayout.WEST, this.getContentPane());

        this.add(this.bDelete);
        layout.putConstraint(SpringLayout.SOUTH, this.bDelete, -30, SpringLayout.SOUTH, this.getContentPane());
        layout.putConstraint(SpringLayout.EAST, this.bDelete, -30, SpringLayout.EAST, this.getContentPane());

        this.addWindowListener(new WindowAdapter() {

            @Override
			public void windowClosing(WindowEvent e){
				OwnerPanel.this.quitHandler();
			}

		});


        //each selection of the combobox reloads the list with the films of that screen

        this.comboScreensList.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The item is never null because the combo box is not editable and always holds
                // items. The cast unboxes the Integer screen number.
                OwnerPanel.this.createJList((int)OwnerPanel.this.comboScreensList.getSelectedItem());
            }
            
        });

        //start to attach all the listeners to the button
		this.bLogout.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                OwnerPanel.this.observer.logOut();
            }
		});
		this.bAdd.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                try{
                    // The owner name captured from the constructor argument is passed on, not the
                    // value read back through getOwnerLog.
                    OwnerPanel.this.observer.openAddFilm(userOwnerLog);
                }
                catch(ScreenNotPresentException e1){
                    OwnerPanel.this.showErrorDialog(e1.getMessage());
                }
			}
		});

        this.bModify.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                //analyze the index of element to modify
                int index = OwnerPanel.this.filmsList.getSelectedIndex();
                // getSelectedIndex gives -1 when no film is selected, and that value is passed on
                // unchanged along with the 1-based screen number.
                try{
                    OwnerPanel.this.observer.openModifyFilm(index, (int)OwnerPanel.this.comboScreensList.getSelectedItem());
                }
                catch(ScreenNotPresentException e2){
                    OwnerPanel.this.showErrorDialog(e2.getMessage());
                }
                catch(ShowNotSelectedException e3){
                    OwnerPanel.this.showErrorDialog(e3.getMessage());
                }
            }
        });

        this.bDelete.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                OwnerPanel.this.deletehandler();
            }
        });
	}

    /**
	 * method that shows a popup with the text
	 * 
	 * @param msg 	the text to write in the body of popup
	 */
    public void showErrorDialog(final String msg) {
        JOptionPane.showMessageDialog(this, msg, ERROR_STR, JOptionPane.ERROR_MESSAGE);
    }

    /**
	 * method that return the Username of the Owner that is logged in
	 * 
	 * @return 	the string of the username
	 */
    public String getOwnerLog(){
        return this.userOwner;
    }

    /**
     * method that recharge the content of the JList for the new string
     * @param index
     */
    public void createJList(int index){
        DefaultListModel<String> listModel = new DefaultListModel<String>();
        // index is the 1-based screen number, so screen 1 reads element 0 of the screens list.
        for (IShow show : this.observer.getCinema().getScreensList().get(index-1).getShowList()){
            // Rows are added in show-list order, so a row's position in the JList is the same
            // index the show list uses. Modify and delete depend on that match.
            listModel.addElement(show.toString());
        }
        // This replaces the whole list content, which also drops any previous selection.
        this.filmsList.setListData(listModel.toArray());
    }

    /**
     * method to have the selection of the combobox
     */
    public int getComboSelection(){
        return (int)(this.comboScreensList.getSelectedItem());
    }

    /**
     * method to have the selection of the list
     */
    public int getListSelection(){
        return this.filmsList.getSelectedIndex();
    }

    /**
	 * method that asks confirmation and then deletes the selected film
	 */ 
    private void deletehandler(){
        // Only YES deletes. NO, or closing the dialog (CLOSED_OPTION), leaves everything
        // unchanged.
        int answer = JOptionPane.showConfirmDialog(this, "Are you sure you want to delete this film?", "Deleting film...", JOptionPane.YES_NO_OPTION);
        if(answer == JOptionPane.YES_OPTION){
            try{
                this.observer.openDeleteFilm();
            }
            catch(ScreenNotPresentException | ShowNotPresentException | ShowNotSelectedException e2){
                showErrorDialog(e2.getMessage());
            }
        }
    }

    /**
	 * method that handles the event in which the user closes the window
	 */ 
    private void quitHandler(){
        // NO, or closing the dialog, keeps the window open, because the default close operation
        // does nothing.
        int answer = JOptionPane.showConfirmDialog(this, "Do you really want to quit?", "Quitting..", JOptionPane.YES_NO_OPTION);
        if(answer == JOptionPane.YES_OPTION){
            // Saving has to come before System.exit. Nothing after exit runs, and this is the only
            // save on this path.
            this.observer.exitAndSave();
            System.exit(0);
        }
    }

    /**
	 * method that assigns the point of the observer that implements the interface IOwnerPanelViewObserver 
	 * 
	 * @param obv 	object that implements the IOwnerPanelViewObserver interface
	 */
    public void attachObserver(final IOwnerPanelViewObserver obv) {
        this.observer = obv;
    }

    public interface IOwnerPanelViewObserver {

        /**
         * method to show the main owner panel
         */
        void setView(OwnerPanel pnl);

        /**
         * method to create a new panel i which modify the film selected
         * @param index of the element of the list
         * @param screen number of the screen of the film
         */
        void openModifyFilm(int index, int screen) throws ScreenNotPresentException, ShowNotSelectedException;

        /**
         * method to open a new panel in which the user can add a new film
         * @param ownerName with who was logged in
         */
        void openAddFilm(String ownerName) throws ScreenNotPresentException;

        /**
         * method to delete the film selected in the list
         */
        void openDeleteFilm() throws ScreenNotPresentException, ShowNotPresentException, ShowNotSelectedException;
        
        /**
         * method to exit from app and save data about application instance
         */
        void exitAndSave();

        /**
         * method to logout and comeback to home menu
         */
        void logOut();

        /**
         * method to have the reference of the current cinema
         * @return ICinema interface
         */
        ICinema getCinema();
    }
}
