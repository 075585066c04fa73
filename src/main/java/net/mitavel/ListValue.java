/*
 * Common base for a list entry that can be read and set either as a string or as an int.
 */
package net.mitavel;

public abstract class ListValue {

	public abstract String getValueAsString();
	public abstract int getValueAsInt();
	public abstract boolean isNumeric();
	public abstract void setIntValue(int val);
	public abstract void setStringValue(String val);
}
