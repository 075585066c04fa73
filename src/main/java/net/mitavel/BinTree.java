/*
 * Sorts values with a binary search tree: the root node starts empty, each added value is passed
 * to it and placed by integer order, and getAsList walks the tree in order into a new
 * SinglePointerList of strings.
 */
package net.mitavel;

public class BinTree {
	private BinTreeElement root = null;
	private int count = 0;

	public BinTree() {
		setRoot(new BinTreeElement());
	}

	public BinTree(boolean duplicate_skip) {
		setRoot(new BinTreeElement(duplicate_skip));
	}

	public BinTree(List list) {
		setRoot(new BinTreeElement());
		copyFromList(list);
	}

	protected void setRoot(BinTreeElement root) {
		this.root = root;
	}

	protected BinTreeElement getRoot() {
		return root;
	}

	public void addValue(int val) {
		getRoot().addValue(new IntValue(val));
		count++;
	}

	public void addValue(String val) {
		getRoot().addValue(new StringValue(val));
		count++;
	}

	public void printList() {
		getRoot().printElement();
	}

	public void copyFromList(List list) {
		for (int i=0; i<list.getCount(); i++)
			addValue(list.getAsStringByIndex(i));
	}

	public List getAsList() {
		SinglePointerList list = new SinglePointerList();
		getRoot().appendToList(list);
		return list;
	}

	public boolean containsValue(int val) {
		// The isInited test must come first, because canFindValue reads the node's own value,
		// which an empty root lacks.
		return getRoot().isInited() && getRoot().canFindValue(val);
	}

	public int getCount() {
		return count;
	}
}
