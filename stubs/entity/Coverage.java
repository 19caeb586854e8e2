// Stand-in for the host platform's Coverage: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.api.domain.covterm.CovTerm;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.PolicyLinePattern;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.Currency;

public interface Coverage extends com.elnovio._generated.entity.CoverageInternal, Clause, EffDated, BundleProvider {
  EntityTypeReference<Coverage> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Coverage");
  // The cov-term columns that the product model's coverage patterns name (coverageColumn), each with its availability column.
  gw.pl.persistence.type.EntityPropertyInfoReference<gw.entity.IColumnPropertyInfo> CHOICETERM1_PROP = (gw.pl.persistence.type.EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.ColumnPropertyInfoCache(TYPE, "ChoiceTerm1");
  gw.pl.persistence.type.EntityPropertyInfoReference<gw.entity.IColumnPropertyInfo> CHOICETERM1AVL_PROP = (gw.pl.persistence.type.EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.ColumnPropertyInfoCache(TYPE, "ChoiceTerm1Avl");
  gw.pl.persistence.type.EntityPropertyInfoReference<gw.entity.IColumnPropertyInfo> DIRECTTERM1_PROP = (gw.pl.persistence.type.EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.ColumnPropertyInfoCache(TYPE, "DirectTerm1", gw.datatype.DataTypes.get("decimal", new java.util.HashMap<>(java.util.Map.of("precision", 18, "scale", 4))));
  gw.pl.persistence.type.EntityPropertyInfoReference<gw.entity.IColumnPropertyInfo> DIRECTTERM1AVL_PROP = (gw.pl.persistence.type.EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.ColumnPropertyInfoCache(TYPE, "DirectTerm1Avl");
  gw.pl.persistence.type.EntityPropertyInfoReference<gw.entity.IColumnPropertyInfo> DIRECTTERM2_PROP = (gw.pl.persistence.type.EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.ColumnPropertyInfoCache(TYPE, "DirectTerm2", gw.datatype.DataTypes.get("decimal", new java.util.HashMap<>(java.util.Map.of("precision", 18, "scale", 4))));
  gw.pl.persistence.type.EntityPropertyInfoReference<gw.entity.IColumnPropertyInfo> DIRECTTERM2AVL_PROP = (gw.pl.persistence.type.EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.ColumnPropertyInfoCache(TYPE, "DirectTerm2Avl");
  DynamicEntityPropertyInfoReference CURRENCY_DYNPROP = new DynamicEntityPropertyInfoReference<>("Currency", false);
  DynamicEntityPropertyInfoReference PATTERNCODE_DYNPROP = new DynamicEntityPropertyInfoReference<>("PatternCode", false);

  default void fireInitializeEvent() {
    ((com.elnovio.pc.domain.coverage.CoveragePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoveragePublicMethods")).fireInitializeEvent();
  }

  default void fireRemovalEvent() {
    ((com.elnovio.pc.domain.coverage.CoveragePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoveragePublicMethods")).fireRemovalEvent();
  }

  default CovTerm getCovTerm(CovTermPattern covTermPattern) {
    return ((gw.api.domain.Clause) StandInDelegates.get(this, "gw.api.domain.Clause")).getCovTerm(covTermPattern);
  }

  default Currency getCurrency() {
    return (Currency) StandInFieldStore.get(this, "Currency");
  }

  default Coverable getOwningCoverable() {
    return (Coverable) StandInFieldStore.get(this, "OwningCoverable");
  }

  default gw.api.productmodel.CoveragePattern getPattern() {
    return (gw.api.productmodel.CoveragePattern) ((gw.api.domain.Clause) StandInDelegates.get(this, "gw.api.domain.Clause")).getPattern();
  }

  default String getPatternCode() {
    return (String) StandInFieldStore.get(this, "PatternCode");
  }

  default Date getReferenceDateInternal() {
    return (Date) StandInFieldStore.get(this, "ReferenceDateInternal");
  }

  default void setCurrency(Currency currency) {
    StandInFieldStore.set(this, "Currency", currency);
  }

  /**
   * Gives null in this stub, where the platform's shallowCopy returns a new bean that carries a
   * copy of this bean's field values.
   */
  default Coverage shallowCopy() {
    return null;
  }

  /** The bean's version at the date: the stand-in keeps one version per bean. */
  default EffDatedBase getSliceUntyped(java.util.Date date) {
    return this;
  }
}
