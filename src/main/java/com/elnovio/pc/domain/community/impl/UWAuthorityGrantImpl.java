/*
 * Proxies a UWAuthorityGrant and exposes a derived comparison type. The getter gives ANY when no
 * issue type is set or the grant approves any value, and otherwise gives the issue type's own
 * comparator. The setter stores nothing but the approve-any flag, written through the internal
 * interface, so it accepts only ANY or the issue type's comparator.
 */
package com.elnovio.pc.domain.community.impl;

import com.elnovio.pc.domain.community.UWAuthorityGrantPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.UWAuthorityGrant;
import entity.UWIssueType;

import typekey.ValueComparator;

public class UWAuthorityGrantImpl extends AbstractEditableRetireableBeanProxy
  implements UWAuthorityGrantPublicMethods {

  /**
   * Creates a new instance of the delegate, given its owning entity.
   */
  public UWAuthorityGrantImpl(UWAuthorityGrant owner) {
    super(owner);
  }

  @Override
  protected UWAuthorityGrant getOwner() {
    return (UWAuthorityGrant) super.getOwner();
  }

  public ValueComparator getComparisonType() {
    return (getIssueType() == null || isApproveAnyValue()) ? ValueComparator.TC_ANY:
            getIssueType().getComparator();
  }

  public void setComparisonType(ValueComparator comparison) {
    boolean isAny = (comparison == ValueComparator.TC_ANY);
    // Unlike the getter, this reads the issue type without a null check, so the grant needs an
    // issue type before the setter is called.
    boolean matchesIssueType = (comparison == getOwner().getIssueType().getComparator());
    if( !(isAny || matchesIssueType) )
      throw new IllegalArgumentException("Comparison type must be ANY or match IssueType's");

    // Passing the issue type's comparator stores false, and the getter then returns that
    // comparator again. Passing ANY stores true.
    setApproveAnyValue(isAny);
  }

  private Boolean isApproveAnyValue() {
    return getOwner().isApproveAnyValue();
  }

  private UWIssueType getIssueType() {
    return getOwner().getIssueType();
  }

  private void setApproveAnyValue( Boolean value ) {
    // The flag is written through the internal interface rather than through the owner directly.
    InternalMethods.asUWAuthorityGrantInternal( getOwner() ).setApproveAnyValue( value );
  }
}
