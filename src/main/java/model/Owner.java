/*
 * A User marked by the IOwner type, with no state or behaviour of its own.
 */
package model;

import java.util.List;

public class Owner extends User implements IOwner {

	private static final long serialVersionUID = 1L;

	public Owner(String newUsername, String newPassword, List<IScreen> newScreens){
		super(newUsername, newPassword, newScreens);
	}
}
