/*
 * A binary search tree node ordered by the integer form of each value. A node created empty takes
 * the first value it is given, and later values are passed down, smaller ones to the left and
 * equal or larger ones to the right. New children are always built already holding their value and
 * inherit the duplicate-skipping flag. printElement and appendToList visit left, self, right, so
 * they yield ascending order.
 */
package net.mitavel;

public class BinTreeElement {
	private ListValue fValue = null;
	private boolean fInited = false;
	private BinTreeElement fLeft = null;
	private BinTreeElement fRight = null;
	private boolean fSkipDuplicates = false;


	public BinTreeElement() {
	}

	public BinTreeElement(boolean skipDuplicates) {
		this.fSkipDuplicates = skipDuplicates;
	}

	public BinTreeElement(ListValue val, boolean skipDuplicates) {
		this.fSkipDuplicates = skipDuplicates;
		initValue(val);
	}

	public BinTreeElement(int val) {
		initValue(new IntValue(val));
	}

	public BinTreeElement(String val) {
		initValue(new StringValue(val));
	}
	protected boolean getSkipDuplicates() {
		return this.fSkipDuplicates;
	}

	protected void setLeft(BinTreeElement left) {
		this.fLeft = left;
	}

	protected void setRight(BinTreeElement right) {
		this.fRight = right;
	}

	protected boolean isInited() {
		return this.fInited;
	}

	protected void initValue(ListValue val) {
		this.fValue = val;
		this.fInited = true;
	}

	protected boolean hasLeft() {
		return this.fLeft != null;
	}

	protected boolean hasRight() {
		return this.fRight != null;
	}

	/**
	 * The child is created holding the value, so only a tree's root can ever be uninitialized.
	 */
	protected void putLeft(ListValue val) {
		if (hasLeft())
			getLeft().addValue(val);
		else
			setLeft(new BinTreeElement(val,this.fSkipDuplicates));
	}

	protected void putRight(ListValue val) {
		if (hasRight())
			getRight().addValue(val);
		else
			setRight(new BinTreeElement(val,this.fSkipDuplicates));
	}

	public ListValue getValue() {
		return this.fValue;
	}

	public String getValueAsString() {
		return this.fValue.getValueAsString();
	}

	public int getValueAsInt() {
		return this.fValue.getValueAsInt();
	}

	public BinTreeElement getLeft() {
		return this.fLeft;
	}

	public BinTreeElement getRight() {
		return this.fRight;
	}

	/**
	 * Example: with a node holding 5, adding 3 goes left and 8 goes right, and adding 5 goes
	 * right, after the existing 5 in order, unless duplicates are skipped, in which case it is
	 * dropped. A StringValue is compared through Integer.parseInt, so a non-numeric string throws
	 * NumberFormatException here.
	 */
	public void addValue(ListValue val) {
		if (!isInited())
			initValue(val);
		else {
			int this_value = getValue().getValueAsInt();
			int val_value = val.getValueAsInt();
			if (val_value < this_value)
				putLeft(val);
			else
				if (!fSkipDuplicates || (val_value != this_value))
					putRight(val);
		}
	}

	public void printElement() {
		if (hasLeft())
			getLeft().printElement();
		if (isInited())
			System.out.println(getValue().getValueAsString());
		if (hasRight())
			getRight().printElement();
	}

	public void appendToList(List list) {
		if (hasLeft())
			getLeft().appendToList(list);
		// Only the root of an empty tree holds no value.
		if (isInited())
			list.addValue(getValueAsString());
		if (hasRight())
			getRight().appendToList(list);
	}

	/**
	 * Needs an initialized node, since it reads this node's integer value, and it descends only
	 * toward the side the value would have been placed on, e.g. 7 against 5 searches only the
	 * right subtree.
	 */
	public boolean canFindValue(int val) {
		int this_val = getValueAsInt();
		boolean found = val == this_val;
		if (!found) {
			if ((val < this_val) && hasLeft())
				found = getLeft().canFindValue(val);
			if ((val > this_val) && hasRight())
				found = getRight().canFindValue(val);
		}
		return found;
	}
}
