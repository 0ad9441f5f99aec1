/*
 * Builds a jal or j line aimed at a random targ label, flagged as jump.
 */
package demo;

public class J extends Instruction {
	
	public static final String[] names = {
											"jal", //0
											"j" //1
									   };
	public J(int type) {
		JorB = true;
		instr = names[type] + "  "+ Generator.getTarget();
	}

}
