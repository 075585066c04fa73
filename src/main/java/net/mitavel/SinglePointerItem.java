package net.mitavel;

public class SinglePointerItem { // basis item for a single pointer list
	private ListValue fValue = null;
	private SinglePointerItem fNextItem = null;

	public SinglePointerItem() {
	}
	public SinglePointerItem(ListValue val) {
		this.fValue = val;
	}

	public ListValue getValue() {
		return this.fValue;
	}

	public boolean hasNextItem() {
		return this.fNextItem != null;
	}

	public SinglePointerItem getNextItem() {
		return this.fNextItem;
	}

	/**
	 * Recursive walk to the tail, so appending takes one call per following item.
	 */
	public void appendItem(ListValue val) {
		if (hasNextItem())
			getNextItem().appendItem(val);
		else
			this.fNextItem = new SinglePointerItem(val);
	}
	/**
	 * WARNING!
	 * Only use from owner object as blank replacement
	 * 
	 * @param item
	 */
	public void replaceNextItem(SinglePointerItem item) {
		// Replaces the link without keeping the old successor. The caller must pass the correct
		// next item, or the rest of the chain is lost.
		this.fNextItem = item;
	}

}
