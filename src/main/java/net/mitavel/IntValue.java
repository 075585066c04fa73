/*
 * Holds a plain int, always reports it as numeric, and gives its decimal text as the string form.
 */
package net.mitavel;

public class IntValue extends ListValue {
	private int fValue = 0;

	public IntValue() {
	}

	public IntValue(int val) {
		setIntValue(val);
	}

	@Override
	public String getValueAsString() {
		return Integer.toString(getValueAsInt());
	}

	@Override
	public int getValueAsInt() {
		return fValue;
	}

	@Override
	public boolean isNumeric() {
		return true;
	}

	@Override
	public void setIntValue(int val) {
		this.fValue = val;
	}

	@Override
	public void setStringValue(String val) {
		// Non-numeric text makes Integer.parseInt throw NumberFormatException, leaving the value
		// unchanged.
		setIntValue(Integer.parseInt(val));
	}

}
