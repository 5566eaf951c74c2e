package pas.urd.dictionary;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/**
 * Runs the dictionary as a user would, typing lines into Menu.main and reading what it prints.
 */
class MenuTest {
	/**
	 * Runs Menu.main on the given lines and returns what it prints. The records are emptied first,
	 * since each run of main loads the word list anew.
	 *
	 * @param lines what the user types, one line each
	 * @return the printed output, decoded as UTF-8
	 * @throws IOException if main fails to read
	 */
	private static String run(String... lines) throws IOException {
		// Without this, each run adds the word list again and every match prints more than once.
		Menu.RECORDS.clear();
		InputStream oldIn = System.in;
		PrintStream oldOut = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The closing newline keeps a trailing empty string a real blank line.
		byte[] typed = (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8);
		System.setIn(new ByteArrayInputStream(typed));
		System.setOut(new PrintStream(printed, true));
		try {
			Menu.main(new String[0]);
		} finally {
			// Restoring in finally keeps a failing run from leaving later tests on these streams.
			System.setIn(oldIn);
			System.setOut(oldOut);
		}
		// println ends lines with the platform separator, so this lets expected text use plain
		// newlines on every system.
		return printed.toString(StandardCharsets.UTF_8).replace("\r\n", "\n");
	}

	/** A Pashto headword's Latin spelling finds its Urdu meaning. */
	@Test
	void pashtoToUrdu() throws IOException {
		assertEquals("آبي\tabi\tبلیو\tblev\n", run("abi"));
	}

	/** An Urdu meaning finds every Pashto headword that means it, once each, in load order. */
	@Test
	void urduToPashto() throws IOException {
		assertEquals("آزمایښت\tazmaysht\tٹیسٹ\ttest\nآزموينه\tazamuinh\tٹیسٹ\ttest\n",
				run("ٹیسٹ"));
	}

	/**
	 * Fields that repeat or hold punctuation are matched whole and as stored, and a record that
	 * holds the typed word twice is printed once.
	 */
	@Test
	void fieldsMatchWholeAsStored() throws IOException {
		assertEquals("اډ\ta\tچیک\tchek\nاړ\ta\tضرورت\tjaroorth\n", run("a"));
		assertEquals("اثر\t'iithr\tاثرات\tasraath\niithr: not found\n", run("'iithr", "iithr"));
		assertEquals("بايد\tbi'ayd\tچاہئے\tchaahe\nباید\tbayd\tچاہئے\tchaahe\n",
				run("بايد", "باید"));
		assertEquals("تود والي\ttud waly\tگرم ، شہوت انگیز\tgrm, shooth amgej\n",
				run("grm, shooth amgej"));
		assertEquals("آواز\tawaz\tآواز\taavaaj\n", run("آواز"));
	}

	/** Typed Latin letters match in either Unicode form and in any letter case. */
	@Test
	void latinInputIsUnicodeAware() throws IOException {
		// A followed by a combining dot below composes to the stored ạ, and case is ignored.
		assertEquals("ابۍ\tabạy\tعورت\torth\n", run("ABA\u0323Y"));
	}

	/** A line that matches nothing says so once; a blank line prints nothing. */
	@Test
	void notFoundAndBlank() throws IOException {
		assertEquals("xyz: not found\n", run("xyz", ""));
	}
}
