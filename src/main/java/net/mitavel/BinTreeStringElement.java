/*
 * A tree node that orders values lexicographically by their string form, so "10" sorts before "9",
 * and whose overrides keep every child the same kind of node.
 */
package net.mitavel;

public class BinTreeStringElement extends BinTreeElement {


	public BinTreeStringElement() {
		super();
	}

	public BinTreeStringElement(ListValue val, boolean skipDuplicates) {
		super(val,skipDuplicates);
	}

	public BinTreeStringElement(int val) {
		super(val);
	}

	public BinTreeStringElement(String val) {
		super(val);
	}

	/**
	 * Without this override, new children would be plain BinTreeElements and would compare by
	 * integer value.
	 */
	@Override
	protected void putLeft(ListValue val) {
		if (hasLeft())
			getLeft().addValue(val);
		else
			setLeft(new BinTreeStringElement(val,getSkipDuplicates()));
	}

	@Override
	protected void putRight(ListValue val) {
		if (hasRight())
			getRight().addValue(val);
		else
			setRight(new BinTreeStringElement(val, getSkipDuplicates()));
	}

	@Override
	public void addValue(ListValue val) {
		if (!isInited())
			initValue(val);
		else {
			String this_value = getValue().getValueAsString();
			String val_value = val.getValueAsString();
			if (val_value.compareTo(this_value) < 0)
				putLeft(val);
			else
				putRight(val);
		}
	}

	/**
	 * Searches by the same string ordering as addValue.
	 */
	@Override
	public boolean canFindValue(int val) {
		// The int is turned into its decimal string first, e.g. 7 against a node holding "10"
		// gives a positive order, so only the right subtree is searched.
		int order = Integer.toString(val).compareTo(getValueAsString());
		boolean found = order == 0;
		if ((order < 0) && hasLeft())
			found = getLeft().canFindValue(val);
		if ((order > 0) && hasRight())
			found = getRight().canFindValue(val);
		return found;
	}
}
