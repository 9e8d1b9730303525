/*
 * Checked exception the tests expect when username and password match no account.
 */
package exceptions;

public class UserNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public UserNotFoundException(String message){
		super(message);
	}
}
