/*
 * Finder that init registers with PCDependencies. findFormPatterns builds a FormPattern query with
 * no restrictions, so its result covers every form pattern row.
 */
package com.elnovio.pc.domain.form;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.query.Finder;

import entity.FormPattern;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;

public class FormPatternFinderImpl extends Finder implements FormPatternFinder {

  /**
   * Each call creates and registers a new instance.
   */
  public static void init() {
    PCDependencies.setFormPatternFinder(new FormPatternFinderImpl());
  }

  @Override
  public IQueryBeanResult<FormPattern> findFormPatterns() {
    Query<FormPattern> query = Queries.createQuery(FormPattern.TYPE.get());
    return query.select();
  }
}
