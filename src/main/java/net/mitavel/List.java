/*
 * An abstract sequence that keeps its own item count and a read cursor, and leaves storage to
 * subclasses through the item hooks and delete. Indexed, first, last and next reads all move the
 * cursor. Sorting copies the entries as strings into a tree and returns a new list.
 */
package net.mitavel;

public abstract class List {
	/**
	 * Starts at -1 before any read, so the first getNext returns index 0.
	 */
	private int fPos = -1;
	private int fCount = 0;

	protected abstract ListValue getFirstItem();
	protected abstract ListValue getLastItem();
	protected abstract ListValue getItemByIndex(int pos);
	protected abstract void addItem(ListValue newitem);

	protected void decreaseCount() {
		fCount--;
	}

	public ListValue getFirst() {
		fPos = 0;
		return getFirstItem();
	}
	public ListValue getLast() {
		fPos = fCount-1;
		return getLastItem();
	}
	/**
	 * At the end the cursor stays put and the last item comes back again, e.g. with two items and
	 * a fresh cursor, three getNext calls return items 0, 1, 1.
	 */
	public ListValue getNext() {
		if (fPos < fCount-1)
			return getItemByIndex(++fPos);
		else
			return getLastItem();
	}
	public ListValue getByIndex(int pos) {
		int use_pos = pos;
		// Out-of-range positions are clamped, e.g. with 3 items pos -2 reads index 0 and pos 7
		// reads index 2.
		if (pos < 0)
			use_pos = 0;
		if (pos > fCount-1)
			use_pos = fCount-1;
		fPos = use_pos;
		return getItemByIndex(use_pos);
	}
	public String getFirstAsString() {
		return getFirst().getValueAsString();
	}
	public String getLastAsString() {
		return getLast().getValueAsString();
	}
	public String getNextAsString() {
		return getNext().getValueAsString();
	}
	public String getAsStringByIndex(int pos) {
		return getByIndex(pos).getValueAsString();
	}
	
	public int getFirstAsInt() {
		return getFirst().getValueAsInt();
	}
	public int getLastAsInt() {
		return getLast().getValueAsInt();
	}
	public int getNextAsInt() {
		return getNext().getValueAsInt();
	}
	public int getAsIntByIndex(int pos) {
		return getByIndex(pos).getValueAsInt();
	}
	public int getPosition() {
		return fPos;
	}
	public int getCount() {
		return fCount;
	}
	
	public void addValue(ListValue item) {
		addItem(item);
		fCount++;
	}


	public void addValue(String item) {
		addValue(new StringValue(item));
	}
	
	public void addValue(int item) {
		addValue(new IntValue(item));
	}

	public void printList() {
		for (int i=0;i<fCount;i++)
			System.out.println(this.getAsStringByIndex(i));
	}

	public void copyFromList(List list) {
		for (int i=0;i<list.getCount();i++)
			addValue(list.getByIndex(i));
	}
	
	public void copyFromArray(int[] arr) {
		for (int i=0; i<arr.length; i++)
			addValue(arr[i]);
	}
	
	/**
	 * Each signed byte widens to int, so the values run from -128 to 127.
	 */
	public void copyFromArray(byte[] arr) {
		for (int i=0; i<arr.length; i++)
			addValue(arr[i]);	
	}
	
	public int[] getListAsIntArray() {
		int[] out = new int[getCount()];
		for (int i=0;i<getCount();i++)
			out[i] = getAsIntByIndex(i);
		return out;
	}
	
	public abstract void delete(int posIndex);
	
	
	public List getSortedByInt() {
		BinTree sort_tree = new BinTree(this);
		return sort_tree.getAsList();
	}
	
	/**
	 * Example: 2, 10, 1 gives 1, 10, 2 here and 1, 2, 10 from getSortedByInt, which throws
	 * NumberFormatException on non-numeric entries. Both leave this list's cursor on its last
	 * index.
	 */
	public List getSortedByString() {
		BinTreeString sort_tree = new BinTreeString(this);
		return sort_tree.getAsList();
	}
}
