/*
 * Handles the login window: it loads the saved cinema, matches the typed credentials against
 * owners and employees, and opens the panel chosen by the radio buttons. The cinema held here is
 * handed to whichever panel controller is created, and later windows pass the same object on.
 * Either loadData must have run or the cinema must come from the constructor before checkUsr is
 * called.
 */
package controller;

import exceptions.LoginErrorException;
import exceptions.UserNotFoundException;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JRadioButton;

import model.Cinema;
import model.ICinema;
import model.IEmployee;
import model.IOwner;
import model.IUser;

import view.EmployeePanel;
import view.MainFrame;
import view.OwnerPanel;

public class MainFrameController implements MainFrame.IMainFrameObserver{
	
	private MainFrame view;
	private ICinema cinema;
	
	private static final String ERROR_SAVE_DATA = "Error while saving data";
	private static final String ERROR_LOAD_DATA = "Error while loading data. \n Creating a new Cinema... ";
	
	public MainFrameController(ICinema newCinema){
		this.cinema=newCinema;
	}
	
	/**
	 * Leaves the cinema null until loadData fills it.
	 */
	public MainFrameController(){
	}
	
	public void setView(MainFrame v) {
		view=v;
		view.attachObserver(this);
	}
	
	@Override
	public void checkUsr(IUser user, JRadioButton radEmployee, JRadioButton radOwner) throws UserNotFoundException, LoginErrorException{
		boolean found = false;

		// Both lists are scanned in full, so a username and password found as both owner and
		// employee would try both views.
		for(IOwner owner : cinema.getOwnerList()){
			if(user.getUsername().equals(owner.getUsername()) && user.getPassword().equals(owner.getPassword())){
				found=true;
				// If the owner radio button is not selected, the LoginErrorException from this
				// call leaves checkUsr at once.
				openOwnerView(radOwner, owner.getUsername());
			}
		}
		for(IEmployee employee : cinema.getEmployeeList()){
			if(user.getUsername().equals(employee.getUsername()) && user.getPassword().equals(employee.getPassword())){
				found=true;
				openEmployeeView(radEmployee, employee.getUsername());
			}
		}
		// Reached only when no owner and no employee matched both username and password.
		if(found==false){
			throw new UserNotFoundException("Invalid combination of username and password. Retry.");
		}
	}
	
	@Override
	public void openOwnerView(JRadioButton radOwner, String userOwner) throws LoginErrorException{
		if(radOwner.isSelected()){
			OwnerPanel openOwnerPanel = new OwnerPanel(userOwner);
			OwnerPanelController cntrl = new OwnerPanelController(cinema);
			cntrl.setView(openOwnerPanel);
			// The login window is closed before the owner panel is shown; logout later creates a
			// new MainFrame rather than reusing this one.
			view.dispose();
			openOwnerPanel.setVisible(true);
		}
		else{
			throw new LoginErrorException("Login error. Please retry.");
		}
	}
	
	@Override
	public void openEmployeeView(JRadioButton radEmployee, String userEmployee) throws LoginErrorException{
		if(radEmployee.isSelected()){
			EmployeePanel openEmployeePanel= new EmployeePanel(userEmployee);
			EmployeePanelController cntrl = new EmployeePanelController(cinema);
			cntrl.setView(openEmployeePanel);
			view.dispose();
			openEmployeePanel.setVisible(true);
		}
		else{
			throw new LoginErrorException("Login error. Please retry.");
		}
	}
	
	@Override
	public void exitAndSave(){
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream("SAW-Cinema.dat"))) {
			out.writeObject(cinema);
		}
		catch (IOException ex) {
			view.showErrorDialog(ERROR_SAVE_DATA);
		}
	}
	
	@Override
	public void loadData(){
		try (FileInputStream file = new FileInputStream("SAW-Cinema.dat"); ObjectInputStream in = new ObjectInputStream(file)) {
			// Replaces the whole cinema with the deserialized object; if the file holds another
			// type, the cast fails and falls to the general handler below.
			cinema = (ICinema) in.readObject();
		}
		catch(EOFException ex){
			view.showErrorDialog(ex.getMessage());
			cinema = new Cinema();
		}
		catch (Exception ex) {				//Se l'operazione non va a buon fine, viene creato un nuovo Cinema
			view.showErrorDialog(ERROR_LOAD_DATA);
			cinema = new Cinema();
		}
	}
	
	public ICinema getCinema(){
		return this.cinema;
	}
	
}
