/*
 * Base of Owner and Employee: an account whose username and password are fixed at construction,
 * together with a reference to a list of screens.
 */
package model;

import java.io.Serializable;
import java.util.List;

public class User implements IUser, Serializable {

	private static final long serialVersionUID = 1L;

	private final String username;
	private final String password;
	/**
	 * The very list passed in, not a copy; Cinema passes its own screen list.
	 */
	private final List<IScreen> screens;

	public User(String newUsername, String newPassword, List<IScreen> newScreens){
		this.username = newUsername;
		this.password = newPassword;
		this.screens = newScreens;
	}

	@Override
	public String getUsername(){
		return this.username;
	}

	@Override
	public String getPassword(){
		return this.password;
	}
}
