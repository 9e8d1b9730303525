/*
 * Validates the add-show form and turns it into a show placed on one of six screens. The owner
 * panel sets the flag to say whether the form describes a new film for an empty screen or another
 * screening of the film already on the selected screen. In the second case the film details are
 * copied from that screen's first show. setView must be called before either callback, since both
 * use the view. After saving, the owner panel list is rebuilt for the chosen screen and the panel
 * is re-enabled.
 */
package controller;

import exceptions.EmptyFieldException;
import exceptions.HourNotCorrectException;
import exceptions.MaxNumberOfShowsException;
import exceptions.ScreenNotPresentException;
import exceptions.TypeNotCorrectException;
import exceptions.YearNotCorrectException;

import model.ICinema;
import model.IShow;
import model.Show;

import view.AddFilmPanel;
import view.OwnerPanel;

public class AddFilmPanelController implements AddFilmPanel.IAddFilmViewObserver {
	
	private final ICinema cinema;
	private AddFilmPanel view;
	/**
	 * True when the screen had no shows, so every form field is read and checked; false when the
	 * details come from the screen's first show.
	 */
	private final boolean flag;
	
	private static final int N_SCREENS = 6;
	
	public AddFilmPanelController (ICinema newCinema, boolean newFlag){
		this.cinema=newCinema;
		this.flag=newFlag;
	}
	
	public void setView(AddFilmPanel v){
		view = v;
		view.attachObserver(this);
	}

	@Override
	public void backToList(OwnerPanel pnl){
		pnl.setEnabled(true);
		view.dispose();
	}
	
	@Override
	public void backToListAndSave(OwnerPanel pnl)throws ScreenNotPresentException, EmptyFieldException, YearNotCorrectException, TypeNotCorrectException, HourNotCorrectException, MaxNumberOfShowsException{
		
		int screen=0;
		String title;
		String director;
		int year;
		String duration;
		String description;
		IShow show=null;
		
		if(flag==true){	//Aggiunta di un nuovo film
			/* Anche l'orario è obbligatorio: se non viene indicato,
			 * la prenotazione non viene salvata
			*/
			
	        if (view.getHour().length()==0 || view.getTxtTitle().length()==0 || view.getDirector().length()==0 || view.getYear()==-1 || view.getDescription().length()==0 || view.getDuration().length()==0 || view.getScreen().length()==0){
	            throw new EmptyFieldException("Please fill all the fields");
	        }
	        else{
			
				try{
					year = view.getYear();
				}
				catch(NumberFormatException e){
					 throw new TypeNotCorrectException("Year: please insert an int.");
				}
				
				try{
					// Parsed only to reject non-numeric input; the duration is stored as the
					// original text.
					Integer.parseInt(view.getDuration());
				}
				catch(NumberFormatException e){
					throw new TypeNotCorrectException("Duration: please insert an int.");
				}
				
				try{
		           // The form numbers screens from 1 while the cinema indexes from 0, so typing 3
		           // gives index 2.
		           screen = Integer.parseInt(view.getScreen()) - 1;
				}
				catch(NumberFormatException e){
					throw new TypeNotCorrectException("Screen: please insert an int.");
				}
	
		        // This range check runs only after the parse above succeeded, so only 1 to 6 pass;
		        // 0 or 7 are rejected here.
		        if(Integer.parseInt(view.getScreen()) > N_SCREENS || Integer.parseInt(view.getScreen()) < 1){
		            throw new ScreenNotPresentException("Number of screen must be between 1 and 6.");
		        }
	        
				title = view.getTxtTitle();
				director = view.getDirector();
				description = view.getDescription();
				duration = view.getDuration();
		        show = new Show(title, director, year, description, duration);
	        }
		}
		else{
			
			// The owner panel combo selection, shifted to 0-based, picks the screen whose first
			// show supplies every field.
			title = cinema.getScreenByIndex(pnl.getComboSelection()-1).getShowList().get(0).getTitle();
			director = cinema.getScreenByIndex(pnl.getComboSelection()- 1).getShowList().get(0).getDirector();
			description = cinema.getScreenByIndex(pnl.getComboSelection()- 1).getShowList().get(0).getDescription();
			duration = cinema.getScreenByIndex(pnl.getComboSelection()- 1).getShowList().get(0).getDuration();
			year = cinema.getScreenByIndex(pnl.getComboSelection()- 1).getShowList().get(0).getYear();
			show = new Show(title, director, year, description, duration);
			
			screen = Integer.parseInt(view.getScreen()) - 1;
		}
		
		try{
			// The hour and the owner's login go with the show; the cinema's limit error is
			// rethrown with a message for the user.
			cinema.addShow(show,view.getHour(),pnl.getOwnerLog(),screen);
		}
		catch(MaxNumberOfShowsException e){
			throw new MaxNumberOfShowsException("You have reached the maximum number of shows for this screen.");
		}

		pnl.createJList(Integer.parseInt(view.getScreen()));
		pnl.setEnabled(true);
		view.dispose();
	
	}
}
