package pas.urd.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the word records that OtherRecords feeds in and starts the console dictionary: each line
 * typed on standard input is answered with every record that has it as one of its four fields.
 */
class Menu {
	/** Every record received, in the order received, each as its four fields. */
	static final List<String[]> RECORDS = new ArrayList<>();

	/**
	 * Keeps one record. Any field may repeat across records, so every record is kept as it is.
	 *
	 * @param headword the Pashto headword in Arabic script
	 * @param headwordLatin the headword's Latin spelling
	 * @param meaning the Urdu word or phrase in Arabic script
	 * @param meaningLatin the Urdu meaning's Latin spelling
	 */
	public static void loadrecords(String headword, String headwordLatin, String meaning,
			String meaningLatin) {
		RECORDS.add(new String[] {headword, headwordLatin, meaning, meaningLatin});
	}

	/**
	 * Loads the word list once, then answers each line of standard input until the input ends.
	 * Input and output are UTF-8 whatever the locale.
	 *
	 * @param args not used
	 * @throws IOException if standard input cannot be read
	 */
	public static void main(String[] args) throws IOException {
		OtherRecords.load();
		BufferedReader in = new BufferedReader(
				new InputStreamReader(System.in, StandardCharsets.UTF_8));
		// Autoflush prints each answer as soon as its line is read, not when the buffer fills.
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			answer(line, out);
		}
	}

	/**
	 * Prints each record that has the typed line as one of its fields, whole, in load order, its
	 * fields separated by tabs, or one not-found line. A blank line prints nothing. Both sides are
	 * compared in Unicode's composed form and without regard to letter case.
	 *
	 * @param line what was typed
	 * @param out where the answer goes
	 */
	private static void answer(String line, PrintStream out) {
		if (line.isBlank()) {
			return;
		}
		// Composing both sides lets a letter typed with a separate combining mark match the same
		// letter stored precomposed.
		String typed = Normalizer.normalize(line, Normalizer.Form.NFC);
		boolean found = false;
		for (String[] record : RECORDS) {
			for (String field : record) {
				if (Normalizer.normalize(field, Normalizer.Form.NFC).equalsIgnoreCase(typed)) {
					out.println(String.join("\t", record));
					found = true;
					// Stops at the first matching field, so a record holding the typed word twice,
					// such as one whose headword and meaning are alike, prints once.
					break;
				}
			}
		}
		if (!found) {
			// Echoes the line as typed, not its composed form.
			out.println(line + ": not found");
		}
	}
}
