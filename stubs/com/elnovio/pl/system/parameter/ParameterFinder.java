// Stand-in for the host platform's ParameterFinder: only the members this code base calls.
package com.elnovio.pl.system.parameter;

import entity.Parameter;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import typekey.ParameterType;

/**
 * Finds the server's named parameters in the store.
 */
public class ParameterFinder {
  public Parameter findByNameAndType(String s, ParameterType parameterType) {
    Query<Parameter> query = Queries.createQuery(Parameter.TYPE.get());
    query.compare("ParameterName", Relop.Equals, s);
    query.compare("ParameterType", Relop.Equals, parameterType);
    return query.select().getAtMostOneRow();
  }

  public IQueryBeanResult<Parameter> findStartingWith(String s) {
    Query<Parameter> query = Queries.createQuery(Parameter.TYPE.get());
    query.startsWith("ParameterName", s, false);
    return query.select();
  }
}
