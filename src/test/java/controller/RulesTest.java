/*
 * Checks that each refused input throws its own exception and leaves both the model and the
 * windows unchanged. Each test first builds a valid state through SwingTestBase, then breaks one
 * input at a time and restores it before breaking the next, so each assertThrows isolates a single
 * rule. Controllers are called directly rather than through buttons, so the exceptions reach the
 * test instead of an error dialog.
 */
package controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import exceptions.EmptyFieldException;
import exceptions.HourNotCorrectException;
import exceptions.LoginErrorException;
import exceptions.MaxNumberOfShowsException;
import exceptions.NotEnoughSeatsException;
import exceptions.ScreenNotPresentException;
import exceptions.ShowNotPresentException;
import exceptions.ShowNotSelectedException;
import exceptions.TypeNotCorrectException;
import exceptions.UserNotFoundException;
import exceptions.YearNotCorrectException;

import java.awt.Window;

import javax.swing.JTextField;

import model.IShow;

import org.junit.jupiter.api.Test;

import view.AddFilmPanel;
import view.EmployeePanel;
import view.ModifyFilmPanel;
import view.OwnerPanel;
import view.TakeSeats;
import view.VisionFilm;

/**
 * The rules the jobs rest on: each refused input throws, and the cinema stays as it was.
 */
class RulesTest extends SwingTestBase {

	@Test
	void loginRefusesUnknownAccountsAndTheWrongRole() throws Exception{
		// The right username with the wrong password matches no account.
		assertThrows(UserNotFoundException.class, () -> login("owner", "employee", "Owner"));
		// A valid owner account tried with the Employee role selected.
		assertThrows(LoginErrorException.class, () -> login("owner", "owner", "Employee"));
		assertThrows(LoginErrorException.class, () -> login("employee", "employee", "Owner"));
		// No refused login may leave an owner or employee window visible.
		for(Window w : Window.getWindows()){
			assertFalse(w.isVisible() && (w instanceof OwnerPanel || w instanceof EmployeePanel), w.getClass().getSimpleName());
		}
	}

	@Test
	void addingRefusesEachBadField() throws Exception{
		OwnerPanel owner = loginOwner();
		((OwnerPanelController) observerOf(owner)).openAddFilm("owner");
		AddFilmPanel form = shown(AddFilmPanel.class);
		AddFilmPanelController controller = (AddFilmPanelController) observerOf(form);
		JTextField hour = fieldAfter(form, "Hour");
		// Every field but the title gets a valid value, so the first call can fail only on the
		// empty title.
		form.setDirector("Fritz Lang");
		form.setDescription("A city of the future");
		form.setDuration("153");
		form.setYear(1927);
		form.setScreen(1);
		hour.setText("21:30");

		assertThrows(EmptyFieldException.class, () -> controller.backToListAndSave(owner));
		form.setTxtTitle("Metropolis");
		// A non-numeric duration.
		form.setDuration("long");
		assertThrows(TypeNotCorrectException.class, () -> controller.backToListAndSave(owner));
		form.setDuration("153");
		// The screen field is reached through its label to hold text that setScreen cannot set.
		fieldAfter(form, "Screen").setText("one");
		assertThrows(TypeNotCorrectException.class, () -> controller.backToListAndSave(owner));
		// Screen 7 is index 6, one past the six screens.
		form.setScreen(7);
		assertThrows(ScreenNotPresentException.class, () -> controller.backToListAndSave(owner));
		form.setScreen(1);
		// 25 is outside the 00 to 23 hours of HOUR_PATTERN.
		hour.setText("25:00");
		assertThrows(HourNotCorrectException.class, () -> controller.backToListAndSave(owner));
		hour.setText("21:30");
		// 1894 is one year before FIRST_FILM_YEAR.
		form.setYear(1894);
		assertThrows(YearNotCorrectException.class, () -> controller.backToListAndSave(owner));

		// After six refusals, screen 1 is still empty and the form stays open.
		assertTrue(cinema.getScreensList().get(0).getShowList().isEmpty());
		assertTrue(form.isVisible());
	}

