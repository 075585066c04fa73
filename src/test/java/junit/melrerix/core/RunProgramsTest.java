/*
 * Each test drives the command-line programs through run, which captures what they print so
 * printed can pull values out of it. Every file lives in the temporary folder, reached through
 * path, write and read. setUp runs before each test and leaves the data file and a key for
 * roundTrip, which encrypts and then decrypts a file through the two programs. Checks compare
 * bytes, decoded pixels or printed messages with what the source held.
 */
package junit.melrerix.core;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Random;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import net.melrerix.documents.CryptPNG;
import net.melrerix.run.DeCrypt;
import net.melrerix.run.EnCrypt;
import net.melrerix.run.KeyGen;
import net.melrerix.test.RunCrytorTest;
import net.melrerix.tools.SimpleRandomBitmap;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs KeyGen, EnCrypt and DeCrypt as their users do, on files in a temporary folder.
 */
public class RunProgramsTest {

	/**
	 * The rule gives each test a fresh folder and deletes it afterwards, so files never carry over
	 * between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final byte[] data = new byte[5000];

	/** Each test has a plain FILE key, k.key, and the data file a.bin. */
	@Before
	public void setUp() throws IOException {
		// The fixed seed gives the same 5000 bytes on every run, so failures can be reproduced.
		new Random(5).nextBytes(data);
		write("a.bin", data);
		run(KeyGen::main, "-type:FILE", "-out:" + path("k.key"));
	}

