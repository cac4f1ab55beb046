/*
 * Bundles one object and two int values into public fields that the constructor sets.
 */
package cn.egame.terminal.paysdk.jni;

public class ProtocolMessage__ {
	
	public Object obj;
	public int arg1;
	public int arg2;
	
	public ProtocolMessage__(Object obj, int arg1, int arg2) {
		super();
		this.obj = obj;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}
	
	
}
