/*
 * Describes the export of all FormPattern rows as a single data set. The framework asks it for its
 * bean iterators, a localized display name and a fixed short name, which toString also returns.
 * Rows are read through a query sorted by code.
 */
package com.elnovio.pc.system.exim;

import com.elnovio.pl.system.exim.ExportDataSet;
import com.elnovio.pl.system.exim.beaniterator.BeanIterator;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.FormPattern;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;

import java.util.Collections;
import java.util.List;

/**
 * Export the FormPattern table.
 */
public class FormPatternExportDataSet implements ExportDataSet {
  public static final String DATA_SET_NAME = "policy forms";

  /**
   * Each call builds a new unfiltered query over FormPattern and orders it by code, so exported
   * rows come out sorted by that property.
   */
  public static BeanIterator createFormPatternBeanIterator() {
    Query<FormPattern> query = Queries.createQuery(FormPattern.TYPE.get());
    IQueryBeanResult<FormPattern> processor = query.select();
    processor.orderBy(FormPattern.CODE_PROP.get());
    return new BeanIterator(FormPattern.TYPE.get(), processor);
  }

  public boolean couldBeRidiculouslyLarge() {
    return false;
  }

  public List<BeanIterator> getBeanIterators() {
    return Collections.singletonList(createFormPatternBeanIterator());
  }

  public String getDisplayName() {
    return new DisplayKey("Java.Export.PolicyFormsDataSet").localize();
  }

  public String getShortName() {
    return DATA_SET_NAME;
  }

  @Override
  public String toString() {
    return getShortName();
  }
}
