/*
 * One screening: film data fixed and checked at construction, plus an hour and a seat count that
 * change later. The constructor refuses years outside FIRST_FILM_YEAR up to the current year, and
 * setHour refuses text not matching HOUR_PATTERN. setRemainingSeats checks nothing, so
 * Cinema.reserveShow is what keeps the seat count in range.
 */
package model;

import exceptions.HourNotCorrectException;
import exceptions.YearNotCorrectException;

import java.io.Serializable;
import java.time.Year;

/**
 * A show starts with no hour and MAX_SEATS free seats. The hour is given when the show is added
 * to a screen.
 */
public class Show implements IShow, Serializable {

	private static final long serialVersionUID = 1L;
	private static final int MAX_SEATS = 100;
	private static final int FIRST_FILM_YEAR = 1895;
	/**
	 * Accepts 00:00 to 23:59 with two-digit hours: "21:30" passes, while "9.30" and "25:00" fail.
	 */
	private static final String HOUR_PATTERN = "([01][0-9]|2[0-3]):[0-5][0-9]";

	private final String title;
	private final String director;
	private final int year;
	private final String description;
	private final String duration;
	/**
	 * Null until setHour succeeds, so toString prints "at null" for a show not yet given an hour.
	 */
	private String hour;
	private int remainingSeats = MAX_SEATS;

	public Show(String newTitle, String newDirector, int newYear, String newDescription, String newDuration) throws YearNotCorrectException{
		// The upper bound follows the system clock, so the accepted range grows each year; 1895
		// and the current year both pass.
		int currentYear = Year.now().getValue();
		if(newYear < FIRST_FILM_YEAR || newYear > currentYear){
			throw new YearNotCorrectException("Year must be between " + FIRST_FILM_YEAR + " and " + currentYear + ".");
		}
		this.title = newTitle;
		this.director = newDirector;
		this.year = newYear;
		this.description = newDescription;
		this.duration = newDuration;
	}

	@Override
	public String getTitle(){
		return this.title;
	}

	@Override
	public String getDirector(){
		return this.director;
	}

	@Override
	public int getYear(){
		return this.year;
	}

	@Override
	public String getDescription(){
		return this.description;
	}

	@Override
	public String getDuration(){
		return this.duration;
	}

	@Override
	public String getHour(){
		return this.hour;
	}

	@Override
	public int getRemainingSeats(){
		return this.remainingSeats;
	}

	@Override
	public void setHour(String newHour) throws HourNotCorrectException{
		// String.matches needs the whole text to match, so "21:30x" fails, and on failure the old
		// hour stays.
		if(!newHour.matches(HOUR_PATTERN)){
			throw new HourNotCorrectException("Hour: please insert a time as HH:MM, for example 21:30.");
		}
		this.hour = newHour;
	}

	@Override
	public void setRemainingSeats(int seats){
		this.remainingSeats = seats;
	}

	/**
	 * The line shown in the owner's film list.
	 */
	@Override
	public String toString(){
		return this.title + " - " + this.director + " (" + this.year + ") at " + this.hour;
	}
}
