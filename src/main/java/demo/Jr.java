/*
 * Builds a jr line; its register is first set by an ori that std prints.
 */
package demo;

public class Jr extends Instruction{
	
	public static final String[] names = {
			"jr"
	};
	
	public Jr(int i) {
		JorB = true;
		instr = names[i] + "  $" + Generator.std(Generator.A);
		
	}

}
