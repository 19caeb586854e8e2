package gw.rating.rtm.valueprovider;

import entity.CalcRoutineParameter;
import entity.CalcRoutineParameterSet;
import gw.api.productmodel.PolicyLinePattern;
import entity.RateTableColumn;

import gw.entity.TypeKey;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.flow.util.InScopeUsage;
import gw.rating.flow.util.RateflowTypeUtils;
import gw.rating.flow.util.RatingEntityGraphTraverser;
import gw.rating.rtm.domain.PersistenceAdapter;
import gw.rating.rtm.domain.table.RateTableCell;
import gw.rating.rtm.util.AvailableAttributePresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies the values a rate table column's cells may hold: their codes, the value shown for each
 * code, and the routine parameter values that can be passed for the column.
 */
public abstract class RateTableCellValueProvider implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  private final RateTableColumn _columnDefinition;
  private String[] _arguments = new String[0];

  protected RateTableCellValueProvider(RateTableColumn columnDefinition) {
    _columnDefinition = columnDefinition;
  }

  public RateTableColumn getColumnDefinition() {
    return _columnDefinition;
  }

  public String[] getArguments() {
    return _arguments;
  }

  public void setArguments(String[] arguments) {
    _arguments = arguments == null ? new String[0] : arguments;
  }

  /**
   * The codes a cell may hold.
   */
  public abstract String[] getValues(PersistenceAdapter adapter);

  /**
   * The value shown for a code.
   */
  public abstract String valueByCode(PersistenceAdapter adapter, String code);

  /**
   * Whether every code the cell holds is one of this provider's codes.
   */
  public boolean containsCodeFor(RateTableCell<Comparable<Object>> cell) {
    Set<String> codes = new HashSet<String>();
    String[] values = getValues(cell == null ? null : cell.getAdapter());
    if (values != null) {
      for (String value : values) {
        codes.add(value);
      }
    }
    Set valueSet = cell == null ? null : cell.getValueSet();
    return valueSet == null || codes.containsAll(valueSet);
  }

  /**
   * The codes, each with the value shown for it, for the given arguments.
   */
  public Map<String, String> getValueMap(String[] arguments) {
    Map<String, String> map = new LinkedHashMap<String, String>();
    String[] values = getValues(null);
    if (values != null) {
      for (String code : values) {
        map.put(code, valueByCode(null, code));
      }
    }
    return map;
  }

  /**
   * The codes and their values for a column that depends on other columns, given the dependency
   * values.
   */
  public Map getDependentValues(String[] dependencies) {
    return getValueMap(dependencies);
  }

  public List getDependentValuesAsTypeKeys(String[] dependencies) {
    return new ArrayList(getDependentValues(dependencies).keySet());
  }

  /**
   * Codes are stored as they are shown in an export, unless the provider says otherwise.
   */
  public String convertCodeIdentifierToPublicID(String codeIdentifier) {
    return codeIdentifier;
  }

  public String convertPublicIDToCodeIdentifier(String publicID) {
    return publicID;
  }

  /**
   * The types an in-scope value must have to be passed for the column; empty when any type will
   * do.
   */
  protected Set<IType> getTypeRestrictionForAvailableAttributes() {
    return new HashSet<IType>();
  }

  /**
   * The in-scope values of the routine parameters that can be passed for the column.
   */
  public List availableAttributes(PolicyLinePattern line, CalcRoutineParameterSet parameterSet) {
    List<AvailableAttributePresenter> attributes = new ArrayList<AvailableAttributePresenter>();
    CalcRoutineParameter[] parameters = parameterSet == null ? null : parameterSet.getParameters();
    if (parameters == null) {
      return attributes;
    }
    Set<IType> restriction = getTypeRestrictionForAvailableAttributes();
    String lineCode = line == null ? null : line.getPublicID();
    for (CalcRoutineParameter parameter : parameters) {
      Object code = parameter.getCode();
      String root = code instanceof TypeKey ? ((TypeKey) code).getCode() : (code == null ? null : code.toString());
      IType rootType = RateflowTypeUtils.parseType(parameter.getParamType());
      List usages = new RatingEntityGraphTraverser(new ArrayList<IType>(), lineCode).getTargetableElements(root, rootType);
      for (Object usage : usages) {
        InScopeUsage inScopeUsage = (InScopeUsage) usage;
        if (restriction.isEmpty() || restriction.contains(inScopeUsage.getFeatureType())) {
          attributes.add(new AvailableAttributePresenter(inScopeUsage));
        }
      }
    }
    return attributes;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
