/*
 * Checked exception Cinema.reserveShow throws for a seat count outside one to the remaining seats.
 */
package exceptions;

public class NotEnoughSeatsException extends Exception {

	private static final long serialVersionUID = 1L;

	public NotEnoughSeatsException(String message){
		super(message);
	}
}
