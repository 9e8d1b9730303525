/*
 * Holds the whole cinema state, its screens with their shows and its login accounts, and applies
 * owner and employee edits to it. The constructor creates the screens once and hands that same
 * list to both default accounts. addShow, deleteShow and reserveShow each resolve the screen
 * through getScreenByIndex first, so a bad index fails before any show list is touched. The
 * getters return the live lists rather than copies, so callers edit the cinema directly.
 */
package model;

import exceptions.HourNotCorrectException;
import exceptions.MaxNumberOfShowsException;
import exceptions.NotEnoughSeatsException;
import exceptions.ScreenNotPresentException;
import exceptions.ShowNotPresentException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A new cinema has N_SCREENS empty screens, one owner account (owner / owner) and one employee
 * account (employee / employee).
 */
public class Cinema implements ICinema, Serializable {

	private static final long serialVersionUID = 1L;
	private static final int N_SCREENS = 6;
	private static final int MAX_SHOWS = 3;

	private final List<IScreen> screensList = new ArrayList<>();
	private final List<IOwner> ownerList = new ArrayList<>();
	private final List<IEmployee> employeeList = new ArrayList<>();

	public Cinema(){
		for(int i=0; i<N_SCREENS; i++){
			screensList.add(new Screen());
		}
		ownerList.add(new Owner("owner", "owner", screensList));
		employeeList.add(new Employee("employee", "employee", screensList));
	}

	@Override
	public List<IScreen> getScreensList(){
		return this.screensList;
	}

	@Override
	public IScreen getScreenByIndex(int index) throws ScreenNotPresentException{
		if(index < 0 || index >= screensList.size()){
			throw new ScreenNotPresentException("Screen " + (index + 1) + " is not present.");
		}
		return screensList.get(index);
	}

	@Override
	public List<IOwner> getOwnerList(){
		return this.ownerList;
	}

	@Override
	public List<IEmployee> getEmployeeList(){
		return this.employeeList;
	}

	@Override
	public void addShow(IShow show, String hour, String ownerUsername, int screenIndex) throws HourNotCorrectException, MaxNumberOfShowsException, ScreenNotPresentException{
		// setHour runs first, so a bad hour throws before the screen index or the show count is
		// checked.
		show.setHour(hour);
		List<IShow> shows = getScreenByIndex(screenIndex).getShowList();
		// With MAX_SHOWS at 3, a screen holding 3 shows refuses a fourth, and its list stays at 3.
		if(shows.size() >= MAX_SHOWS){
			throw new MaxNumberOfShowsException("Screen " + (screenIndex + 1) + " already has " + MAX_SHOWS + " shows.");
		}
		shows.add(show);
	}

	@Override
	public void deleteShow(IShow show, IOwner owner, int screenIndex) throws ShowNotPresentException, ScreenNotPresentException{
		// remove compares with equals, which Show does not override, so the very same show object
		// must be passed.
		if(!getScreenByIndex(screenIndex).getShowList().remove(show)){
			throw new ShowNotPresentException("This show is not on screen " + (screenIndex + 1) + ".");
		}
	}

	@Override
	public void reserveShow(IShow show, int seats, IEmployee employee, int screenIndex) throws ShowNotPresentException, NotEnoughSeatsException, ScreenNotPresentException{
		if(!getScreenByIndex(screenIndex).getShowList().contains(show)){
			throw new ShowNotPresentException("This show is not on screen " + (screenIndex + 1) + ".");
		}
		// Example: with 100 seats remaining, 0 and 101 are refused, while 3 leaves 97.
		if(seats < 1 || seats > show.getRemainingSeats()){
			throw new NotEnoughSeatsException("Please reserve between 1 and " + show.getRemainingSeats() + " seats.");
		}
		show.setRemainingSeats(show.getRemainingSeats() - seats);
	}
}
