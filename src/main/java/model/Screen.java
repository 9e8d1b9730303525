/*
 * One screen of the cinema: a serializable holder of its own mutable show list, kept in insertion
 * order.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Screen implements IScreen, Serializable {

	private static final long serialVersionUID = 1L;

	private final List<IShow> showList = new ArrayList<>();

	@Override
	public List<IShow> getShowList(){
		return this.showList;
	}
}
