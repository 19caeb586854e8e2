package com.elnovio.pc.domain.form;

import entity.FormPattern;

import gw.api.database.IQueryBeanResult;
import gw.lang.PublishInGosu;

/**
 * Define the list of public methods available for a form pattern finder
 * (to be exposed to Gosu).
 */
@PublishInGosu
public interface PublicFormPatternFinder {

  /**
   * Returns a query bean result that can be used to access form patterns.
   *
   * @return bean result for form pattern query
   */
  public IQueryBeanResult<FormPattern> findFormPatterns();
}
