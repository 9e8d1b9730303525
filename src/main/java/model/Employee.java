/*
 * A User marked by the IEmployee type, with no state or behaviour of its own.
 */
package model;

import java.util.List;

public class Employee extends User implements IEmployee {

	private static final long serialVersionUID = 1L;

	public Employee(String newUsername, String newPassword, List<IScreen> newScreens){
		super(newUsername, newPassword, newScreens);
	}
}
