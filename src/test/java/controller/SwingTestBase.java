package controller;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import model.Cinema;
import model.IShow;
import model.Show;
import model.User;

import org.junit.jupiter.api.AfterEach;

import view.EmployeePanel;
import view.MainFrame;
import view.OwnerPanel;
import view.VisionFilm;

/**
 * Joins views and controllers as the program does and reads back what the windows show. Tests
 * call the controller methods that throw, never the buttons whose handlers open a dialog.
 */
abstract class SwingTestBase {

	protected final Cinema cinema = new Cinema();

	@AfterEach
	void closeWindows(){
		for(Window w : Window.getWindows()){
			w.dispose();
		}
	}

	/** The newest visible window of the given type. */
	static <T extends Window> T shown(Class<T> type){
		T found = null;
		for(Window w : Window.getWindows()){
			if(type.isInstance(w) && w.isVisible()){
				found = type.cast(w);
			}
		}
		assertNotNull(found, type.getSimpleName() + " is not shown");
		return found;
	}

	/** The controller that the program attached to a view. */
	static Object observerOf(Object view) throws ReflectiveOperationException{
		Field field = view.getClass().getDeclaredField("observer");
		field.setAccessible(true);
		return field.get(view);
	}

	static List<Component> components(Container parent){
		List<Component> all = new ArrayList<>();
		for(Component c : parent.getComponents()){
			all.add(c);
			if(c instanceof Container){
				all.addAll(components((Container) c));
			}
		}
		return all;
	}

	static List<String> labels(JFrame frame){
		List<String> texts = new ArrayList<>();
		for(Component c : components(frame.getContentPane())){
			if(c instanceof JLabel){
				texts.add(((JLabel) c).getText());
			}
		}
		return texts;
	}

	/** The text field laid out right after the label with the given text. */
	static JTextField fieldAfter(JFrame frame, String label){
		Component[] children = frame.getContentPane().getComponents();
		for(int i = 0; i < children.length - 1; i++){
			if(children[i] instanceof JLabel && label.equals(((JLabel) children[i]).getText())){
				return (JTextField) children[i + 1];
			}
		}
		throw new AssertionError("no field after " + label);
	}

	static JList<?> filmsList(OwnerPanel panel){
		for(Component c : components(panel.getContentPane())){
			if(c instanceof JList){
				return (JList<?>) c;
			}
		}
		throw new AssertionError("no film list");
	}

	static List<String> rows(OwnerPanel panel){
		JList<?> list = filmsList(panel);
		List<String> rows = new ArrayList<>();
		for(int i = 0; i < list.getModel().getSize(); i++){
			rows.add(list.getModel().getElementAt(i).toString());
		}
		return rows;
	}

	/** The button or radio button of the given type with the given text. */
	static <T extends AbstractButton> T button(JFrame frame, Class<T> type, String text){
		for(Component c : components(frame.getContentPane())){
			if(type.isInstance(c) && text.equals(type.cast(c).getText())){
				return type.cast(c);
			}
		}
		throw new AssertionError("no " + type.getSimpleName() + " " + text);
	}

	IShow addShow(int screenIndex, String hour) throws Exception{
		IShow show = new Show("Metropolis", "Fritz Lang", 1927, "A city of the future", "153");
		cinema.addShow(show, hour, "owner", screenIndex);
		return show;
	}

	/** Opens a login window over the cinema, picks the role and checks the account. */
	void login(String username, String password, String role) throws Exception{
		MainFrame frame = new MainFrame();
		MainFrameController controller = new MainFrameController(cinema);
		controller.setView(frame);
		login(controller, frame, username, password, role);
	}

	/** Shows the controller's login window, picks the role and checks the account. */
	static void login(MainFrameController controller, MainFrame frame, String username, String password, String role) throws Exception{
		frame.setVisible(true);
		button(frame, JRadioButton.class, role).setSelected(true);
		controller.checkUsr(new User(username, password, controller.getCinema().getScreensList()), button(frame, JRadioButton.class, "Employee"), button(frame, JRadioButton.class, "Owner"));
	}

	OwnerPanel loginOwner() throws Exception{
		login("owner", "owner", "Owner");
		return shown(OwnerPanel.class);
	}

	EmployeePanel loginEmployee() throws Exception{
		login("employee", "employee", "Employee");
		return shown(EmployeePanel.class);
	}

	/** Logs the employee in, opens the screen's shows, then the seat form of its first show. */
	VisionFilm openSeatsOfFirstShow(int screenIndex) throws Exception{
		EmployeePanel employee = loginEmployee();
		((EmployeePanelController) observerOf(employee)).openSelectedFilm(screenIndex, "employee");
		VisionFilm vision = shown(VisionFilm.class);
		((VisionFilmController) observerOf(vision)).openTakeSeats(0, screenIndex, "employee");
		return vision;
	}
}
