/*
 * Holds one generated MIPS line and whether it is a jump or branch.
 */
package demo;

//Assume MIPS 


public abstract class Instruction {
	protected String instr;
	protected boolean JorB;
	
	public String getInstr() {
		return instr;
	}
	
	public boolean isJorB() {
		return JorB;
	}
}
