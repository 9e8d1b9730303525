package application;

import controller.MainFrameController;

import view.MainFrame;

/**
 * Starts the program: the login window over the cinema loaded from SAW-Cinema.dat, or over a new
 * cinema when there is none.
 */
public class Main {

	public static void main(String[] args){
		MainFrame frame = new MainFrame();
		MainFrameController controller = new MainFrameController();
		// loadData shows its dialogs through the view, so the view is set first.
		controller.setView(frame);
		controller.loadData();
		frame.setVisible(true);
	}
}
