/*
 * Builds an sw or lw line: random register, offset 0 or 4, random base register.
 */
package demo;

public class St extends Instruction{
	
	public static final String[] names = {"sw","lw"};
	
	public St(int i) {
		instr = names[i] + "  $" + Generator.get$() + ", " + Generator.getImm16(Generator.A) + "($" + Generator.get$() + ")";
	}

}