	@Test
	void aScreenHoldsAtMostThreeShows() throws Exception{
		// Three shows fill screen index 0 up to MAX_SHOWS.
		addShow(0, "15:00");
		addShow(0, "18:00");
		addShow(0, "21:00");
		OwnerPanel owner = loginOwner();
		((OwnerPanelController) observerOf(owner)).openAddFilm("owner");
		AddFilmPanel form = shown(AddFilmPanel.class);
		// The hour is valid, so the show count is the only rule broken.
		fieldAfter(form, "Hour").setText("23:00");
		assertThrows(MaxNumberOfShowsException.class, () -> ((AddFilmPanelController) observerOf(form)).backToListAndSave(owner));
		// The refused fourth show was not added.
		assertEquals(3, cinema.getScreensList().get(0).getShowList().size());
	}

	@Test
	void modifyAndDeleteNeedASelectedShowAndAGoodHour() throws Exception{
		IShow show = addShow(0, "21:30");
		OwnerPanel owner = loginOwner();
		OwnerPanelController controller = (OwnerPanelController) observerOf(owner);
		// Row -1 is JList's value for no selection.
		assertThrows(ShowNotSelectedException.class, () -> controller.openModifyFilm(-1, 1));
		// No row is selected after login, so deletion is refused as well.
		assertThrows(ShowNotSelectedException.class, controller::openDeleteFilm);
		// Neither refusal removed or changed the show.
		assertEquals(1, cinema.getScreensList().get(0).getShowList().size());

		controller.openModifyFilm(0, 1);
		ModifyFilmPanel modify = shown(ModifyFilmPanel.class);
		// A dot in place of the colon fails HOUR_PATTERN.
		fieldAfter(modify, "Hour").setText("9.30");
		assertThrows(HourNotCorrectException.class, () -> ((ModifyFilmController) observerOf(modify)).modifyAndBack(owner));
		// The failed change leaves the old hour in place.
		assertEquals("21:30", show.getHour());
	}

	@Test
	void reservingRefusesBadCountsAndShowsElsewhere() throws Exception{
		IShow show = addShow(0, "21:30");
		VisionFilm vision = openSeatsOfFirstShow(0);
		TakeSeats seats = shown(TakeSeats.class);
		TakeSeatsController controller = (TakeSeatsController) observerOf(seats);
		JTextField count = fieldAfter(seats, "How many seats do you want to reserve? ");

		// A non-numeric count.
		count.setText("three");
		assertThrows(TypeNotCorrectException.class, () -> controller.saveDataBuy(vision));
		// 101 is more than the 100 remaining seats.
		count.setText("101");
		assertThrows(NotEnoughSeatsException.class, () -> controller.saveDataBuy(vision));
		// 0 is below the minimum of one seat.
		count.setText("0");
		assertThrows(NotEnoughSeatsException.class, () -> controller.saveDataBuy(vision));
		// After three refusals, neither the model nor the seat label has changed.
		assertEquals(100, show.getRemainingSeats());
		assertEquals("100", vision.getCorrespondingLabel(1).getText());

		// The show is on screen index 0, so reserving it on index 1 is refused directly on the
		// model.
		assertThrows(ShowNotPresentException.class, () -> cinema.reserveShow(show, 1, cinema.getEmployeeList().get(0), 1));
		count.setText("1");
		// The count of 1 is valid, and 6 matches none of the six screens, so only the screen can
		// fail.
		TakeSeatsController outside = new TakeSeatsController(cinema, 0, 6, "employee");
		outside.setView(seats);
		assertThrows(ScreenNotPresentException.class, () -> outside.saveDataBuy(vision));
		// None of the refused reservations took any seats.
		assertEquals(100, show.getRemainingSeats());
	}
}
