package view;

import exceptions.NotEnoughSeatsException;
import exceptions.ScreenNotPresentException;
import exceptions.ShowNotPresentException;
import exceptions.TypeNotCorrectException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.WindowConstants;

/**
 * Small window that asks how many seats to reserve for the film shown in a VisionFilm window. The
 * observer does the actual reservation.
 */
public class TakeSeats extends JFrame{

    private static final long serialVersionUID = 1L;
    private static final String TITLE = "SAW - Sit And Watch: multiplex cinema management.";  


    private final JLabel lQuestion = new JLabel("How many seats do you want to reserve? ");
    private final JTextField txtSeat = new JTextField(10);
    private final JLabel lSeat = new JLabel("Seats");
    private final JButton bBuy = new JButton("Reserve");
    private final JButton bCancel = new JButton("Cancel");


    private static final String ERROR_STR = "ERROR";

    private ITakeSeatsViewObserver observer;
    /**
     * The film window this dialog came from. It is passed to every observer call and re-enabled
     * when this window closes.
     */
    private final VisionFilm filmPnl;


    public TakeSeats(final VisionFilm newVis){
        this.filmPnl = newVis;

        this.setTitle(TITLE);
        this.setSize(300, 150);
        this.setResizable(false);
        this.setBounds(300, 175, this.getWidth(), this.getHeight());
        // Closing the window is routed to quitHandler so the film window gets re-enabled instead
        // of being left as it is.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        final SpringLayout layout = new SpringLayout();
        this.setLayout(layout);

        this.add(this.lQuestion);
        layout.putConstraint(SpringLayout.NORTH, this.lQuestion, 15, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.lQuestion, 50, SpringLayout.WEST, this.getContentPane());

        this.add(this.txtSeat);
        layout.putConstraint(SpringLayout.NORTH, this.txtSeat, 40, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.txtSeat, 50, SpringLayout.WEST, this.getContentPane());

        this.add(this.lSeat);
        layout.putConstraint(SpringLayout.NORTH, this.lSeat, 40, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.EAST, this.lSeat, -80, SpringLayout.EAST, this.getContentPane());

        this.add(this.bBuy);
        layout.putConstraint(SpringLayout.NORTH, this.bBuy, 80, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.WEST, this.bBuy, 30, SpringLayout.WEST, this.getContentPane());

        this.add(this.bCancel);
        layout.putConstraint(SpringLayout.NORTH, this.bCancel, 80, SpringLayout.NORTH, this.getContentPane());
        layout.putConstraint(SpringLayout.EAST, this.bCancel, -40, SpringLayout.EAST, this.getContentPane());

        this.addWindowListener(new WindowAdapter(){
            @Override
            public void windowClosing(final WindowEvent e){
                TakeSeats.this.quitHandler();
            }
        });

        this.bBuy.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(final ActionEvent e){
                try{
                    // On any of the four listed exceptions the window stays open with an error
                    // dialog, so the user can change the number and retry.
                    TakeSeats.this.observer.saveDataBuy(TakeSeats.this.filmPnl);
                }
                catch(NotEnoughSeatsException | ShowNotPresentException | ScreenNotPresentException | TypeNotCorrectException e1){
                    TakeSeats.this.showErroDialog(e1.getMessage());
                }
            }
        });
        this.bCancel.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(final ActionEvent e){
                TakeSeats.this.observer.backToVision(TakeSeats.this.filmPnl);
            }
        });
    }

    /**
     * method that returns the number of the writed seats
     * @return number of seats
     */
    public int getSeatsNumber(){
        // Integer.parseInt throws NumberFormatException for empty, non-numeric or out-of-int-range
        // text. A leading sign is accepted, so zero or negative counts come back as they are.
        return Integer.parseInt(this.txtSeat.getText());
    }

    /**
     * method that shows a popup with the text
     * @param msg
     */
    public void showErroDialog(final String msg){
        JOptionPane.showMessageDialog(this, msg, ERROR_STR, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * method that have to called when the user want to exit and back to modal panel
     */
    public void quitHandler(){
        //enable the main panel again
        this.filmPnl.setEnabled(true);
        // The film window is re-enabled before disposing. Without it, that window would stay in
        // whatever enabled state it had while this one was open.
        this.dispose();
    }

    /**
	 * method that assigns the point of the observer that implements the interface ITakeSeatsViewObserver 
	 * 
	 * @param obv 	object that implements the ITakeSeatsViewObserver interface
	 */
    public void attachObserver(final ITakeSeatsViewObserver obv){
        this.observer = obv;
    }

    public interface ITakeSeatsViewObserver{
        /**
         * method to set the reference of the main panel
         * @param app
         */
        void setView(TakeSeats app);

        /**
         * method to process the data insered into takeSeats
         * @param filmPnl
         */
        void saveDataBuy(VisionFilm filmPnl) throws NotEnoughSeatsException, ShowNotPresentException, ScreenNotPresentException, TypeNotCorrectException;

        /**
         * method to go back to modal window with user Seats info
         * @param filmPnl
         */
        void backToVision(VisionFilm filmPnl);

    }



}
