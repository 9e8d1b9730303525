/*
 * Checked exception the tests expect when modify or delete runs with no show selected.
 */
package exceptions;

public class ShowNotSelectedException extends Exception {

	private static final long serialVersionUID = 1L;

	public ShowNotSelectedException(String message){
		super(message);
	}
}
