/*
 * Checked exception Cinema.addShow throws once a screen already holds MAX_SHOWS shows.
 */
package exceptions;

public class MaxNumberOfShowsException extends Exception {

	private static final long serialVersionUID = 1L;

	public MaxNumberOfShowsException(String message){
		super(message);
	}
}
