/*
 * Tests the program generator by capturing what Generator.main prints and matching each line
 * against regexes for labels and four instruction forms. The third test calls generate first, then
 * reads the static Generator.numOfTarget that the run leaves behind to bound the target numbers in
 * J, B and Jr output.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class GeneratorTest {
	/**
	 * Only registers $0, $31 and $8 to $11 are accepted.
	 */
	private static final String REG = "\\$(0|31|8|9|10|11)";
	private static final String INSTRUCTION = "(sw|lw)  " + REG + ", [04]\\(" + REG + "\\)"
			+ "|ori  " + REG + ", [04]"
			+ "|addu  " + REG + ", " + REG + ", " + REG;
	private static final String LABEL = "targ\\d+:";

	// Lines printed while the runnable runs, with System.out restored after.
	private static List<String> printed(Runnable run) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			run.run();
		} finally {
			System.setOut(out);
		}
		// Splitting on \R accepts any line break, and split drops the trailing empty string that
		// the final newline would otherwise leave.
		return Arrays.asList(buffer.toString().split("\\R"));
	}

	private static List<String> generate(final String... args) {
		return printed(() -> Generator.main(args));
	}

	private static List<String> labels(List<String> lines) {
		List<String> labels = new ArrayList<>();
		for (String line : lines) {
			if (line.matches(LABEL)) {
				labels.add(line);
			}
		}
		return labels;
	}

	@Test
	public void printsTextThenInstructionsWithLabels() {
		List<String> lines = generate("40");
		assertEquals(".text", lines.get(0));
		List<String> body = lines.subList(1, lines.size());
		List<String> labels = labels(body);
		// Every body line that is not a label counts as an instruction, so the argument 40 means
		// 40 instructions.
		assertEquals(40, body.size() - labels.size());
		for (String label : new String[] {"targ0:", "targ1:"}) {
			assertEquals(1, Collections.frequency(labels, label));
			int at = body.indexOf(label);
			assertTrue(label + " is followed by an instruction", at + 1 < body.size() && body.get(at + 1).matches(INSTRUCTION));
		}
		assertEquals(2, labels.size());
		for (String line : body) {
			assertTrue(line, line.matches(LABEL) || line.matches(INSTRUCTION));
		}
	}

	@Test
	public void argumentIsCappedAt500AndDefaultsTo200() {
		List<String> capped = generate("900");
		// The argument 900 is capped to 500 instructions. The label counts suggest one label per
		// 20 instructions: 500/20=25, 200/20=10 and 40/20=2.
		assertEquals(25, labels(capped).size());
		// The 1 removes the ".text" header.
		assertEquals(500, capped.size() - 1 - 25);
		List<String> plain = generate();
		assertEquals(10, labels(plain).size());
		assertEquals(200, plain.size() - 1 - 10);
	}

	@Test
	public void controlFlowBuildersUseThePlacedLabels() {
		generate("40");
		Pattern ori = Pattern.compile("ori \\$(\\d+), \\$0, 0x30([0-9a-f]{2})");
		String[] forms = {"jal  ", "j  ", "beq  " + REG + ", " + REG + ", "};
		for (int draw = 0; draw < 20; ++draw) {
			Instruction[] builders = {new J(0), new J(1), new B(0)};
			for (int k = 0; k < builders.length; ++k) {
				// The beq form adds two REG groups, so the target number is read from the last
				// group rather than group 1.
				Matcher m = Pattern.compile(forms[k] + "targ(\\d+)").matcher(builders[k].getInstr());
				assertTrue(builders[k].getInstr(), m.matches());
				assertTrue(Integer.parseInt(m.group(m.groupCount())) < Generator.numOfTarget);
				assertTrue(builders[k].isJorB());
			}

			final Instruction[] jr = new Instruction[1];
			// The one-element array lets the lambda hand back the built Jr, whose constructor must
			// print exactly one ori line.
			List<String> before = printed(() -> jr[0] = new Jr(0));
			assertEquals(1, before.size());
			Matcher m = ori.matcher(before.get(0));
			assertTrue(before.get(0), m.matches());
			int value = Integer.parseInt(m.group(2), 16);
			// The low byte after 0x30 must lie in 0x10 to 0x80.
			assertTrue(value >= 0x10 && value <= 0x80);
			assertEquals("jr  $" + m.group(1), jr[0].getInstr());
			assertTrue(jr[0].isJorB());
		}
	}
}
