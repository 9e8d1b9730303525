/*
 * Drives the owner's main window: it lists the shows of the screen chosen in the combo, opens the
 * add and modify dialogs, deletes the selected show, logs out, or saves. Each dialog disables this
 * window and gets the same cinema object, and that dialog's controller re-enables the window and
 * rebuilds the list when it closes. Screen numbers from the combo are 1-based and are shifted down
 * by one before indexing the cinema.
 */
package controller;

import exceptions.ScreenNotPresentException;
import exceptions.ShowNotPresentException;
import exceptions.ShowNotSelectedException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import model.ICinema;
import model.IOwner;
import model.IShow;

import view.AddFilmPanel;
import view.MainFrame;
import view.ModifyFilmPanel;
import view.OwnerPanel;

public class OwnerPanelController implements OwnerPanel.IOwnerPanelViewObserver{
	
	private final ICinema cinema;
	private OwnerPanel view;
	
	private static final String ERROR_SAVE_DATA = "Error while saving data";
	
	public OwnerPanelController(ICinema newCinema){
		this.cinema=newCinema;
	}
	
	public void setView(OwnerPanel v){
		view = v;
		view.attachObserver(this);
		// Fills the list for the screen selected at start, before any action is taken.
		view.createJList(view.getComboSelection());
	}

	@Override
	public void openAddFilm(String ownerLog) throws ScreenNotPresentException{
		
		boolean flag=true;
		AddFilmPanel openAddFilm = new AddFilmPanel(view, ownerLog);
	
		//Controlla se lo schermo è vuoto (flag a true) o no (flag a false)
		if(cinema.getScreenByIndex(view.getComboSelection()-1).getShowList().isEmpty()){
			flag=true;
		}
		else{
			flag=false;
			openAddFilm.setTxtTitle(cinema.getScreenByIndex(view.getComboSelection()-1).getShowList().get(0).getTitle());
			openAddFilm.setDirector(cinema.getScreenByIndex(view.getComboSelection()-1).getShowList().get(0).getDirector());
			openAddFilm.setDuration(cinema.getScreenByIndex(view.getComboSelection()-1).getShowList().get(0).getDuration());
			openAddFilm.setDescription(cinema.getScreenByIndex(view.getComboSelection()-1).getShowList().get(0).getDescription());
			openAddFilm.setYear(cinema.getScreenByIndex(view.getComboSelection()-1).getShowList().get(0).getYear());
			// The screen field is set to the combo's screen, which AddFilmPanelController reads
			// back as the target screen.
			openAddFilm.setScreen(view.getComboSelection());
			
			/*Viene disabilitata la modifica delle caselle di testo, 
			poichè gli spettacoli di uno schermo riprendono i dati del primo*/
			openAddFilm.disableText();
		}
		// The flag tells the add controller whether to read the form fields or copy the first
		// show's details.
		AddFilmPanelController cntrl = new AddFilmPanelController(cinema, flag);
		cntrl.setView(openAddFilm);
		view.setEnabled(false);
		openAddFilm.setVisible(true);
	}

	@Override
	public void openModifyFilm(int index, int comboIndex) throws ScreenNotPresentException, ShowNotSelectedException{
		// -1 from the list means nothing is selected.
		if(index!=-1){
			ModifyFilmPanel modifyPanel = new ModifyFilmPanel(view, index, comboIndex);
			ModifyFilmController cntrl = new ModifyFilmController(cinema, index, comboIndex);
			cntrl.setView(modifyPanel);
			view.setEnabled(false);
			modifyPanel.setVisible(true);
		}
		else{
			throw new ShowNotSelectedException("Please select a show to modify.");
		}
	}	
	
	@Override
	public void openDeleteFilm() throws ScreenNotPresentException, ShowNotPresentException, ShowNotSelectedException{
		//Controlla che l'owner abbia selezionato uno spettacolo da eliminare.
		if(view.getListSelection()!=-1){
			IShow show=cinema.getScreenByIndex(view.getComboSelection()-1).getShowList().get(view.getListSelection());
			IOwner ownerTemp = null;
			// The last owner whose username equals the logged-in name is kept; ownerTemp stays
			// null if none matches.
			for (IOwner owner: cinema.getOwnerList()){
				if(owner.getUsername().equals(view.getOwnerLog())){
					ownerTemp=owner;
				}
			}
			cinema.deleteShow(show, ownerTemp, view.getComboSelection() - 1);
			// The list is rebuilt so the deleted show no longer appears.
			view.createJList(view.getComboSelection());
		}
		else{
			throw new ShowNotSelectedException("Please select a show to delete.");
		}
	}
	
	@Override
	public void exitAndSave(){
		try(ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream("SAW-Cinema.dat"))){
	        out.writeObject(cinema);
	        }
	        catch(IOException ex) {
	            view.showErrorDialog(ERROR_SAVE_DATA);
	        }
	}

	@Override
	public void logOut(){
		//Per fare il logout è necessario creare una nuova istanza del MainFrame
		MainFrame panel = new MainFrame();
		// The new login window receives the current cinema, so changes still only in memory carry
		// over to the next login.
		MainFrameController mainController = new MainFrameController(cinema);
		mainController.setView(panel);
		panel.setVisible(true);
		view.dispose();
	}
	
	public ICinema getCinema(){
		return this.cinema;
	}
}
