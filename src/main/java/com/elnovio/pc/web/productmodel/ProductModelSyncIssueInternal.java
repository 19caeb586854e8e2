/*
 * Routes fixIssue calls for product model sync issues through the FriendAccess object returned by
 * FRIEND_ACCESSOR, which is keyed on the ProductModelSyncIssue class. The arguments pass through
 * unchanged.
 */
package com.elnovio.pc.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pl.system.internal.FriendAccessor;

import gw.api.web.productmodel.ProductModelSyncIssue;
import gw.pl.persistence.core.BundleProvider;

public class ProductModelSyncIssueInternal {
  public static final FriendAccessor<FriendAccess> FRIEND_ACCESSOR = new FriendAccessor<FriendAccess>(ProductModelSyncIssue.class);

  public static void fixIssue(ProductModelSyncIssue issue, BundleProvider bundle, CovTermAvailabilityContext context) {
    FRIEND_ACCESSOR.access().fixIssue(issue, bundle, context);
  }

  /**
   * The accessor's target object must implement this contract to fix an issue.
   */
  public interface FriendAccess {
    void fixIssue(ProductModelSyncIssue issue, BundleProvider bundle, CovTermAvailabilityContext context);
  }
}
