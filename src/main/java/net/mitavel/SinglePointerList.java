/*
 * A singly linked list in which each item points to the next, starting from fRoot. fRoot stays
 * null while the list is empty, and index lookups walk the links from the root.
 */
package net.mitavel;

public class SinglePointerList extends List {
	private SinglePointerItem fRoot = null;

	public SinglePointerList() {
	}

	protected boolean isInited() {
		return this.fRoot != null;
	}

	/**
	 * There is no bounds check, so pos must be below the count or the walk runs past the last
	 * link.
	 */
	protected SinglePointerItem getSinglePointerItemByIndex(int pos) {
		if (isInited()) {
			SinglePointerItem i = this.fRoot;
			for (int p=0;p<pos;p++)
				i = i.getNextItem();
			return i;
		}
		else
			return null;
	}

	protected SinglePointerItem getLastSinglePointerItem() {
		if (isInited())
			return getSinglePointerItemByIndex(getCount()-1);
		else
			return null;
	}

	@Override
	protected ListValue getFirstItem() {
		return this.fRoot.getValue();
	}

	@Override
	protected ListValue getLastItem() {
		if (isInited()) {
			SinglePointerItem i = this.fRoot;
			while (i.hasNextItem())
				i = i.getNextItem();
			return i.getValue();
		}
		else
			return null;
	}

	@Override
	protected ListValue getItemByIndex(int pos) {
		if (isInited()) {
			SinglePointerItem i = this.fRoot;
			for (int p=0;p<pos;p++)
				i = i.getNextItem();
			return i.getValue();
		}
		else
			return null;
	}

	@Override
	protected void addItem(ListValue newitem) {
		if (isInited())
			getLastSinglePointerItem().appendItem(newitem);
		else
			this.fRoot = new SinglePointerItem(newitem);
	}
	
	@Override
	public void delete(int posIndex) {
		// Example: for A, B, C, deleting 1 links A to C and deleting 2 links B to null. Deleting 0
		// moves fRoot to B, and deleting the only item makes fRoot null, emptying the list.
		SinglePointerItem new_next = null;
		if (getCount() > 0) {
			if (posIndex == 0)
				this.fRoot = this.fRoot.getNextItem();
			else {
				SinglePointerItem previous = getSinglePointerItemByIndex(posIndex-1);
				if (posIndex != getCount()-1)
					new_next = getSinglePointerItemByIndex(posIndex+1);
				previous.replaceNextItem(new_next);
			}
			decreaseCount();
		}
	}
}
