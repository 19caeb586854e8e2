/*
 * Converts a non-blank cell code into a TaxLocation. It reads the State from dependentData, maps
 * it to a jurisdiction, and queries tax locations by code, jurisdiction and the edit effective
 * date of the bean's policy period, returning the first match. A missing state or an empty result
 * is reported through createIssue, but the method carries on rather than stopping. The bean is
 * expected to be an EffDated whose branch is a PolicyPeriod.
 */
package gw.exportimport.resolver;

import entity.EffDated;
import entity.EffDatedBranch;
import entity.KeyableBean;
import entity.PolicyPeriod;
import entity.TaxLocation;

import gw.api.database.IQueryBeanResult;
import gw.api.locale.DisplayKey;
import gw.api.util.StateJurisdictionMappingUtil;
import gw.exportimport.CellData;
import gw.exportimport.ColumnInfo;
import gw.exportimport.ImportMetaData;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;

import java.util.Map;

import typekey.State;

/**
 * <p>Resolves a TaxLocation object from the cell's code, the State held in the dependent data and the
 * edit effective date of the bean's policy period.</p>
 */
public class TaxLocationColumnDataResolver extends AbstractColumnDataResolver<TaxLocation> implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  /**
   * Finds the TaxLocation entity type by name; it is wrapped in a LazyTypeResolver both for the
   * superclass and for the call to first() below.
   */
  private static IType taxLocationType() {
    return TypeSystem.getByFullName("entity.TaxLocation", "_default_");
  }

  public TaxLocationColumnDataResolver(ColumnInfo aColumnInfo) {
    super(new LazyTypeResolver(TaxLocationColumnDataResolver::taxLocationType), aColumnInfo);
  }

  @Override
  public TaxLocation calculateCellValue(KeyableBean bean, CellData cellData, ImportMetaData metaData, Map<String, Object> dependentData) {
    // A non-null bean that is not EffDated throws ClassCastException here, as does a branch that
    // is not a PolicyPeriod; a null bean leaves the period null, so the effective-date filter
    // receives null.
    EffDated effDated = (EffDated) bean;
    EffDatedBranch branch = effDated == null ? null : effDated.getBranchUntyped();
    PolicyPeriod period = (PolicyPeriod) branch;
    String data = cellData == null ? null : cellData.getData();
    // Null or blank data skips the query entirely and falls through to return null.
    if (data != null && CoreStringEnhancement.isNotBlank(data)) {
      State state = dependentData == null ? null : (State) dependentData.get("State");
      // A missing State only records an issue; the query still runs, with null passed to the
      // jurisdiction mapping.
      if (state == null) {
        createIssue(bean, cellData, metaData, DisplayKey.get("Import.Validation.Errors.MissingDependentDataState"));
      }
      IQueryBeanResult foundTaxLocations = PCExtensionInterfacesEnhancement.getITaxLocationQueryBuilderFactory()
              .newInstance()
              .withCode(cellData.getData())
              .withState(StateJurisdictionMappingUtil.getJurisdictionMappingForState(state))
              .withEffectiveOnDate(period == null ? null : period.getEditEffectiveDate())
              .build()
              .select();
      // A null result skips this issue; an empty one records NoTaxLocationsFound with the code and
      // the state's display name, or null when there is no state.
      if (foundTaxLocations != null && foundTaxLocations.isEmpty()) {
        createIssue(bean, cellData, metaData, DisplayKey.get("Import.Validation.Errors.NoTaxLocationsFound", cellData.getData(),
                state == null ? null : state.getDisplayName()));
      }
      // When several tax locations match, only the first one the result yields is used.
      return (TaxLocation) CoreIterableEnhancement.first(foundTaxLocations,
              new LazyTypeResolver(TaxLocationColumnDataResolver::taxLocationType));
    }
    return null;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
