package model;

import exceptions.HourNotCorrectException;

/**
 * One screening of a film on a screen. Every show of a screen repeats the film data, so only the
 * hour and the remaining seats tell them apart.
 */
public interface IShow {

	String getTitle();

	String getDirector();

	int getYear();

	String getDescription();

	String getDuration();

	String getHour();

	int getRemainingSeats();

	/**
	 * @param hour a 24-hour time written HH:MM, such as "21:30"
	 * @throws HourNotCorrectException the text is not such a time
	 */
	void setHour(String hour) throws HourNotCorrectException;

	void setRemainingSeats(int seats);
}
