/*
 * Runs one command through I2CComm against the device named by the device property: it opens,
 * initializes, sends the hex cmd, reads len bytes, prints each result and closes.
 */
package com.pelsanix.comm;

import java.util.HexFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Run: mvn test -Dtest=I2CCommExample -Ddevice=FILE -Dcmd=HEX -Dlen=N */
@RunWith(RobolectricTestRunner.class)
public class I2CCommExample {

	@Test public void run() {
		I2CComm comm = new I2CComm(System.getProperty("device"));
		System.out.println("open: " + comm.i2cOpen());
		System.out.println("init: " + comm.i2cInit());
		byte[] reply = comm.SendRecv(HexFormat.of().parseHex(System.getProperty("cmd")), Integer.getInteger("len"));
		// A null reply prints as the word null, not as hex.
		System.out.println("reply: " + (reply == null ? "null" : HexFormat.of().formatHex(reply)));
		comm.i2cClose();
	}
}
