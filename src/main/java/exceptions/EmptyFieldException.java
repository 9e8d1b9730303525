/*
 * Checked exception that the tests expect when the add form's title is empty.
 */
package exceptions;

public class EmptyFieldException extends Exception {

	private static final long serialVersionUID = 1L;

	public EmptyFieldException(String message){
		super(message);
	}
}
