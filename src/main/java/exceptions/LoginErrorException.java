/*
 * Checked exception the tests expect when an account logs in under the other role.
 */
package exceptions;

public class LoginErrorException extends Exception {

	private static final long serialVersionUID = 1L;

	public LoginErrorException(String message){
		super(message);
	}
}
