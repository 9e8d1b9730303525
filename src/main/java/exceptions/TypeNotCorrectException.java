/*
 * Checked exception the tests expect when a number field holds non-numeric text.
 */
package exceptions;

public class TypeNotCorrectException extends Exception {

	private static final long serialVersionUID = 1L;

	public TypeNotCorrectException(String message){
		super(message);
	}
}
