package net.a.a.c;

import java.util.Collections;
import java.util.List;

/**
 * An exception entry of one mode: a name and the names it stands for.
 */

public class AppController implements Typed {
	static final long serialVersionUID = -5792651340274489357L;

	private Mode owner;
	private String name;
	private List values;

	public AppController(Mode owner, String name, List values) {
		this.owner = owner;
		this.name = name;
		this.values = Collections.unmodifiableList(values);
	}

	public Mode getOwner() {
		return owner;
	}

	public String getName() {
		return name;
	}

	public List getValues() {
		return values;
	}

	public Object getKey() {
		return getName();
	}

	public Kind getKind() {
		return Kind.GAMMA;
	}

	public boolean equals(Object other) {
		return other instanceof AppController &&
			((AppController) other).getName().equals(getName()) &&
			((AppController) other).getValues().equals(getValues());
	}

	public int hashCode() {
		return getName().hashCode();
	}

	public String toString() {
		return getName() + " " + getValues();
	}
}
