/*
 * Checked exception Cinema.getScreenByIndex throws for an index outside the screen list.
 */
package exceptions;

public class ScreenNotPresentException extends Exception {

	private static final long serialVersionUID = 1L;

	public ScreenNotPresentException(String message){
		super(message);
	}
}
