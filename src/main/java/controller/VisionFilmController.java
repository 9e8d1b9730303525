/*
 * Drives the screenings window for one screen: it returns to the employee panel, opens the
 * seat-booking dialog for a screening, or logs out. The booking dialog disables this window until
 * its controller re-enables it on save or back.
 */
package controller;

import model.ICinema;

import view.EmployeePanel;
import view.MainFrame;
import view.TakeSeats;
import view.VisionFilm;

public class VisionFilmController implements VisionFilm.IVisionFilmViewObserver{

	private final ICinema cinema;
	private VisionFilm view;
	
	public VisionFilmController(ICinema newCinema){
		this.cinema=newCinema;
	}
	
	public void setView(VisionFilm v){
		view = v;
		view.attachObserver(this);
		// The screening labels are built as soon as the view is attached.
		view.buildLabel();
	}

	@Override
	public void backToFilms(EmployeePanel pnl){
		pnl.setEnabled(true);
		view.dispose();
	}
	
	@Override
	public void openTakeSeats(int indexVisionSel, int indexScreenSel, String userEmployeeLog){
		TakeSeats takePanel = new TakeSeats(view);
		// The screen index, screening index and employee name go to the booking controller, which
		// uses them to find the show and the employee.
		TakeSeatsController cntrl = new TakeSeatsController(cinema, indexVisionSel, indexScreenSel, userEmployeeLog);
		cntrl.setView(takePanel);
		view.setEnabled(false);
		takePanel.setVisible(true);
	}
	
	@Override
	public void logOut(){
		//Per fare il logout è necessario creare una nuova istanza del MainFrame
		MainFrame panel = new MainFrame();
		MainFrameController mainController = new MainFrameController(cinema);
		mainController.setView(panel);
		panel.setVisible(true);
		view.dispose();
	}
	
	public ICinema getCinema(){
		return this.cinema;
	}

}
