/*
 * Read access to an account's username and password.
 */
package model;

public interface IUser {

	String getUsername();

	String getPassword();
}
