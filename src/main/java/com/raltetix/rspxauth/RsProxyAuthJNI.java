/*
 * Declares the native entry points, each taking the context handle as a long; the static block
 * loads the rspxauth library when the class is first initialized.
 */
package com.raltetix.rspxauth;

public class RsProxyAuthJNI	
{
	static 
	{
		System.loadLibrary("rspxauth");
	}
	
	public final static native long NewContext( );
	public final static native boolean ResetContext( long lHttpProxyContext );
	public final static native int Connect( long lHttpProxyContext, RsProxyAuthInfo proxyInfo, int nTimeoutMs );
	public final static native void DeleteContext( long lHttpProxyContext );
	public final static native int GetSocket( long lHttpProxyContext );
}
