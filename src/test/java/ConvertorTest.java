/*
 * Drives the dialog-based Convertor end to end: main runs on its own thread while the test polls
 * for each showing JOptionPane, enters the from-base, to-base and number, then reads the result
 * message. Standard output is redirected into OUT so each shown result can be checked against what
 * was printed. A final Cancel is expected to end main with a NumberFormatException.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

public class ConvertorTest {
	static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

	// Waits for the showing dialog and hands back its option pane.
	static JOptionPane pane() throws Exception {
		// A one-element array lets the EDT lambda store the pane, since a captured local must be
		// effectively final.
		JOptionPane PANE[] = new JOptionPane[1];
		// Polls every 20 ms until a dialog is showing; the 60-second test timeout bounds this loop
		// if none ever appears.
		while (PANE[0] == null) {
			Thread.sleep(20);
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing())
						PANE[0] = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
				}
			});
		}
		return PANE[0];
	}

	// Types INPUT and presses OK, or presses Cancel when INPUT is null.
	static void answer(String INPUT) throws Exception {
		JOptionPane PANE = pane();
		SwingUtilities.invokeAndWait(() -> {
			if (INPUT == null) {
				PANE.setValue(JOptionPane.CANCEL_OPTION);
			} else {
				PANE.setInputValue(INPUT);
				PANE.setValue(JOptionPane.OK_OPTION);
			}
		});
	}

	// Answers the three prompts, then reads and closes the result dialog.
	static String convert(String BASE1, String BASE2, String SOURCE) throws Exception {
		answer(BASE1);
		answer(BASE2);
		answer(SOURCE);
		JOptionPane PANE = pane();
		String MESSAGE = (String) PANE.getMessage();
		SwingUtilities.invokeAndWait(() -> PANE.setValue(JOptionPane.OK_OPTION));
		// Adds 9 to skip the six letters of "Equals" plus three spaces, so "Equals   FF" yields
		// "FF".
		String SHOWN = MESSAGE.substring(MESSAGE.indexOf("Equals   ") + 9);
		// Compared before trimming, so the printed output must end with exactly the shown text.
		assertTrue(OUT.toString().endsWith(SHOWN), "printed as shown");
		return SHOWN.trim();
	}

	@Test
	@Timeout(60)
	void convertsNumbersUntilTheUserCancels() throws Exception {
		PrintStream STDOUT = System.out;
		// Autoflush makes each println reach OUT before convert compares against it.
		System.setOut(new PrintStream(OUT, true));
		try {
			// Wrapping main in a FutureTask keeps any exception it throws for MAIN.get to report.
			FutureTask<Void> MAIN = new FutureTask<>(() -> Convertor.main(new String[0]), null);
			new Thread(MAIN).start();

			assertEquals("FF", convert("10", "16", "255"));
			assertEquals("31", convert("16", "10", "1f"));
			assertEquals("1010.01", convert("10", "2", "10.25"));
			assertEquals("11111111111111111111111111111111", convert("16", "2", "FFFFFFFF"));
			assertFalse(OUT.toString().contains("DIGITAL VIOLATION"));

			assertEquals("4", convert("2", "10", "12"));
			assertTrue(OUT.toString().contains("DIGITAL VIOLATION"));

			answer(null);
			// Cancel is expected to make main throw, and get wraps that throw in
			// ExecutionException.
			ExecutionException END = assertThrows(ExecutionException.class, () -> MAIN.get(10, TimeUnit.SECONDS));
			assertInstanceOf(NumberFormatException.class, END.getCause());
		} finally {
			// Restores console output even when an assertion fails.
			System.setOut(STDOUT);
		}
	}
}
