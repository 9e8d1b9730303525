/*
 * Checked exception Cinema throws when a show is not on the given screen.
 */
package exceptions;

public class ShowNotPresentException extends Exception {

	private static final long serialVersionUID = 1L;

	public ShowNotPresentException(String message){
		super(message);
	}
}
