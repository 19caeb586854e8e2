/*
 * Exports all PolicyHold rows as a single data set, read through a query sorted by hold code, with
 * a localized display name and a fixed short name that toString also returns.
 */
package com.elnovio.pc.system.exim;

import com.elnovio.pl.system.exim.ExportDataSet;
import com.elnovio.pl.system.exim.beaniterator.BeanIterator;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.PolicyHold;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;

import java.util.Collections;
import java.util.List;

public class PolicyHoldExportDataSet implements ExportDataSet {
  public static final String DATA_SET_NAME = "policy holds";

  /**
   * Each call builds a new unfiltered query over PolicyHold and orders it by the policy hold code
   * property before wrapping it in a bean iterator.
   */
  public static BeanIterator createPolicyHoldBeanIterator() {
    Query<PolicyHold> query = Queries.createQuery(PolicyHold.TYPE.get());
    IQueryBeanResult<PolicyHold> processor = query.select();
    processor.orderBy(PolicyHold.POLICYHOLDCODE_PROP.get());
    return new BeanIterator(PolicyHold.TYPE.get(), processor);
  }

  public boolean couldBeRidiculouslyLarge() {
    return false;
  }

  public List<BeanIterator> getBeanIterators() {
    return Collections.singletonList(createPolicyHoldBeanIterator());
  }

  public String getDisplayName() {
    return new DisplayKey("Java.Export.PolicyHoldsDataSet").localize();
  }

  public String getShortName() {
    return DATA_SET_NAME;
  }

  @Override
  public String toString() {
    return getShortName();
  }
}
