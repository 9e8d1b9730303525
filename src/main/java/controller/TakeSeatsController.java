/*
 * Books seats for one screening chosen in the screenings window, on behalf of the logged-in
 * employee. The constructor fixes the screen index and the screening's position in that screen's
 * list. saveDataBuy reads the seat count, asks the cinema to reserve, and updates the
 * remaining-seat label in the screenings window before closing.
 */
package controller;

import exceptions.NotEnoughSeatsException;
import exceptions.ScreenNotPresentException;
import exceptions.ShowNotPresentException;
import exceptions.TypeNotCorrectException;

import javax.swing.JLabel;

import model.ICinema;
import model.IEmployee;
import model.IShow;

import view.TakeSeats;
import view.VisionFilm;

public class TakeSeatsController implements TakeSeats.ITakeSeatsViewObserver{
	
	private final ICinema cinema;
	private TakeSeats view;
	private final int visionIndex;
	private final int screenIndex;
	private final String userEmployee;
	
	public TakeSeatsController(ICinema newCinema, int indexVisionSel, int indexScreenSel, String userEmployeeLog){
		this.cinema=newCinema;
		this.visionIndex=indexVisionSel;
		this.screenIndex=indexScreenSel;
		this.userEmployee=userEmployeeLog;
		
	}

	public void setView(TakeSeats v){
		view = v;
		view.attachObserver(this);
	}
	
	@Override
	public void saveDataBuy(VisionFilm vis) throws NotEnoughSeatsException, ShowNotPresentException, ScreenNotPresentException, TypeNotCorrectException{
		IEmployee employeeTemp = null;
		// The last employee with the logged-in username is used; employeeTemp stays null if none
		// matches.
		for(IEmployee employee : cinema.getEmployeeList()){
			if(employee.getUsername().equals(userEmployee)){
				employeeTemp=employee;
			}
		}
		IShow show = null;

		//Controllo che il numero di posti prenotati sia corretto
		int seatsNumber=0;
		// Any exception from reading the count, not only a number format error, is reported as a
		// type error.
		try{
			seatsNumber=view.getSeatsNumber();
		}
		catch (Exception e){
			throw new TypeNotCorrectException("Please insert an int.");
		}

		show = cinema.getScreenByIndex(screenIndex).getShowList().get(visionIndex);

		// Failures from the cinema, such as too few seats, propagate from here and leave the
		// dialog open with the screenings window still disabled.
		cinema.reserveShow(show, seatsNumber, employeeTemp, screenIndex);

		// Labels in the screenings window are numbered from 1, so the screening at position 0 uses
		// label 1.
		JLabel lbl = vis.getCorrespondingLabel(visionIndex+1);

		vis.changeSeatsLbl(show.getRemainingSeats(), lbl);
		vis.setEnabled(true);
		view.dispose();
	}

	@Override
	public void backToVision(VisionFilm vis){		
		vis.setEnabled(true);		//Riabilita la finestra VisionFilm e chiude il frame TakeSeats
		view.dispose();
	}
}
