// Stand-in for the host platform's RateQuery: only the members this code base calls.
package gw.rating.flow;

import entity.RateTableDefinition;
import gw.api.rating.MultiFactorVariable;
import gw.api.rating.RateQueryResult;
import gw.lang.reflect.IType;
import java.util.List;

public class RateQuery<T> {
  public Object getFactor(String factorCode) {
    return null;
  }

  public MultiFactorVariable getFactors(List<String> factorCodes) {
    return null;
  }

  public IType getIntrinsicType() {
    return null;
  }

  public Comparable[] getOrderedParamsList() {
    return null;
  }

  public String getTableCode() {
    return null;
  }

  public RateTableDefinition getTableDef() {
    return null;
  }

  public String getTableName() {
    return null;
  }

  public RateQueryResult select(String s) {
    return null;
  }
}
