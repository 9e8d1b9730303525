package model;

import java.util.List;

public interface IScreen {

	/**
	 * @return the screen's own list of shows, in the order they were added
	 */
	List<IShow> getShowList();
}
