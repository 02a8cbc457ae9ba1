/*
 * Keeps one PaxNative object and the integer handle from opening filePath, which the init, block
 * read/write and SendRecv calls reuse; i2cOpen must run first. SendRecv writes a command then
 * reads a fixed byte count, returning null on a negative handle or a non-positive write or read
 * result.
 */
package com.pelsanix.comm;

import android.util.Log;

import com.pax.icc.PaxNative;

public class I2CComm {

	private String TAG = "I2CComm";
	
	public String filePath = "/dev/i2c-6";
	private PaxNative paxNative = null;
	/**
	 * -1 marks no open handle; SendRecv checks it before any I/O.
	 */
	private int fileHandler = -1;
	
	
	public I2CComm(String filepath) {
		filePath = filepath;
		paxNative = null;
	}
	
	public I2CComm() {
		
	}
	
	//打开I2C串口
	public int i2cOpen() {
		
		// Reopening closes the earlier handle first.
		if(null != paxNative) {
			paxNative.iccClose(fileHandler);
			paxNative = null;
		}
		paxNative = new PaxNative();
		fileHandler = paxNative.iccOpen(filePath);
		
		Log.d(TAG, "i2cOpen: fileHandler : " + fileHandler);
		return fileHandler;
	}
	
	//初始化I2C设备
	public int i2cInit() {
		// Returns -1 without native calls when i2cOpen never ran or i2cClose ran since.
		if (null == paxNative) return -1;
		return paxNative.iccInit(fileHandler);
	}
	
	//关闭I2C串口
	public void i2cClose() {
		if(null != paxNative) {
			paxNative.iccClose(fileHandler);
			paxNative = null;
		}
		fileHandler = -1;
	}
	
	//发送数据块
	public int i2cSendBlock(byte[] szcmd) {
		//发送数据块
		return paxNative.iccWrite(fileHandler, szcmd, szcmd.length);
	}
	
	//读取数据
	public byte[] i2cRecvBlock(int nLen) {
		byte[] bytes = new byte[nLen];
		//读取数据
		int res = paxNative.iccRead(fileHandler, bytes, nLen);
		//读取成功则返回数据，否则返回null
		if (res > 0) return bytes;
		return null;
	}	
	
	//发送命令并接收数据
	public byte[] SendRecv(byte[] szcmd, int nLen) {
		//文件句柄无效
		if (fileHandler < 0) {
			Log.d(TAG, "function SendRecv,fileHandler < 0>");
			return null;
		}
		//发送数据
		int ret = i2cSendBlock(szcmd);
		Log.d(TAG, "function SendRecv,SendBlock end...");
		//发送不成功
		if(ret <= 0) {
			Log.d(TAG, "function SendRecv, 发送失败!");
			return null;
		}
		Log.d(TAG, "function SendRecv,RecvBlock start...");
		//发送成功，执行接收数据
		return i2cRecvBlock(nLen);
	}	
}
