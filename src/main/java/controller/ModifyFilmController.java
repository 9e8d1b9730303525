/*
 * Applies the owner's change of start hour to one existing show. index is the show's position in
 * the list, and comboIndex is the 1-based screen number from the owner panel, so both must still
 * match what the list showed when the dialog opened.
 */
package controller;

import exceptions.HourNotCorrectException;
import exceptions.ScreenNotPresentException;

import model.ICinema;
import model.IShow;

import view.ModifyFilmPanel;
import view.OwnerPanel;

public class ModifyFilmController implements ModifyFilmPanel.IModifyFilmObserver{
	
	private final ICinema cinema;
	private ModifyFilmPanel view;
	private final int index;
	private final int comboIndex;

	public ModifyFilmController(ICinema newCinema, int newIndex, int newComboIndex){
		this.cinema=newCinema;
		this.index = newIndex;
		this.comboIndex = newComboIndex;
	}

	public void setView(ModifyFilmPanel v) throws ScreenNotPresentException{
		view = v;
		view.attachObserver(this);
		view.buildLabel();
	}

	@Override
	public void backToList(OwnerPanel pnl){
		pnl.setEnabled(true);
		view.dispose();
	}
	
	@Override
	public void modifyAndBack(OwnerPanel pnl) throws HourNotCorrectException{
		
		// comboIndex-1 turns the 1-based screen number into the list index.
		IShow show = cinema.getScreensList().get(comboIndex-1).getShowList().get(index);
	
		// A null hour leaves the show unchanged, but the owner list is still refreshed and
		// re-enabled.
		if(view.getHour() != null){
			show.setHour(view.getHour());
		}
		
		pnl.createJList(comboIndex);
		pnl.setEnabled(true);
		view.dispose();

	}
	
	public ICinema getCinema(){
		return this.cinema;
	}
}
