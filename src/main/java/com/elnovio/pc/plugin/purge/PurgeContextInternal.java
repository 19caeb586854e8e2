package com.elnovio.pc.plugin.purge;

import com.elnovio.pl.system.internal.FriendAccessor;

import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;
import entity.WorksheetContainer;

import gw.pl.persistence.core.Bundle;
import gw.plugin.purge.PurgeContext;

/**
 * Server-side access to {@link PurgeContext}, whose constructor and bundle methods are private to
 * the public plugin API. PurgeContext registers its {@link FriendAccess} here when it is loaded.
 */
public class PurgeContextInternal {

  public static final FriendAccessor<FriendAccess> FRIEND_ACCESSOR = new FriendAccessor<FriendAccess>(PurgeContext.class);

  private PurgeContextInternal() {
  }

  /**
   * A context that purges the whole policy.
   */
  public static PurgeContext newContext(Policy policy) {
    return FRIEND_ACCESSOR.access().createContext(policy, null, null);
  }

  /**
   * A context that purges the job; its policy is kept.
   */
  public static PurgeContext newContext(Job job) {
    return FRIEND_ACCESSOR.access().createContext(job.getPolicy(), job, null);
  }

  /**
   * A context that prunes one period; its job and policy are kept.
   */
  public static PurgeContext newContext(PolicyPeriod period) {
    return FRIEND_ACCESSOR.access().createContext(period.getPolicy(), period.getJob(), period);
  }

  /**
   * A context that purges a rating worksheet container.
   */
  public static PurgeContext newContext(WorksheetContainer worksheetContainer) {
    return FRIEND_ACCESSOR.access().createContext(worksheetContainer);
  }

  public static void useInBundle(PurgeContext context, Bundle bundle) {
    FRIEND_ACCESSOR.access().useInBundle(context, bundle);
  }

  public static void completePurgeInContext(PurgeContext context) {
    FRIEND_ACCESSOR.access().completePurgeInContext(context);
  }

  public interface FriendAccess {
    void useInBundle(PurgeContext context, Bundle bundle);

    void completePurgeInContext(PurgeContext context);

    PurgeContext createContext(Policy policy, Job job, PolicyPeriod period);

    PurgeContext createContext(WorksheetContainer worksheetContainer);
  }
}
