/*
 * Declares one shared navigation constructor per named location as static fields. Each constructor
 * class names its location through super and offers a typed getDestination that packs its
 * arguments, in order, into an Object array for the inherited createDestination.
 * getAllConstructors returns the inherited _allConstructors collection, which
 * PolicyCenterStaticPCFLocationInfo passes on to the platform.
 */
package com.elnovio.pc.web.navigation;

import com.elnovio.pl.web.navigation.Destination;
import com.elnovio.pl.web.navigation.LocationConstructor;
import com.elnovio.pl.web.navigation.PLConstructors;

import entity.Account;
import entity.Job;
import entity.User;

import java.util.Collection;
import java.util.Date;

import typekey.ActivityStatus;

public class PCConstructors extends PLConstructors {
  
  public static final ActivitySearchConstructor ActivitySearch = new ActivitySearchConstructor();
  public static final AccountFileForwardConstructor AccountFileForward = new AccountFileForwardConstructor();
  public static final JobForwardConstructor JobForward = new JobForwardConstructor();
  public static final PolicyFileForwardConstructor PolicyFileForward = new PolicyFileForwardConstructor();
  public static final PolicySearchConstructor PolicySearch = new PolicySearchConstructor();

  public static class ActivitySearchConstructor extends LocationConstructor {
    public ActivitySearchConstructor() {
      super("ActivitySearch");
    }

    /**
     * The array order, user first and then status, is the argument order createDestination
     * receives.
     */
    public Destination getDestination(User user, ActivityStatus status) {
      return createDestination(new Object[]{user, status});
    }
  }

  public static class AccountFileForwardConstructor extends LocationConstructor {
    public AccountFileForwardConstructor() {
      super("AccountFileForward");
    }

    public Destination getDestination(Account account) {
      return createDestination(new Object[]{account});
    }
  }

  public static class JobForwardConstructor extends LocationConstructor {
    public JobForwardConstructor() {
      super("JobForward");
    }

    public Destination getDestination(Job job) {
      return createDestination(new Object[]{job});
    }
  }

  public static class PolicyFileForwardConstructor extends LocationConstructor {
    public PolicyFileForwardConstructor() {
      super("PolicyFileForward");
    }

    /**
     * When asOfDate is null the date is left out of the array rather than sent as a null second
     * element, so ("P1", null) gives {"P1"} and ("P1", someDate) gives {"P1", someDate}.
     */
    public Destination getDestination(String PolicyNumber, Date asOfDate) {
      if (asOfDate == null) {
        return createDestination(new Object[] {PolicyNumber});
      } else {
        return createDestination(new Object[] {PolicyNumber, asOfDate});
      }
    }
  }

  public static class PolicySearchConstructor extends LocationConstructor {
    public PolicySearchConstructor() {
      super("PolicySearch");
    }

    /**
     * Passes an empty array because this location takes no arguments.
     */
    public Destination getDestination() {
      return createDestination(new Object[]{});
    }
  }

  /**
   * Returns the inherited collection itself, not a copy.
   */
  public static Collection<LocationConstructor> getAllConstructors() {
    return _allConstructors;
  }  
  

}
