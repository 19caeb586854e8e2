package com.elnovio.pc.domain.job;

import com.google.common.collect.Sets;

import java.util.Set;

/**
 * Helper static-like methods for working with job types
 */
public interface JobTypeHelper {
  /**
   * A single stateless anonymous implementation shared through the interface constant.
   */
  public static final JobTypeHelper instance = new JobTypeHelper() {
    private static final String OTHER_WORK_ORDERS_FILTER = "OtherWorkOrders";

    @Override
    public Set<typekey.Job> getOtherWorkOrderTypes() {
      return getFilteredStatusSet(OTHER_WORK_ORDERS_FILTER);
    }
    
    @SuppressWarnings("rawtypes")
    private Set<typekey.Job> getFilteredStatusSet(String filterName) {
      // Guava builds a new HashSet on each call, so callers may modify the result. Membership
      // comes from the typelist filter.
      return Sets.newHashSet(typekey.Job.TYPE.get().getTypeKeysByFilterName(filterName));
    }
    
  };

  /**
   * Collection of all job types that aren't quotable (for Other Work Orders search)
   */
  public Set<typekey.Job> getOtherWorkOrderTypes();
}
