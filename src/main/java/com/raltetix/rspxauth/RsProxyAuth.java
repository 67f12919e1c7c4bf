/*
 * Wraps a native proxy-auth context handle in a Java object, with every call serialized by the
 * instance lock. A context is made at construction or lazily on connect, reset before each
 * connect, and freed by delete, which sets the handle to 0 so later calls can tell it is gone.
 */
package com.raltetix.rspxauth;

import logging.Logger2;

public class RsProxyAuth
{
	private transient long nativeRsProxyContext = 0;
	
	public RsProxyAuth()
	{
		this(RsProxyAuthJNI.NewContext());
	}
	protected RsProxyAuth(long lHttpProxyContext)
	{
		Logger2.debug("RsProxyAuth create "+lHttpProxyContext);
		nativeRsProxyContext = lHttpProxyContext;
	}
	
	public synchronized boolean ResetContext()
	{
		if(nativeRsProxyContext == 0) return true;
		return RsProxyAuthJNI.ResetContext(nativeRsProxyContext);
	}
	
	public synchronized int connectProxyForRelay(RsProxyAuthInfo proxyInfo, int nRelayconnTimeoutMs)
	{
		// Makes a fresh context after delete so the same object can connect again; the reset below
		// runs before every connect and its result is ignored.
		if(nativeRsProxyContext == 0) nativeRsProxyContext = RsProxyAuthJNI.NewContext();
		ResetContext();
		return RsProxyAuthJNI.Connect(nativeRsProxyContext, proxyInfo, nRelayconnTimeoutMs);
	}
	
	public synchronized void delete()
	{
		Logger2.debug("RsProxyAuth delete "+nativeRsProxyContext);
		if(nativeRsProxyContext == 0) return;
		RsProxyAuthJNI.DeleteContext(nativeRsProxyContext);
		nativeRsProxyContext=0;
	}
	
	/**
	 * @return socket fd
	 */
	public synchronized int getSocket()
	{
		return RsProxyAuthJNI.GetSocket(nativeRsProxyContext);
	}
}
