/*
 * Builds one ori line with a random register and an immediate of 0 or 4.
 */
package demo;

public class I extends Instruction{
	
	public static final String[] names = {"ori"};
	
	public I(int i) {
		// Generator passes random(0, 0), which is always 0, so this branch runs.
		if(i == 0) {
			instr = names[i] + "  $" + Generator.get$() + ", " + Generator.getImm16(Generator.NORMALIMM);
		} else {
			instr = names[i] + "  $" + Generator.get$() + ", $" + Generator.get$() +", " + Generator.getImm16(Generator.NORMALIMM);
		}
	}

}
