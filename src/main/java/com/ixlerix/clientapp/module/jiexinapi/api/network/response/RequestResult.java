/*
 * A plain bean filled by setters. Fields stay 0 or null until set, and toString prints all four
 * for logs.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.network.response;

/**
 * 请求失败时的说明：状态码、错误信息，以及请求的 rsid 和 cmd。
 */
public class RequestResult {

	private int status;
	private String errmsg;
	private int rsid;
	private String cmd;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public int getRsid() {
		return rsid;
	}

	public void setRsid(int rsid) {
		this.rsid = rsid;
	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	@Override
	public String toString() {
		// Null strings print as the word null; a fresh object gives RequestResult{status=0,
		// errmsg=null, rsid=0, cmd=null}.
		return "RequestResult{status=" + status + ", errmsg=" + errmsg + ", rsid=" + rsid + ", cmd=" + cmd + "}";
	}
}
