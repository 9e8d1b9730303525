package model;

/**
 * A user who reserves seats.
 */
public interface IEmployee extends IUser {
}
