/*
 * Checked exception Show's constructor throws for a year before 1895 or after the current year.
 */
package exceptions;

public class YearNotCorrectException extends Exception {

	private static final long serialVersionUID = 1L;

	public YearNotCorrectException(String message){
		super(message);
	}
}
