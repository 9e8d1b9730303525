/*
 * Runs each user job end to end against a fresh Cinema from SwingTestBase. Each test seeds shows
 * straight into the model with addShow, logs in through a real MainFrame and its controller, then
 * calls the controller methods the buttons would call, and checks both the model and the window
 * contents. Controllers are reached through each view's observer field and windows through shown,
 * so each step must leave the next window visible. The base class disposes every window after each
 * test.
 */
package controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import application.Main;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import javax.swing.JButton;

import model.ICinema;
import model.IShow;

import org.junit.jupiter.api.Test;

import view.AddFilmPanel;
import view.EmployeePanel;
import view.MainFrame;
import view.ModifyFilmPanel;
import view.OwnerPanel;
import view.TakeSeats;
import view.VisionFilm;

/**
 * One test for each job, driven through the program's own views and controllers.
 */
class JobsTest extends SwingTestBase {

	@Test
	void startLoadsTheCinemaSavedOnQuit() throws Exception{
		// Surefire runs in target/, so the data file lands there.
		File data = new File("SAW-Cinema.dat");
		// Index 2 is the third screen, and the loaded cinema must hold the show there.
		addShow(2, "21:30");
		MainFrameController saving = new MainFrameController(cinema);
		saving.setView(new MainFrame());
		// Saves the test's cinema so that Main.main below has a file to load.
		saving.exitAndSave();
		try{
			Main.main(new String[0]);
			// Main builds its own controller, reached here through the visible MainFrame's
			// observer field.
			ICinema loaded = ((MainFrameController) observerOf(shown(MainFrame.class))).getCinema();
			// A different object shows the cinema came from the file, not from memory.
			assertNotSame(cinema, loaded);
			// Index 0 on screen 2 is the only show saved there.
			IShow show = loaded.getScreensList().get(2).getShowList().get(0);
			assertEquals("Metropolis", show.getTitle());
			assertEquals("21:30", show.getHour());

			// An empty data file gives a new cinema that the next login opens.
			new FileOutputStream(data).close();
			// showErrorDialog is overridden to do nothing, so no modal dialog halts the test while
			// the empty file is read.
			MainFrame quiet = new MainFrame(){
				@Override
				public void showErrorDialog(String msg){
				}
			};
			MainFrameController starting = new MainFrameController();
			starting.setView(quiet);
			starting.loadData();
			// Uses the default owner account that a new Cinema creates.
			login(starting, quiet, "owner", "owner", "Owner");
			assertEquals("owner", shown(OwnerPanel.class).getOwnerLog());
		}
		finally{
			// Runs even when an assertion fails, so later runs start without saved data.
			data.delete();
		}
	}

	@Test
	void loginOpensTheWindowOfTheChosenRole() throws Exception{
		// Seeded before login so the owner list is already filled when the panel opens.
		IShow show = addShow(0, "21:30");
		OwnerPanel owner = loginOwner();
		assertEquals("owner", owner.getOwnerLog());
		// Screen 1 is selected at start, and its shows are listed at once.
		assertEquals(List.of(show.toString()), rows(owner));
		// Disposed so that only the employee window is left visible for the next lookup.
		owner.dispose();

		EmployeePanel employee = loginEmployee();
		// The employee panel shows the logged-in username as label text.
		assertTrue(labels(employee).contains("employee"));
	}

	@Test
	void ownerAddsAFilmToAnEmptyScreen() throws Exception{
		OwnerPanel owner = loginOwner();
		((OwnerPanelController) observerOf(owner)).openAddFilm("owner");
		AddFilmPanel form = shown(AddFilmPanel.class);
		form.setTxtTitle("Metropolis");
		form.setDirector("Fritz Lang");
		form.setDescription("A city of the future");
		form.setDuration("153");
		form.setYear(1927);
		// This is the 1-based screen number; the show is expected at index 0 below.
		form.setScreen(1);
		// The form has no hour setter, so the hour field is found as the text field right after
		// the Hour label.
		fieldAfter(form, "Hour").setText("21:30");
		((AddFilmPanelController) observerOf(form)).backToListAndSave(owner);

		IShow show = cinema.getScreensList().get(0).getShowList().get(0);
		assertEquals("153", show.getDuration());
		// A new show starts with Show's MAX_SEATS of 100 free seats.
		assertEquals(100, show.getRemainingSeats());
		String row = rows(owner).get(0);
		for(String part : List.of("Metropolis", "Fritz Lang", "1927", "21:30")){
			assertTrue(row.contains(part), row);
		}
		// Saving closes the form and enables the owner window again.
		assertFalse(form.isVisible());
		assertTrue(owner.isEnabled());
	}

	@Test
	void ownerAddsAnotherHourToAScreenWithAFilm() throws Exception{
		// With a film on screen 1, the form is expected to open prefilled with it, so only the
		// hour is typed.
		addShow(0, "21:30");
		OwnerPanel owner = loginOwner();
		((OwnerPanelController) observerOf(owner)).openAddFilm("owner");
		AddFilmPanel form = shown(AddFilmPanel.class);
		assertEquals("Metropolis", form.getTxtTitle());
		// The screen field holds the 1-based number as text.
		assertEquals("1", form.getScreen());
		fieldAfter(form, "Hour").setText("18:00");
		((AddFilmPanelController) observerOf(form)).backToListAndSave(owner);

		List<IShow> shows = cinema.getScreensList().get(0).getShowList();
		// The new hour becomes a second Show appended after the first, not a change to the first.
		assertEquals(2, shows.size());
		assertEquals("Metropolis", shows.get(1).getTitle());
		assertEquals("18:00", shows.get(1).getHour());
		assertEquals(2, rows(owner).size());
	}

