/*
 * Plain holder for the proxy address, proxy credentials and target server address that is handed
 * to the native Connect call.
 */
package com.raltetix.rspxauth;

public class RsProxyAuthInfo  {
	private String ProxyIP;
	private String ProxyPass;
	private int ProxyPort;
	private String ProxyUser;
	private String ServerIP;
	private int ServerPort;
	
	/**
	 * Leaves the strings null and the ports 0 until the setters fill them.
	 */
	public RsProxyAuthInfo() {		
	}

	public RsProxyAuthInfo(String proxyIP, int proxyPort, String proxyUser,
			String proxyPass, String serverIP, int serverPort) {
		super();
		ProxyIP = proxyIP;
		ProxyPort = proxyPort;
		// Only this constructor trims the user name, so a null proxyUser throws
		// NullPointerException here, while setProxyUser stores its value as given, spaces
		// included.
		ProxyUser = proxyUser.trim();
		ProxyPass = proxyPass;
		ServerIP = serverIP;
		ServerPort = serverPort;
	}

	public String getProxyIP() {
		return ProxyIP;
	}

	public String getProxyPass() {
		return ProxyPass;
	}

	public int getProxyPort() {
		return ProxyPort;
	}

	public String getProxyUser() {
		return ProxyUser;
	}

	public String getServerIP() {
		return ServerIP;
	}

	public int getServerPort() {
		return ServerPort;
	}

	public void setProxyIP(String proxyIP) {
		ProxyIP = proxyIP;
	}

	public void setProxyPass(String proxyPass) {
		ProxyPass = proxyPass;
	}

	public void setProxyPort(int proxyPort) {
		ProxyPort = proxyPort;
	}

	public void setProxyUser(String proxyUser) {
		ProxyUser = proxyUser;
	}

	public void setServerIP(String serverIP) {
		ServerIP = serverIP;
	}

	public void setServerPort(int serverPort) {
		ServerPort = serverPort;
	}	
}
