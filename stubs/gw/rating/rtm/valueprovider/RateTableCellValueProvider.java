// Stand-in for the host platform's RateTableCellValueProvider: only the members this code base calls.
package gw.rating.rtm.valueprovider;

import entity.CalcRoutineParameterSet;
import gw.api.productmodel.PolicyLinePattern;
import gw.lang.reflect.IType;
import gw.rating.rtm.domain.PersistenceAdapter;
import gw.rating.rtm.domain.table.RateTableCell;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RateTableCellValueProvider implements AbstractCovTermOptionValueProvider, BooleanValueProvider, CoverageValueProvider, CovTermValueProvider {
  public List availableAttributes(PolicyLinePattern policyLinePattern, CalcRoutineParameterSet calcRoutineParameterSet) {
    return null;
  }

  public boolean containsCodeFor(RateTableCell<Comparable<Object>> rateTableCell) {
    return false;
  }

  public String[] getArguments() {
    return null;
  }

  public Object getColumnDefinition() {
    return null;
  }

  public Map getDependentValues(String[] ss) {
    return null;
  }

  public List getDependentValuesAsTypeKeys(String[] ss) {
    return null;
  }

  public IType getIntrinsicType() {
    return null;
  }

  protected Set<IType> getTypeRestrictionForAvailableAttributes() {
    return null;
  }

  public String[] getValues(PersistenceAdapter persistenceAdapter) {
    return null;
  }

  public void setArguments(String[] ss) {
  }

  public String valueByCode(PersistenceAdapter persistenceAdapter, String s) {
    return null;
  }
}
