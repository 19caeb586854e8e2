/*
 * Wraps the helper implementation in a proxy and registers it with the platform, so each call for
 * a destination can run here or be forwarded to another server. Both class hooks name the
 * PCMessagingHelper interface rather than the implementation, so forwarded calls are resolved by
 * name against that interface.
 */
package com.elnovio.pc.system.integration.messaging.dispatch;

import com.elnovio.pl.system.cluster.AcceptsForwardedCalls;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.messaging.dispatch.MessagingHelperProxy;

import java.lang.reflect.Method;

public class PCMessagingHelperProxy extends MessagingHelperProxy implements PCMessagingHelper
{
	protected PCMessagingHelper _impl = null;

	public static void init()
	{
		PLDependencies.setMessagingHelper( new PCMessagingHelperProxy( new PCMessagingHelperImpl() ) );
	}

	protected PCMessagingHelperProxy( PCMessagingHelper impl )
	{
		super( impl );
		_impl = impl;
	}

	protected Class getImplementingClass()
	{
		return PCMessagingHelper.class;
	}

	protected Method getMethodFromName( final String methodName, final Class[] paramTypes )
			throws NoSuchMethodException
	{
		return PCMessagingHelper.class.getMethod( methodName, paramTypes );
	}

	@AcceptsForwardedCalls
	public void resyncAccount( final int destID, final long accountId )
	{
		execute( destID, new Operation<Void>()
		{
			public Void localCall()
			{
				_impl.resyncAccount( destID, accountId );
				return null;
			}

			public Void remoteCall( String serverID )
			{
				// The parameter types are the primitive int and long, matching resyncAccount's
				// signature exactly as getMethod requires.
				forwardCallToServer( serverID, "resyncAccount", new Class[]{ Integer.TYPE, Long.TYPE }, new Object[]{ destID, accountId } );
				return null;
			}
		} );
	}
}
