/*
 * Login manager that init installs as the global one. It rejects a user whose organization is
 * terminated with TerminatedAgencyException, a LoginException subtype.
 */
package com.elnovio.pc.system.security;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.security.impl.LoginManagerImpl;

import entity.Organization;
import entity.User;

import javax.security.auth.login.LoginException;

public class PCLoginManager extends LoginManagerImpl
{
  public static void init()
  {
    PLDependencies.setLoginManager( new PCLoginManager() );
  }

  public void checkUserCanLogin( User user ) throws LoginException
  {
    Organization org = user.getOrganization();
    // Users with no organization are allowed through.
    if( org != null && org.isTerminated() )
    {
      throw new TerminatedAgencyException( new DisplayKey( "Java.Login.TerminatedAgency" ).localize());
    }
  }

}
