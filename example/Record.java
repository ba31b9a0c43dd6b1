import com.jalrevia.fs.Util;

/**
 * Lays out one fixed-width record from an id, a name and a price, then writes the id into a
 * char[] buffer and reads it back. Run: java -cp target/fs-1.0.jar example/Record.java 42 Widget 12.5
 */
public class Record {
	public static void main(String[] args) throws Exception {
		int id = Integer.parseInt(args[0]);
		String record = Util.itos(id, 6) + Util.stos(args[1], 10) + Util.stonums(args[2], 5, 2)
			+ Util.currentdatetime();
		System.out.println("|" + record + "|");

		char[] buffer = new char[8];
		Util.itoca(id, buffer, 2, 6);
		System.out.println("read back: " + Util.catoi(buffer, 2, 6));
	}
}
