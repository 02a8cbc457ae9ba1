/*
 * Tests I2CComm against a temporary file that acts as the device. Bytes sent are written into the
 * file, and bytes received are read from it.
 */
package com.pelsanix.comm;

import static org.junit.Assert.*;

import com.pax.icc.PaxNative;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class I2CCommTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	private Path device;

	/**
	 * Fills a fresh temporary file with the given data and asserts that opening it gives a
	 * non-negative result.
	 */
	private I2CComm open(String data) throws Exception {
		device = Files.write(tmp.newFile().toPath(), data.getBytes());
		I2CComm comm = new I2CComm(device.toString());
		assertTrue(comm.i2cOpen() >= 0);
		return comm;
	}

	@Test public void openInitClose() throws Exception {
		I2CComm comm = open("");
		assertEquals(0, comm.i2cInit());
		comm.i2cClose();
		// After close, and on an instance built without a path, init gives -1.
		assertEquals(-1, comm.i2cInit());
		assertEquals(-1, new I2CComm().i2cInit());
	}

	@Test public void sendBlock() throws Exception {
		assertEquals(3, open("").i2cSendBlock(new byte[] {1, 2, 3}));
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(device));
	}

	@Test public void recvBlock() throws Exception {
		I2CComm comm = open("ab");
		// Asking for 3 bytes from "ab" yields both bytes plus a zero, and the next read returns
		// null.
		assertArrayEquals(new byte[] {'a', 'b', 0}, comm.i2cRecvBlock(3));
		assertNull(comm.i2cRecvBlock(1));
	}

	@Test public void sendRecv() throws Exception {
		I2CComm comm = open("XYreply");
		// The file holds two bytes ahead of "reply", and two command bytes are sent, so the
		// expected reply is the last five bytes.
		assertArrayEquals("reply".getBytes(), comm.SendRecv(new byte[] {1, 2}, 5));
		assertNull(comm.SendRecv(new byte[0], 5));
	}

	@Test public void selfTest() {
		assertEquals(0, PaxNative.iccTest());
	}

	@Test public void openErrors() throws Exception {
		I2CComm missing = new I2CComm(tmp.getRoot() + "/none");
		assertEquals(-1, missing.i2cOpen());
		assertNull(missing.SendRecv(new byte[] {1}, 1));
		I2CComm comm = open("");
		// Opening an already open instance returns the same value again.
		assertEquals(comm.i2cOpen(), comm.i2cOpen());
	}
}
