/*
 * Builds one beq line comparing two random registers, branching to a random targ label.
 */
package demo;

public class B extends Instruction{
	
	public static final String[] names = {
			"beq"
	};
	
	public B(int i) {
		JorB = true;
		instr = names[i] + "  $" + Generator.get$() + ", $" + Generator.get$()+ ", " + Generator.getTarget();
	}

}
