package model;

/**
 * A user who adds, re-times and deletes shows.
 */
public interface IOwner extends IUser {
}
