/*
 * Fills in a ProducerSelection's account, state, producer organization and producer code from the
 * current user and, optionally, an account. Choosing a code always goes through
 * attemptToSetProducerOrProducerCodeFrom. Exactly one candidate code sets both the code and its
 * organization. Several codes sharing one organization set only the producer. When the account's
 * codes don't decide it, the current user's own codes or organization are used to narrow the
 * account's set. Every write goes through the owner's internal methods, and setting a code also
 * sets the producer from that code's organization.
 */
package com.elnovio.pc.domain.product.impl;

import com.google.common.collect.Sets;
import com.elnovio.pc.domain.product.ProducerCodeFinder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;
import com.elnovio.pl.system.util.DateTimeUtil;

import entity.Account;
import entity.AccountProducerCode;
import entity.Organization;
import entity.ProducerCode;
import entity.ProducerSelection;
import entity.User;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.product.ProducerCodeQueryRestrictor;
import gw.api.util.StateJurisdictionMappingUtil;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import typekey.Jurisdiction;
import typekey.ProducerStatusUse;
import typekey.UserType;

/**
 * This class defines the internal methods for the ProducerSelection entity
 */
public class ProducerSelectionImpl extends AbstractVersionableBeanProxy implements ProducerSelectionInternalMethods
{
  public ProducerSelectionImpl(ProducerSelection owner)
  {
    super(owner);
  }

  protected ProducerSelection getOwner()
  {
    return (ProducerSelection) super.getOwner();
  }

  public void initNew()
  {
    super.initNew();
    // The default effective date is the current system time trimmed to the start of the day, set
    // once when a new entity is initialised.
    setDefaultPPEffDate(DateTimeUtil.trimToDay(PLDependencies.getSystemClock().getDateTime()));
  }

  public void setForCurrentUser()
  {
    User currentUser = PLDependencies.getCommonDependencies().getCurrentUser();

    // Only producer-type users get defaults here; with no user or any other user type the
    // selection is left unchanged.
    if (currentUser != null && UserType.TC_PRODUCER.equals(currentUser.getUserType()))
    {
      // The producer is set from the user's organization first. A single code or a
      // same-organization code set found next may overwrite it with the code's organization.
      setProducer(currentUser.getOrganization());
      setProducerCodeIfOnlyOneAvailableFor(currentUser);
    }
  }

  public void setForCurrentUserAndAccount(Account account)
  {
    User currentUser = PLDependencies.getCommonDependencies().getCurrentUser();
    Set<ProducerCode> codes = new HashSet<ProducerCode>();

    if (account != null)
    {
      setAccount(account);
      // The state comes from the account holder's primary address. The call chain assumes both the
      // contact and its address are present.
      setState(StateJurisdictionMappingUtil.getJurisdictionMappingForState(
          account.getAccountHolderContact().getPrimaryAddress().getState()));
      //seed producer code from the account's producer codes
      codes = getProducerCodesFor(account);

      // If the account's codes alone decide a code or producer, the user is not consulted.
      // Otherwise codes stays as the account's set, possibly empty, and is used below to narrow
      // the user's codes.
      if (attemptToSetProducerOrProducerCodeFrom(codes))
      {
        return;
      }
    }

    if (currentUser != null)
    {
      // When no account was given, codes is still the empty set created above.
      attemptToSetProducerCodeOrProducerFor(currentUser, codes);
    }
  }

  private void attemptToSetProducerCodeOrProducerFor(User user, Set<ProducerCode> codes)
  {
    if (UserType.TC_PRODUCER.equals(user.getUserType()) || user.isUseProducerCodeSecurity())
    {
      // Either the current user type indicates a producer user, or the user
      // uses producer code security.

      if (codes.isEmpty())
      {
        // no producer codes for the selected account or no account is selected
        setProducerCodeIfOnlyOneAvailableFor(user);
      }
      else
      {
        // filter down this list to codes associated with the input user
        setProducerCodeByProducer(user, codes);
      }
    }
    else if (user.isExternalUser())
    {
      // current user is external
      for (ProducerCode code : codes)
      {
        // External users get the first account code whose organization equals theirs. With several
        // matches the winner depends on HashSet iteration order. With no match, nothing is set.
        if (code.getOrganization() != null && code.getOrganization().equals(user.getOrganization()))
        {
          // always set the producer code, which also sets the producer
          setProducerCode(code);
          break;
        }
      }
    }
  }

