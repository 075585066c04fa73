/*
 * Checks three library classes through their public calls: new lists and trees start empty, a
 * string tree answers an int query for a value added as text, and the AES stream cipher rejects a
 * bad key length.
 */
package junit.melrerix.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import net.melrerix.jca.AES;
import net.mitavel.BinTree;
import net.mitavel.BinTreeString;
import net.mitavel.SinglePointerList;

import org.junit.Assert;
import org.junit.Test;

public class LibraryTest {

	@Test
	public void testEmptyTrees() {
		SinglePointerList list = new SinglePointerList();
		Assert.assertEquals(0, list.getSortedByInt().getCount());
		Assert.assertEquals(0, list.getSortedByString().getCount());
		Assert.assertFalse(new BinTree().containsValue(1));
	}

	/** "9" sorts after "10" and before "x". */
	@Test
	public void testStringTreeContainsValue() {
		BinTreeString tree = new BinTreeString();
		tree.addValue("10");
		tree.addValue("x");
		tree.addValue("9");
		// The value was added as the String "9" but is queried as the int 9, and the test expects
		// a match.
		Assert.assertTrue(tree.containsValue(9));
	}

	@Test(expected = IOException.class)
	public void testCipherWithWrongKeyLength() throws IOException {
		// AES keys are 16, 24 or 32 bytes long, so a 5-byte key is expected to make the call throw
		// IOException.
		new AES().EncryptStream(new byte[5], new ByteArrayInputStream(new byte[100]), new ByteArrayOutputStream());
	}
}