	/**
	 * A method reference to main fits the Consumer. The finally restores the console even if the
	 * program throws, so later tests don't print into a dead buffer.
	 */
	private static String run(Consumer<String[]> program, String... args) {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			program.accept(args);
		} finally {
			System.setOut(console);
		}
		return printed.toString();
	}

	/** The text between start and end in what a program printed. */
	private static String printed(String output, String start, String end) {
		// The quoted markers match literally, and the reluctant group stops at the first end
		// marker on the same line. For example, output Key="abc"-- with start Key=" and end "--
		// yields abc.
		Matcher matcher = Pattern.compile(Pattern.quote(start) + "(.*?)" + Pattern.quote(end)).matcher(output);
		// The whole output is the failure message, so a missing marker shows what the program
		// printed instead.
		Assert.assertTrue(output, matcher.find());
		return matcher.group(1);
	}

	private String path(String name) {
		return new File(folder.getRoot(), name).getPath();
	}

	private void write(String name, byte[] bytes) throws IOException {
		Files.write(new File(path(name)).toPath(), bytes);
	}

	private byte[] read(String name) throws IOException {
		return Files.readAllBytes(new File(path(name)).toPath());
	}

	/**
	 * Appends more after args: with({"-a"}, "-b", "-c") gives {"-a", "-b", "-c"}.
	 */
	private static String[] with(String[] args, String... more) {
		String[] all = Arrays.copyOf(args, args.length + more.length);
		System.arraycopy(more, 0, all, args.length, more.length);
		return all;
	}

	/** Encrypts name to enc_name, decrypts that to dec_name and returns what dec_name holds. */
	private byte[] roundTrip(String name, String... keyArgs) throws IOException {
		// The key arguments come first. The encrypted file is named enc_ plus the source name, and
		// DeCrypt reads that same path back.
		run(EnCrypt::main, with(keyArgs, "-in:" + path(name), "-out:" + path("enc_" + name)));
		run(DeCrypt::main, with(keyArgs, "-in:" + path("enc_" + name), "-out:" + path("dec_" + name)));
		return read("dec_" + name);
	}

	private static BufferedImage image(byte[] bytes) throws IOException {
		return ImageIO.read(new ByteArrayInputStream(bytes));
	}

	/**
	 * The loop walks first's width and height, so second must be at least that large or getRGB
	 * throws.
	 */
	private static boolean samePixels(BufferedImage first, BufferedImage second) {
		for (int x = 0; x < first.getWidth(); x++)
			for (int y = 0; y < first.getHeight(); y++)
				if (first.getRGB(x, y) != second.getRGB(x, y))
					return false;
		return true;
	}

	@Test
	public void testFileKeyRoundTrip() throws IOException {
		Assert.assertArrayEquals(data, roundTrip("a.bin", "-keytype:FILE", "-key:" + path("k.key")));
		// The round trip alone would also pass if encryption did nothing, so the encrypted file
		// must differ from the data.
		Assert.assertFalse(Arrays.equals(data, read("enc_a.bin")));
	}

	/** With more than 127 notches a rotor, as a V2 key counts them in an unsigned byte. */
	@Test
	public void testPassphraseFileKeys() throws IOException {
		// Each key type gets its own key file and data file so their outputs don't overwrite each
		// other.
		for (String type : new String[] { "FILE", "FILE2" }) {
			run(KeyGen::main, "-type:" + type, "-phrase:pw", "-notches:250", "-out:" + path(type));
			write(type + ".bin", data);
			Assert.assertArrayEquals(type, data, roundTrip(type + ".bin", "-keytype:" + type, "-key:" + path(type), "-phrase:pw"));
		}
	}

	/** The Base64 key file ends in a Linux line end; the emergency passphrase is told each time. */
	@Test
	public void testImage2KeyWithEmergency() throws IOException {
		// Only the key from the last pass is used in the round trip below. The earlier passes
		// check that extraction with the emergency phrase works for each fresh key.
		for (int i = 0; i < 3; i++) {
			String key = printed(run(KeyGen::main, "-type:IMAGE2", "-in:GEN", "-phrase:Secret1", "-emergency:Help99", "-out64"), "Key=\"", "\"--");
			write("k.b64", (key + "\n").getBytes());
			Assert.assertTrue(run(KeyGen::main, "-type:EXTRACT2", "-in:" + path("k.b64"), "-phrase:Help99", "-out64").contains("EMERGENCY"));
		}
		Assert.assertArrayEquals(data, roundTrip("a.bin", "-keytype:IMAGE2", "-key:" + path("k.b64"), "-phrase:Secret1"));
	}

	@Test
	public void testImageKeyWithoutPassphrase() throws IOException {
		run(KeyGen::main, "-type:IMAGE", "-in:GEN", "-out:" + path("k.bmp"));
		Assert.assertArrayEquals(data, roundTrip("a.bin", "-keytype:IMAGE", "-key:" + path("k.bmp")));
	}

	/** The EndPos of the first half, passed as -rotorpos, goes on with the sequence. */
	@Test
	public void testBase64HalvesJoinedThroughEndPos() {
		Base64.Encoder base64 = Base64.getEncoder();
		String[] key = { "-keytype:FILE", "-key:" + path("k.key"), "-out64" };
		String whole = printed(run(EnCrypt::main, with(key, "-in64:" + base64.encodeToString(data))), "Result=\"", "\"");
		// The whole output is kept so that both Result and the EndPos value, ended by ##, can be
		// read from it.
		String first = run(EnCrypt::main, with(key, "-in64:" + base64.encodeToString(Arrays.copyOf(data, 3001))));
		String second = printed(run(EnCrypt::main, with(key, "-in64:" + base64.encodeToString(Arrays.copyOfRange(data, 3001, data.length)),
				"-rotorpos:" + printed(first, "EndPos=", "##"))), "Result=\"", "\"");
		Base64.Decoder decoder = Base64.getDecoder();
		// The first half decodes to 3001 bytes and is padded to 5000. The second half's 1999 bytes
		// then fill positions 3001 to 4999.
		byte[] joined = Arrays.copyOf(decoder.decode(printed(first, "Result=\"", "\"")), data.length);
		System.arraycopy(decoder.decode(second), 0, joined, 3001, data.length - 3001);
		Assert.assertArrayEquals(decoder.decode(whole), joined);
	}

	@Test
	public void testDocumentTypes() throws IOException {
		String[] key = { "-keytype:FILE", "-key:" + path("k.key") };
		// Rows of 40*3 = 120 bytes need no padding, so the file is 54 + 120*30 = 3654 bytes.
		byte[] bmp = new SimpleRandomBitmap(40, 30).getBytes();
		write("b.bmp", bmp);
		Assert.assertArrayEquals(bmp, roundTrip("b.bmp", with(key, "-doctype:BMP")));
		// The text is read back from the file, so both sides of the comparison use the same
		// charset.
		write("t.txt", "Grüße aus dem Text\n".getBytes());
		Assert.assertArrayEquals(read("t.txt"), roundTrip("t.txt", with(key, "-doctype:TXT")));

		BufferedImage picture = new BufferedImage(40, 30, BufferedImage.TYPE_3BYTE_BGR);
		for (int x = 0; x < 40; x++)
			for (int y = 0; y < 30; y++)
				picture.setRGB(x, y, x * 6 << 16 | y * 8 << 8 | x + y);
		ImageIO.write(picture, "png", new File(path("p.png")));
		Assert.assertTrue(samePixels(picture, image(roundTrip("p.png", with(key, "-doctype:PNG")))));

		BufferedImage indexed = new BufferedImage(40, 30, BufferedImage.TYPE_BYTE_INDEXED);
		// Drawing into an indexed image reduces it to a palette, so the GIF check compares against
		// the re-read g.gif rather than picture.
		indexed.getGraphics().drawImage(picture, 0, 0, null);
		ImageIO.write(indexed, "gif", new File(path("g.gif")));
		Assert.assertTrue(samePixels(image(read("g.gif")), image(roundTrip("g.gif", with(key, "-doctype:GIF")))));
		// the encrypted GIF holds the encrypted picture alone, as a file and as printed
		String printed = printed(run(EnCrypt::main, with(key, "-doctype:GIF", "-in:" + path("g.gif"), "-out64")), "Result=\"", "\"");
		Assert.assertArrayEquals(read("enc_g.gif"), Base64.getDecoder().decode(printed));
		// The encrypted GIF must still decode as an image, yet its pixels must differ.
		Assert.assertFalse(samePixels(image(read("g.gif")), image(read("enc_g.gif"))));
	}

	/** A PNG loaded twice is loaded once; a PNG cut before its end chunk and a file no reader decodes are refused. */
	@Test
	public void testLoadingDocuments() throws Exception {
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_3BYTE_BGR), "png", new File(path("p.png")));
		CryptPNG once = new CryptPNG();
		CryptPNG twice = new CryptPNG();
		once.loadFromFile(path("p.png"));
		twice.loadFromFile(path("p.png"));
		// Loading the same file twice into one object must give the same bytes as loading it once.
		twice.loadFromFile(path("p.png"));
		Assert.assertArrayEquals(once.getBytes(), twice.getBytes());
		byte[] png = read("p.png");
		// An IEND chunk has empty data, so it is 4 length + 4 type + 4 CRC = 12 bytes; cutting 12
		// bytes removes exactly it.
		write("cut.png", Arrays.copyOf(png, png.length - 12));
		String[] key = { "-keytype:FILE", "-key:" + path("k.key") };
		Assert.assertTrue(run(EnCrypt::main, with(key, "-doctype:PNG", "-in:" + path("cut.png"))).contains("IO ERROR"));
		// Random bytes are not a GIF, so a type error is expected.
		Assert.assertTrue(run(EnCrypt::main, with(key, "-doctype:GIF", "-in:" + path("a.bin"))).contains("not of valid Type"));
	}

	/** The key is hidden in the given bitmap, whose header and first pixels stay. */
	@Test
	public void testImageKeyInSourceBitmap() throws IOException {
		// The cover is 54 + 1200*400 = 480054 bytes, so the 200 compared bytes are the header plus
		// 146 pixel bytes.
		byte[] cover = new SimpleRandomBitmap(400, 400).getBytes();
		write("c.bmp", cover);
		run(KeyGen::main, "-type:IMAGE", "-in:" + path("c.bmp"), "-out:" + path("k.bmp"));
		Assert.assertArrayEquals(Arrays.copyOf(cover, 200), Arrays.copyOf(read("k.bmp"), 200));
		Assert.assertArrayEquals(data, roundTrip("a.bin", "-keytype:IMAGE", "-key:" + path("k.bmp")));
	}

	/** The author's run, in the working folder. */
	@Test
	public void testAuthorsRun() {
		Assert.assertTrue(run(RunCrytorTest::main).contains("(Re)decodedText:ABC...XYZ---\taaa<<<zzz"));
	}

	@Test
	public void testDefaultOutputNameBesideSource() throws IOException {
		// With no -out, the encrypted file is expected in dir beside its source, at the same
		// 5000-byte length.
		new File(path("dir")).mkdir();
		write("dir/a.txt", data);
		run(EnCrypt::main, "-keytype:FILE", "-key:" + path("k.key"), "-in:" + path("dir/a.txt"));
		Assert.assertEquals(data.length, read("dir/enc_a.txt").length);
	}

	@Test
	public void testWithoutKey() {
		// Neither -keytype nor -key is given, so only a message is expected.
		Assert.assertTrue(run(EnCrypt::main, "-in:" + path("a.bin")).contains("Key not specified"));
	}
}
