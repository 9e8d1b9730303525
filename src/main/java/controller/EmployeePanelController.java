/*
 * Drives the employee's main window: it labels the six screens, opens the screenings window for a
 * chosen screen, logs out, or saves. The shared cinema object is passed unchanged to each window
 * it opens, so bookings made there are included when saving.
 */
package controller;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import model.ICinema;

import view.EmployeePanel;
import view.MainFrame;
import view.VisionFilm;

public class EmployeePanelController implements EmployeePanel.IEmployeePanelViewObserver{
	
	private final ICinema cinema;
	private EmployeePanel empV;
	private int screenIndex;
	
	private static final int N_SCREENS = 6;
	private static final String ERROR_SAVE_DATA = "Error while saving data";
	
	public EmployeePanelController(ICinema newCinema){
		this.cinema=newCinema;
	}
	
	public final void setView (EmployeePanel empVp){
		empV = empVp;
		empV.attachObserver(this);
		// One label per screen index, 0 through 5, matching N_SCREENS.
		for(int i=0; i< N_SCREENS; i++){
			empV.setLabel(i);
		}
	}

	@Override
	public void openSelectedFilm(int screenIndexSel, String userEmployeeLog){
		screenIndex = screenIndexSel;
		VisionFilm openVisionFilm = new VisionFilm(empV, screenIndex, userEmployeeLog);
		VisionFilmController cntrl = new VisionFilmController(cinema);
		cntrl.setView(openVisionFilm);
		openVisionFilm.buildLabel();
		// The employee window stays disabled until the screenings window's back action re-enables
		// it.
		empV.setEnabled(false);
		openVisionFilm.setVisible(true);	
	}

	@Override
	public void logOut(){
		//Per il logout è necessario creare una nuova istanza del MainFrame
		MainFrame panel = new MainFrame();
		MainFrameController mainController = new MainFrameController(cinema);
		mainController.setView(panel);
		panel.setVisible(true);
		empV.dispose();
	}

	@Override
	public void exitAndSave(){
		// Writes the entire cinema with Java serialization to the file that
		// MainFrameController.loadData reads; an existing file is overwritten.
		try(ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream("SAW-Cinema.dat"))){
	        out.writeObject(cinema);
	        }
	        catch(IOException ex){
	                empV.showErrorDialog(ERROR_SAVE_DATA);
	        }
	}
	
	public ICinema getCinema(){
		return this.cinema;
	}
	
}
