package com.elnovio.pc.domain.contact.impl;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.elnovio.pc.domain.archiving.impl.ReferenceableImpl;
import com.elnovio.pc.domain.archiving.impl.ReferenceableInternalMethods;
import com.elnovio.pl.domain.contact.impl.AddressImpl;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Address;
import entity.AddressReplacement;
import entity.PolicyAddress;
import entity.Referenceable;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import typekey.Country;

/**
 * {@link Address} table class.
 */
public class AddressCoreExtMethodsImpl extends AddressImpl
        implements AddressCoreExtMethods, ReferenceableInternalMethods
 {
  public AddressCoreExtMethodsImpl( Address owner )
  {
    super( owner );

    // The referenceable delegate wraps the same owner and handles reference recording and the
    // shared part of merges.
    _referenceableDelegate = new ReferenceableImpl(owner);
  }

  @Override
  protected Address getOwner() 
  {
    return (Address) super.getOwner();
  }

  /**
   * Determine if an address can be removed from a PolicyPeriod
   */
  public boolean canRemove() 
  {
    // A recorded reference blocks removal outright, before the bundle or the database is checked.
    if (isReferenced()) 
    {
      return false;
    }
    // First test, data in the view
    for (Object obj : getBundle().getBeansByRootType(PolicyAddress.TYPE.get())) 
    {
      PolicyAddress polAddr = (PolicyAddress) obj;
      // A PolicyAddress in this bundle that points at this address blocks removal.
      if (polAddr.getAddress().equals(getOwner())) 
      {
        return false;
      }
    }
    // Second test, PolicyAddresses in the database that reference this Address
    if (getReferencingPolicyAddressesInternal().getCountLimitedBy(1) == 0
        || !anyDBPolicyAddressesProhibitRemove(getReferencingPolicyAddressesInternal())) 
    {
      // Removable when the database holds no referencing PolicyAddress, or when every one found is
      // in the bundle and either points elsewhere or is pending delete. The query runs once for
      // the count and again for the scan.
      return true;
    }
    return false;
  }
  
  /**
   * Tests if any of the given PolicyAddresses is missing from the bundle, or is in the bundle
   * pointing to this Address without being marked for delete
   * 
   * @param pcrResults results of db query for policy addresses
   * @return true if any of the policy addresses prevents removing this Address
   */
  private boolean anyDBPolicyAddressesProhibitRemove(IQueryBeanResult<PolicyAddress> pcrResults) 
  {
    final Address thisBean = this.getOwner();
    return Iterables.any(pcrResults, new Predicate<PolicyAddress>() 
    {
      public boolean apply(@Nullable PolicyAddress pcr) 
      {
        // Each database row is looked up by ID in the current bundle, so unsaved changes and
        // pending deletes count instead of the stored row.
        PolicyAddress bundlePcr = (PolicyAddress) InternalMethods.asBundleInternal(getBundle()).getBeanInBundle(pcr.getID());
        if (bundlePcr == null) 
        {
          // The policy address is not in the bundle, so it still counts as a reference
          return true;
        }
        
        // Else return true if pcr bean points to us, but no delete is pending.
        // If a delete is pending, we say the Address can be deleted.
        return ((com.elnovio.pc.system.internal.InternalMethods.internal(bundlePcr).getAddressID() == thisBean.getID()) &&
                !InternalMethods.asBundleInternal(getBundle()).isForDelete(pcr.getID()));
      }
    });
  }
  
  /**
   * Return an array of policy address objects that reference this adress object
   */
  public PolicyAddress[] getReferencingPolicyAddresses() 
  {
    // Loads every referencing row; unlike canRemove there is no count limit.
    List<PolicyAddress> results = new ArrayList();
    for(PolicyAddress polAddr : getReferencingPolicyAddressesInternal()) 
    {
      results.add(polAddr);
    }
    return (results.toArray(new PolicyAddress[results.size()]));
  }
  
  /**
   * Returns an IQueryBeanResult of all PolicyAddresses that reference this Address
   */
  private IQueryBeanResult<PolicyAddress> getReferencingPolicyAddressesInternal() 
  {
    Query<PolicyAddress> query = Queries.createQuery(PolicyAddress.TYPE.get());
    // Matches on the Address link only, and the query runs again on every call.
    query.compare(PolicyAddress.ADDRESS_PROP.get(), Relop.Equals,this.getOwner());
    
    return query.select();
  }

  @Override
  public void removed()
  {
    // Throws a localized error before the standard removal, so an address that cannot be removed
    // is never marked removed.
    if ( ! getOwner().canRemove() )
    {
      throw new UserDisplayableException(new DisplayKey("Java.Address.Error.CannotRemoveAddress").localize(getOwner()));
    }
    super.removed();
  }

  private final ReferenceableImpl _referenceableDelegate;

  public void mergeReferenceWith( Referenceable mergedReferenceable )
  {
    // The delegate merge runs before the type check, so it has already run when a non-Address
    // argument throws below.
    _referenceableDelegate.mergeReferenceWith(mergedReferenceable);
    if( mergedReferenceable instanceof Address )
    {
      if (shouldCreateReplacement()) // Overridable by subclasses
      {
        createMergeReplacement((Address) mergedReferenceable);
      }
    }
    else
    {
      throw new IllegalArgumentException(
        "Cannot mergeReference to an Address with bean: " +
        mergedReferenceable + " of type: " + mergedReferenceable.getIntrinsicType());
    }
  }

  /**
   * Subclasses may return false to skip recording replacements on merge.
   */
  protected boolean shouldCreateReplacement()
  {
    return true;
  }

  private void createMergeReplacement( Address merged )
  {
    // Take over the merged address's replacements and add one for the merged address itself
    for( AddressReplacement oldReplacement : merged.getReplaces() )
    {
      addToReplaces( oldReplacement );
    }
    // After taking over the merged address's earlier replacements, one more records the merged
    // address's own public ID.
    AddressReplacement replacement = (AddressReplacement) getBundle().newBeanInstance( AddressReplacement.TYPE.get() );
    replacement.setMergedPublicID( merged.getPublicID() );
    addToReplaces( replacement );
  }

  private void addToReplaces( AddressReplacement element )
  {
    com.elnovio.pc.system.internal.InternalMethods.internal( getOwner() ).addToReplaces( element );
  }

  @Override
  public void recordReference()
  {
    _referenceableDelegate.recordReference();
  }

  protected final Boolean isReferenced() {
    return getOwner().isReferenced();
  }

  protected final void setCountry(Country value) {
    com.elnovio.pc.system.internal.InternalMethods.internal( getOwner() ).setCountry( value ); }
}
