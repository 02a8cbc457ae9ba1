/*
 * Binds native calls from the iccjni library, loaded at class initialization, for opening a path
 * and initializing, reading, writing and closing its handle.
 */
package com.pax.icc;

public class PaxNative {
	  
	static {  
		//加载动态库，库名前无需加lib和.so  
		System.loadLibrary("iccjni");  
	}
	
	public static native int iccTest();
	
	public native int iccOpen(String filepath);
	public native int iccInit(int fileHandler);
	public native void iccClose(int fileHandler);
	public native int iccWrite(int fHandler, byte[] data, int len);
	public native int iccRead(int fHandler, byte[] buff, int len);
	
}
