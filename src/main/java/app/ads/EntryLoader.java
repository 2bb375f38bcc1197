/*
 * Loads text entries from a stream into pairs: each two consecutive lines become one Pair, read in
 * order until the stream runs out. It keeps a Random and a lastIndex that starts at -1.
 */
package app.ads;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.Scanner;

public final class EntryLoader
{
	public final ArrayList<Pair> entries = new ArrayList<>();
	public final Random random;
	public int lastIndex;

	public static final class Pair
	{
		public final String first;
		public final String second;

		public Pair(String firstElement, String secondElement) {
			this.first = firstElement;
			this.second = secondElement;
		}
	}

	// Reads the stream as consecutive pairs of lines.
	public EntryLoader(InputStream istream) {
		try {
			Scanner scanner = new Scanner(istream);

			while (scanner.hasNextLine()) {
				Pair pair = new Pair(scanner.nextLine(), scanner.nextLine());
				this.entries.add(pair);
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}

		System.out.println(this.entries);

		this.random = new Random();
		this.lastIndex = -1;
	}
}