	@Test
	void ownerChangesAShowsHour() throws Exception{
		// Two shows of the same film, told apart only by their hours.
		addShow(0, "21:30");
		IShow second = addShow(0, "18:00");
		OwnerPanel owner = loginOwner();
		((OwnerPanelController) observerOf(owner)).openModifyFilm(1, 1);
		ModifyFilmPanel modify = shown(ModifyFilmPanel.class);
		// With row 1 of screen 1 chosen, the form shows the second show's hour.
		assertEquals("18:00", modify.getHour());
		fieldAfter(modify, "Hour").setText("19:15");
		((ModifyFilmController) observerOf(modify)).modifyAndBack(owner);

		// The hour changes on the same Show object, not on a copy.
		assertEquals("19:15", second.getHour());
		assertTrue(rows(owner).get(1).contains("19:15"));
		assertFalse(modify.isVisible());
	}

	@Test
	void ownerDeletesAShow() throws Exception{
		IShow first = addShow(0, "21:30");
		addShow(0, "18:00");
		OwnerPanel owner = loginOwner();
		// Selects the 18:00 row, since deletion acts on the list's selected show.
		filmsList(owner).setSelectedIndex(1);
		((OwnerPanelController) observerOf(owner)).openDeleteFilm();

		// Only the first show is left, both in the model and in the list rows.
		assertEquals(List.of(first), cinema.getScreensList().get(0).getShowList());
		assertEquals(List.of(first.toString()), rows(owner));
	}

	@Test
	void employeeSeesTheShowsOfAScreen() throws Exception{
		// Both shows go to index 1, the second screen, so the other screens stay empty.
		addShow(1, "21:30");
		addShow(1, "18:00");
		EmployeePanel employee = loginEmployee();
		// Two shows of one film on a screen give a single title label.
		assertEquals(List.of("Metropolis"), labels(employee).stream().filter("Metropolis"::equals).toList());
		// An empty screen shows this text in place of a title.
		assertTrue(labels(employee).contains("No film screening yet."));

		((EmployeePanelController) observerOf(employee)).openSelectedFilm(1, "employee");
		List<String> shown = labels(shown(VisionFilm.class));
		assertTrue(shown.contains("Metropolis"));
		// Joining the labels with | checks that each hour is followed by its 100 free seats and
		// then 2.
		assertTrue(String.join("|", shown).contains("21:30|100|2|"), shown.toString());
		assertTrue(String.join("|", shown).contains("18:00|100|2|"), shown.toString());
		// The employee panel stays disabled while the show window is open.
		assertFalse(employee.isEnabled());
	}

	@Test
	void employeeReservesSeats() throws Exception{
		IShow show = addShow(0, "21:30");
		// Opens the seat form for row 0 on screen index 0.
		VisionFilm vision = openSeatsOfFirstShow(0);
		TakeSeats seats = shown(TakeSeats.class);
		fieldAfter(seats, "How many seats do you want to reserve? ").setText("3");
		((TakeSeatsController) observerOf(seats)).saveDataBuy(vision);

		// 100 - 3 = 97.
		assertEquals(97, show.getRemainingSeats());
		// Label 1 of the show window carries the first show's seats and is refreshed after saving.
		assertEquals("97", vision.getCorrespondingLabel(1).getText());
		assertFalse(seats.isVisible());
		// Closing the seat form enables the show window again.
		assertTrue(vision.isEnabled());
	}

	@Test
	void logOutBringsBackTheLoginOverTheSameCinema() throws Exception{
		// Each of the three logout paths must show a login window over this same cinema.
		OwnerPanel owner = loginOwner();
		((OwnerPanelController) observerOf(owner)).logOut();
		assertLoginShownOverCinema();
		assertFalse(owner.isVisible());

		addShow(0, "21:30");
		EmployeePanel employee = loginEmployee();
		((EmployeePanelController) observerOf(employee)).openSelectedFilm(0, "employee");
		VisionFilm vision = shown(VisionFilm.class);
		// The Logout button is clicked directly because its handler opens no dialog.
		button(vision, JButton.class, "Logout").doClick();
		assertLoginShownOverCinema();
		assertFalse(vision.isVisible());
		// Logging out from the show window also closes the employee panel beneath it.
		assertFalse(employee.isVisible());

		employee = loginEmployee();
		((EmployeePanelController) observerOf(employee)).logOut();
		assertLoginShownOverCinema();
		assertFalse(employee.isVisible());
	}

	private void assertLoginShownOverCinema() throws Exception{
		MainFrame login = shown(MainFrame.class);
		// The same object, not a copy: the cinema is handed on in memory without a reload.
		assertSame(cinema, ((MainFrameController) observerOf(login)).getCinema());
		// Disposed so the next shown(MainFrame) finds the next login window rather than this one.
		login.dispose();
	}
}