  /**
   * Returns true only if at least one code has an organization and every non-null organization is
   * equal; codes without an organization are ignored. Examples: {A, none, A} gives true; {A, B}
   * gives false; an empty set or all-none gives false.
   */
  private boolean areAllProducerCodesInTheSameOrganization(Set<ProducerCode> codes)
  {
    Organization organization = null;

    for (ProducerCode producerCode : codes)
    {
      Organization codeOrganization = producerCode.getOrganization();
      if (codeOrganization != null)
      {
        if (organization == null)
        {
          organization = codeOrganization;
        }
        else
        {
          if (!organization.equals(codeOrganization))
          {
            return false;
          }
        }
      }
    }

    // An empty or all-none set yields false, so the caller doesn't report a producer it could not
    // set.
    return organization != null;
  }

  private void setProducerCodeByProducer(final User currentUser, Set<ProducerCode> codes)
  {
    // get the first producer code in the list belonging to the current user
    Query<ProducerCode> query = Queries.createQuery( ProducerCode.TYPE.get() );
    // Candidates are the user's codes whose status allows submissions; the first one returned that
    // also belongs to the account's set wins, and if none overlap nothing is set.
    ProducerCodeQueryRestrictor.restrictProducerCodeQueryByStatusUses(query, ProducerStatusUse.TC_SUBMISSIONOKAY);
    ProducerCodeQueryRestrictor.restrictProducerCodeQueryByUser(query, currentUser);
    for (ProducerCode code : query.select())
    {
      if (codes.contains(code))
      {
        setProducerCode(code);
        break;
      }
    }
  }

  private void setProducerCodeIfOnlyOneAvailableFor(User currentUser)
  {
    // See if the user's producer codes unambiguously determine a producer code or producer.
    ProducerCodeFinder producerCodeFinder = PCDependencies.getProducerCodeFinder();
    IQueryBeanResult<ProducerCode> producerCodes = producerCodeFinder.findProducerCodesByProducerUser(currentUser);
    // The user's codes get the same one-code or same-organization rule as account codes. The
    // boolean result is ignored, so an ambiguous set leaves the selection as it was.
    attemptToSetProducerOrProducerCodeFrom(Sets.newHashSet(producerCodes.iterator()));
  }

  /**
   * Obtains the producer codes of an Account.
   * @return the producer codes of the account
   */
  private Set<ProducerCode> getProducerCodesFor(Account account)
  {
    Set<ProducerCode> result = new HashSet<ProducerCode>();
    for (AccountProducerCode accountProducerCode : account.getProducerCodes())
    {
      // Account codes pointing at the same ProducerCode collapse into one entry, so duplicates
      // cannot block the single-code case.
      result.add(accountProducerCode.getProducerCode());
    }
    return result;
  }

  private boolean attemptToSetProducerOrProducerCodeFrom(Set<ProducerCode> producerCodes)
  {
    // Example: {C} sets producer code C and then the producer to C's organization.
    if (producerCodes.size() == 1)
    {
      setProducerCode(producerCodes.iterator().next());
      return true;
    }
    else if (areAllProducerCodesInTheSameOrganization(producerCodes))
    {
      for (ProducerCode code : producerCodes)
      {
        // All non-null organizations are equal here, so the first non-null one found is the
        // producer.
        if (code.getOrganization() != null)
        {
          setProducer(code.getOrganization());
          break;
        }
      }
      // Returns true although only the producer was set; the producer code is left untouched.
      return true;
    }
    // False for an empty set or codes spanning several organizations.
    return false;
  }


  //
  // The backing properties for the above methods.
  //
  private void setDefaultPPEffDate(Date value) {  InternalMethods.internal(getOwner()).setDefaultPPEffDate(value);  }
  private void setAccount( Account value ) {  InternalMethods.internal(getOwner()).setAccount(value);  }
  private void setState( Jurisdiction value ) {  InternalMethods.internal(getOwner()).setState(value);  }
  private void setProducer( Organization value ) {  InternalMethods.internal(getOwner()).setProducer(value);  }
  private void setProducerCode( ProducerCode value )
  {
    InternalMethods.internal(getOwner()).setProducerCode(value);
    // Keeps the producer in step with the code; it becomes null if the code has no organization.
    setProducer(value.getOrganization());
  }

}
