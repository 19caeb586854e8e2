// Stand-in for the host platform's ParameterFinder: only the members this code base calls.
package com.elnovio.pl.system.parameter;

import entity.Parameter;
import gw.api.database.IQueryBeanResult;
import typekey.ParameterType;

public class ParameterFinder {
  public Parameter findByNameAndType(String s, ParameterType parameterType) {
    return null;
  }

  public IQueryBeanResult<Parameter> findStartingWith(String s) {
    return null;
  }
}
