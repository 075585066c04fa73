/*
 * Holds a value as text and parses it on demand when an int is asked for.
 */
package net.mitavel;

public class StringValue extends ListValue {
	private static final String EMPTY_STRING = "";
	private String value = null;

	public StringValue() {
		setStringValue(new String(EMPTY_STRING));
	}

	public StringValue(String val) {
		setStringValue(val);
	}

	@Override
	public String getValueAsString() {
		return this.value;
	}

	@Override
	public int getValueAsInt() {
		// Throws NumberFormatException for text that is not a decimal int.
		return Integer.parseInt(this.value);
	}

	@Override
	public boolean isNumeric() {
		boolean numeric = true;
		// Numeric means Integer.parseInt accepts the text, e.g. "12" is numeric and "1.5" is not.
		try {
			getValueAsInt();
		} catch (NumberFormatException e) {
			numeric = false;
		}
		return numeric;
	}

	@Override
	public void setIntValue(int value) {
		setStringValue(new String(Integer.toString(value)));
	}

	@Override
	public void setStringValue(String new_value) {
		this.value = new String(new_value);
	}

}
