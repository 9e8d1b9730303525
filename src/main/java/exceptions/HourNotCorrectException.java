/*
 * Checked exception that Show.setHour throws when the text is not an HH:MM time.
 */
package exceptions;

public class HourNotCorrectException extends Exception {

	private static final long serialVersionUID = 1L;

	public HourNotCorrectException(String message){
		super(message);
	}
}
