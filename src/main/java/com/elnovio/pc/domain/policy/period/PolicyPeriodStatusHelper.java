/*
 * Supplies sets of PolicyPeriodStatus values through a shared anonymous implementation. Each of
 * the four getters maps to a typelist filter name, and the typekeys in that filter are copied into
 * a set.
 */
package com.elnovio.pc.domain.policy.period;

import com.google.common.collect.Sets;

import java.util.Set;

import typekey.PolicyPeriodStatus;

public interface PolicyPeriodStatusHelper
{

  PolicyPeriodStatusHelper instance = new PolicyPeriodStatusHelper()
  {

    // These strings must match filter names on the PolicyPeriodStatus typelist, because
    // getFilteredStatusSet looks up typekeys by exactly this name.
    private static final String OPEN_STATUS_FILTER = "Open";
    private static final String CLOSED_STATUS_FILTER = "Closed";
    private static final String POSTED_STATUS_FILTER = "Posted";
    private static final String INELIGIBLE_FOR_COST_STATUS_FILTER = "IneligibleForTotalCostCalculations";

    @Override
    public Set<PolicyPeriodStatus> getOpenPeriodStatusSet()
    {
      return getFilteredStatusSet( OPEN_STATUS_FILTER );
    }

    @Override
    public Set<PolicyPeriodStatus> getClosedPeriodStatusSet()
    {
      return getFilteredStatusSet( CLOSED_STATUS_FILTER );
    }

    @Override
    public Set<PolicyPeriodStatus> getPostedStatusSet()
    {
      return getFilteredStatusSet( POSTED_STATUS_FILTER );
    }

    @Override
    public Set<PolicyPeriodStatus> getNotConsideredForTotalCostPeriodStatusSet()
    {
      return getFilteredStatusSet( INELIGIBLE_FOR_COST_STATUS_FILTER );
    }

    private Set<PolicyPeriodStatus> getFilteredStatusSet( String filterName )
    {
      // Sets.newHashSet builds a new HashSet on every call, so a caller that adds or removes
      // statuses does not change what the next caller receives. Duplicates collapse to one entry.
      return Sets.newHashSet( PolicyPeriodStatus.TYPE.get().getTypeKeysByFilterName( filterName ) );
    }
  };

  Set<PolicyPeriodStatus> getOpenPeriodStatusSet();

  Set<PolicyPeriodStatus> getClosedPeriodStatusSet();

  Set<PolicyPeriodStatus> getPostedStatusSet();

  Set<PolicyPeriodStatus> getNotConsideredForTotalCostPeriodStatusSet();

}
