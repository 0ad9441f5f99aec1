package demo;

public class R extends Instruction{
	
	public static final String[] names = {
			"addu"
	};
		
	public R(int i) {
		instr = names[i]+ "  $" + Generator.get$() +", $" + Generator.get$() +", $" + Generator.get$();
	}

}
