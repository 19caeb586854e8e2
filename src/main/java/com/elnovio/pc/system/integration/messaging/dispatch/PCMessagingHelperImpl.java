/*
 * Supplies the policy-side rules the messaging subsystem uses to map primary objects. Account is
 * the default type, with Contact, PolicyPeriod and Policy as alternatives, and each is tied to its
 * own link column on Message. Resync requests and resync events act only when a destination's
 * primary type is assignable to Account. Name lookup finds an account by its account number, which
 * is the same value getSafeOrderObjectName returns for an account.
 */
package com.elnovio.pc.system.integration.messaging.dispatch;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.ResyncEvent;
import com.elnovio.pl.system.integration.messaging.dispatch.MessagingHelperImpl;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Account;
import entity.Contact;
import entity.EventAware;
import entity.KeyableBean;
import entity.Message;
import entity.Policy;
import entity.PolicyPeriod;

import gw.api.database.MultipleMatchesException;
import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.util.ArgCheck;

import java.util.Arrays;
import java.util.List;

public class PCMessagingHelperImpl extends MessagingHelperImpl implements PCMessagingHelper
{
	public List<IEntityType> getAlternativePrimaryObjectTypes()
	{
		return Arrays.<IEntityType>asList( Contact.TYPE.get(), PolicyPeriod.TYPE.get(), Policy.TYPE.get() );
	}

	public IEntityType getDefaultPrimaryObjectType()
	{
		return Account.TYPE.get();
	}

	public ILinkPropertyInfo getPrimaryObjectColumn( IEntityType rootEntityType )
	{
		// Any unlisted type gets null; the four types handled here are exactly the default type
		// plus the three alternatives.
		if( Account.TYPE.get().equals( rootEntityType ) )
			return Message.ACCOUNT_PROP.get();
		else if( Contact.TYPE.get().equals( rootEntityType ) )
			return Message.CONTACT_PROP.get();
		else if( PolicyPeriod.TYPE.get().equals( rootEntityType ) )
			return Message.POLICYPERIOD_PROP.get();
		else if( Policy.TYPE.get().equals( rootEntityType ) )
			return Message.POLICY_PROP.get();
		else
			return null;
	}

	public void resyncAccount( int destID, long accountId )
	{
		IEntityType type = getPrimaryObjectType( destID );
		// A destination with no primary type, or one not assignable to Account, makes this a
		// no-op.
		if( type != null && TypeUtil.isNominallyOrStructurallyAssignable( Account.TYPE.get(), type ) )
		{
			resyncPrimaryObject( destID, accountId );
		}
	}

	public KeyableBean findPrimaryObjectByName( IEntityType type, String name )
	{
		if( type == null )
			return null;

		if( TypeUtil.isNominallyOrStructurallyAssignable( Account.TYPE.get(), type ) )
		{
			try
			{
				return PCDependencies.getAccountFinder().findAccountByAccountNumber( name );
			}
			catch( MultipleMatchesException e )
			{
				// Several accounts sharing one number can't be told apart, so the lookup fails
				// with a user-facing message that names the number.
				throw new UserDisplayableException( new DisplayKey( "Java.Messaging.DestinationSOO.Multiple" ), new Object[]{ name } );
			}
		}
		return null;
	}

	public String getSafeOrderObjectName( KeyableBean safeOrderObject )
	{
		if( safeOrderObject instanceof Account )
		{
			// The account number is returned here so the name round-trips through
			// findPrimaryObjectByName.
			return ( ( Account ) safeOrderObject ).getAccountNumber();
		}
		else if( safeOrderObject != null )
		{
			return safeOrderObject.getDisplayName();
		}
		return null;
	}

	protected void firePrimaryObjectResyncEvent( EventAware keyableBean, int destID, Key primaryObjectId )
	{
		IEntityType type = getPrimaryObjectType( destID );
		if( type != null && TypeUtil.isNominallyOrStructurallyAssignable( Account.TYPE.get(), type ) )
		{
			Account account = ( Account ) keyableBean;
			// The event is added to the bean itself, so the bean's ID must equal the key passed
			// in; the cast above assumes the bean is an Account.
			ArgCheck.isTrue( account.getID().equals( primaryObjectId ), "primaryObjectId" );
			InternalMethods.internal( account ).addEvent( new ResyncEvent( "ResyncAccount", destID, primaryObjectId ) );
		}
	}

	public boolean canFindPrimaryObjectByName( IEntityType type )
	{
		// Requires exact equality with Account, not the assignability used by the other methods.
		return type.equals( Account.TYPE.get() );
	}
}
