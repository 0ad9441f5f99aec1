package demo;

import java.util.HashMap;

//demo the names and formate of instructions,given in argument is the number of instructions to generate
public class Generator {
	public static int NUMOFINSTR; // number of total random instruction generated 
	
	//size of data memory and instruction memory
	public static final int sizeOfDm = 4096; 
	public static final int sizeOfIm = 4096;
	
	//type of load/store access
	public static final int A = 1;
	public static final int NORMALIMM = 0;
	
	//range of register to use because registers are reserved
	public static final int $from = 8;
	public static final int $to = 11;
	
	public static int numOfTarget;
	public static HashMap<Integer,String> targetList;
			
	public static int getImm16(int type) {
		// Offset is 0 or 4, so loads and stores stay word aligned.
		return random(0,1) << 2;
	}
	
	public static int get$() {
		double rand = Math.random();
		// About one sixth each for $31 and $0, four sixths spread over $8..$11.
		if(rand < 1.0/6.0) {
			return 31;//jal may be used,so 31 is reserved
		} else if (rand < 2.0/6.0) {
			return 0;//0 is reserved
		} else {
			return random($from,$to);
		}
	}
	
	//given an int argument
	public static void main(String[] args) {
		System.out.println(".text");
		
		//total number of instructions
		if(args.length > 0) {
			int num = Integer.parseInt(args[0]);
			// Arguments above 500 are capped at 500; with no argument, 200 is used.
			num = num > 500 ? 500 : num;
			NUMOFINSTR = num;
		} else {
			NUMOFINSTR = 200;
		}
		
		//initial target list
		numOfTarget = NUMOFINSTR/20; // number of targets is set to 5% total number of instruction
		targetList = new HashMap<>();
		
		//place each target name at a distinct random line, to be branched to by beq or referenced by jump
		for(int i = 0; i < numOfTarget; ++i) {
			// Redraw until the line is free, so each line carries at most one label.
			int index = random(0, NUMOFINSTR-1);
			while(targetList.containsKey(index)) {
				index = random(0, NUMOFINSTR-1);
			}
			targetList.put(index, "targ" + i + ":");
		}
		
		boolean JorB = false; // preserve to see if the last instruction is branch or jump
		Instruction ins = null;
		for(int i = 0; i < NUMOFINSTR; ++i) {
			//if this line has a target name
			if(targetList.containsKey(i)) {
				// The label is printed before the instruction at that index, so it names that
				// line.
				System.out.println(targetList.get(i));
			}
				
			//choose next instruction 
			int rand = random(0,5);
			rand = (rand / 2) * 2;//only even choices are used
				
			//load or store 
			if(rand == 0) {
				ins = new St(random(0,St.names.length-1));
			} else if(rand == 1) {
				//jump
				ins = new J(random(0,J.names.length-1));
			} else if(rand == 2) {
				//I-type
				ins = new I(random(0,I.names.length-1));
			} else if(rand == 3) {
				//R-type, get 3 random registers
				ins = new R(random(0,R.names.length-1));
			} else if(rand == 4) {
				//R-type
				ins = new R(random(0,R.names.length-1));
			} else if(rand == 5) {
				ins = new B(random(0,B.names.length-1));
			}
			JorB = ins.isJorB();
			System.out.println(ins.getInstr());
		}
	}
	
	//return int range from from to to
	public static int  random(int from, int to) {
		// Rounding keeps both ends reachable, so random(0,5) yields 0 through 5.
		return (int) (Math.round(Math.random() * (to - from)) + from);
	}
	
	// return a string of standard target
	public static String getTarget() {
		// Needs numOfTarget of at least one, that is, at least 20 instructions.
		return "targ" + random(0,numOfTarget-1);
	}
	
	//print an ori that puts a standard value into a random register
	//return the number of this register
	public static int std(int type) {
		int n = Generator.get$();
		if(type == Generator.A) {
			// random(4,32)<<2 spans 16..128, always two hex digits, giving 0x3010 to 0x3080.
			System.out.println("ori $" + n +", $0, " + "0x30" + Integer.toHexString(Generator.random(4, 32)<<2));
		} else {
			System.out.println("ori $" + n +", $0, " + "0x00" + Integer.toHexString(Generator.random(4, 32)<<2));
		}
		return n;
	}
	
	
}
