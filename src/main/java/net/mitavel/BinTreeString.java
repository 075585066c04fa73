/*
 * A BinTree whose nodes order values by string comparison instead of integer value.
 */
package net.mitavel;

public class BinTreeString extends BinTree {

	public BinTreeString() {
		setRoot(new BinTreeStringElement());
	}

	public BinTreeString(List list) {
		setRoot(new BinTreeStringElement());
		copyFromList(list);
	}

}
