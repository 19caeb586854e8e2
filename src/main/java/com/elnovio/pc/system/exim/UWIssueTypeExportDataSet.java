/*
 * Exports every UWIssueType as one data set, fetched through the core finder rather than a query,
 * with a localized display name and a fixed short name that toString reuses.
 */
package com.elnovio.pc.system.exim;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.exim.ExportDataSet;
import com.elnovio.pl.system.exim.beaniterator.BeanIterator;

import entity.UWIssueType;

import gw.api.locale.DisplayKey;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.List;

/**
 * Export definitions for underwriting issue types.
 */
public class UWIssueTypeExportDataSet implements ExportDataSet {
  public static final String DATA_SET_NAME = "uw_issue_types";

  public List<BeanIterator> getBeanIterators() {
    List<BeanIterator> beanIter = new ArrayList<BeanIterator>();
    IEntityType type = UWIssueType.TYPE.get();
    // Instances come from the core finder's all-instances call, with no ordering applied here; a
    // fresh list is returned on each call.
    beanIter.add(new BeanIterator(type, PLDependencies.getCoreFinder().baseGetAllInstances(type), false));
    return beanIter;
  }

  public boolean couldBeRidiculouslyLarge() {
    return false;
  }

  public String getDisplayName() {
    return DisplayKey.get("Java.Export.UWIssueTypes");
  }

  public String getShortName() {
    return DATA_SET_NAME;
  }

  @Override
  public String toString() {
    return getShortName();
  }
}
