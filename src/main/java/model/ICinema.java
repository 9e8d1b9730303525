package model;

import exceptions.HourNotCorrectException;
import exceptions.MaxNumberOfShowsException;
import exceptions.NotEnoughSeatsException;
import exceptions.ScreenNotPresentException;
import exceptions.ShowNotPresentException;

import java.util.List;

/**
 * The whole cinema: its screens, with their shows, and the accounts that may log in. Screens are
 * addressed by their 0-based index.
 */
public interface ICinema {

	List<IScreen> getScreensList();

	IScreen getScreenByIndex(int index) throws ScreenNotPresentException;

	List<IOwner> getOwnerList();

	List<IEmployee> getEmployeeList();

	/**
	 * Sets the show's hour and appends it to the screen's shows.
	 */
	void addShow(IShow show, String hour, String ownerUsername, int screenIndex) throws HourNotCorrectException, MaxNumberOfShowsException, ScreenNotPresentException;

	void deleteShow(IShow show, IOwner owner, int screenIndex) throws ShowNotPresentException, ScreenNotPresentException;

	/**
	 * Takes the given number of seats from the show's remaining seats.
	 */
	void reserveShow(IShow show, int seats, IEmployee employee, int screenIndex) throws ShowNotPresentException, NotEnoughSeatsException, ScreenNotPresentException;
}
