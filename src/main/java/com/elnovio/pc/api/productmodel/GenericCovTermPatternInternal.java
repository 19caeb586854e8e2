/*
 * Describes a coverage-term pattern whose value type comes from its coverage column property. If
 * that property is a database column of type shorttext, bit or datetime, the pattern uses the
 * dedicated string, boolean or date-time cov term class and type. Otherwise it uses the generic
 * cov term, parameterized by the column's feature type. The default value is stored as a string:
 * getDefaultValueObject converts it for an offering and throws on failure, while
 * verifyDefaultValue checks the raw string the same way but records errors instead.
 * getDefaultCovTermClass, getValueTypeName and getPropertyType test the three old patterns in the
 * same order, so their answers agree.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.commons.metadata.converter.ConvertUtils;
import com.elnovio.pc.api.domain.covterm.BooleanCovTermInternal;
import com.elnovio.pc.api.domain.covterm.CovTermInternal;
import com.elnovio.pc.api.domain.covterm.DateTimeCovTermInternal;
import com.elnovio.pc.api.domain.covterm.GenericCovTermInternal;
import com.elnovio.pc.api.domain.covterm.StringCovTermInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.NamedLookupTableSource;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.metadata.datatype.PLDataTypes;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.CovTermLookup;

import gw.api.domain.covterm.BooleanCovTerm;
import gw.api.domain.covterm.CovTerm;
import gw.api.domain.covterm.DateTimeCovTerm;
import gw.api.domain.covterm.GenericCovTerm;
import gw.api.domain.covterm.StringCovTerm;
import gw.api.productmodel.CovTermPatternVisitor;
import gw.api.productmodel.GenericCovTermPattern;
import gw.api.productmodel.GenericCovTermSelection;
import gw.api.productmodel.Offering;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.datatype.DataTypes;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.java.IJavaType;

import java.util.List;

import org.apache.commons.beanutils.ConversionException;

public class GenericCovTermPatternInternal extends CovTermPatternInternal implements GenericCovTermPattern {

  /**
   * Registers this pattern's metadata. Lookup rows are CovTermLookup entries read from the named
   * lookup table, and offering selections are GenericCovTermSelection keyed by PUBLIC_ID. The
   * clause pattern is the transient parent, and the clause pattern and coverage column cannot be
   * changed in production.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(info()
        .withLookupType(CovTermLookup.TYPE, "CovTermLookupBuilder", new NamedLookupTableSource(LOOKUP_TABLE_NAME))
        .withOfferingSelectionClass(GenericCovTermSelection.class, PUBLIC_ID)
        .withParentField(CLAUSE_PATTERN)
        .withTransientFields(CLAUSE_PATTERN)
        .withLockedInProduction(true)
        .withLockedFields(CLAUSE_PATTERN, COVERAGE_COLUMN)
        .build());
  }

  @Override
  protected Class<? extends CovTermInternal> getDefaultCovTermClass() {
    // Checked in the order string, boolean, date-time; only a column whose data type matches none
    // of them gets the generic cov term class.
    if (isOldStringPattern()) {
      return StringCovTermInternal.class;
    } else if (isOldBooleanPattern()) {
      return BooleanCovTermInternal.class;
    } else if (isOldDateTimePattern()) {
      return DateTimeCovTermInternal.class;
    } else {
      return GenericCovTermInternal.class;
    }
  }

  /**
   * For the three old patterns the name is fixed; otherwise it is taken from the column's data
   * type, or from the feature type when the property is not a database column.
   */
  @Override
  public String getValueTypeName() {
    if (isOldStringPattern()) {
      return "shorttext";
    } else if (isOldBooleanPattern()) {
      return "bit";
    } else if (isOldDateTimePattern()) {
      return "datetime";
    } else {
      IPropertyInfo coverageColumnProperty = getCoverageColumnProperty();
      // Only column properties carry a data type, so other properties such as derived ones fall
      // back to the relative name of their feature type.
      if (coverageColumnProperty instanceof IColumnPropertyInfo) {
        return DataTypes.get(coverageColumnProperty).getName();
      } else {
        return coverageColumnProperty.getFeatureType().getRelativeName();
      }
    }
  }

  @Override
  public Object getDefaultValueObject(Offering productVersion, CovTerm prototype) {
    // A null default gives null without looking at the value type, so a pattern whose column type
    // cannot be converted still works while it has no default for this offering.
    if (getDefaultValue(productVersion) == null) {
      return null;
    } else {
      IType valueType = getValueType();

      // For a typelist-valued column the string is a typekey code; an unknown code throws instead
      // of returning null.
      if (valueType instanceof ITypeList) {
        ITypeList typelist = (ITypeList) valueType;
        TypeKey typeKey = typelist.getTypeKey(getDefaultValue(productVersion));

        if (typeKey == null) {
          throw new IllegalStateException("CovTermPattern " + getCodeIdentifier() + " on CoveragePattern " +
              getClausePattern().getCodeIdentifier() + " specifies an invalid default value: " +
              " no typekey with code " + getDefaultValue(productVersion) +
              " was found on typelist " + typelist.getRelativeName());
        }

        return typeKey;
      } else if (valueType instanceof IJavaType && !(valueType instanceof IEntityType)) {
        try {
          return ConvertUtils.convert(getDefaultValue(productVersion), ((IJavaType) valueType).getIntrinsicClass());
        } catch (Exception e) {
          throw new IllegalStateException("CovTermPattern " + getCodeIdentifier() + " on CoveragePattern " +
              getClausePattern().getCodeIdentifier() + " threw an exception when trying to convert the" +
              " default value " + getDefaultValue(productVersion) + " to type " + valueType.getName() +
              ": " + e.getMessage(), e);
        }
      } else {
        throw new IllegalStateException("CovTermPattern " + getCodeIdentifier() + " on CoveragePattern " +
            getClausePattern().getCodeIdentifier() + " specifies a default value for a field of type " + valueType +
            " that cannot be converted from a String");
      }
    }
  }


  /**
   * Double dispatch: the visitor's overload for generic cov term patterns is chosen at compile
   * time from the type of this.
   */
  @Override
  public void acceptVisitor(CovTermPatternVisitor visitor) {
    visitor.visit(this);
  }

  @Override
  protected void verifyFields(List<ProductModelVerificationIssue> issues) {
    // Inherited checks run first, then the default-value check adds its own issues to the same
    // list.
    super.verifyFields(issues);
    verifyDefaultValue(issues);
  }

  @Override
  protected String getCovTermTypeNamePrefix() {
    return "Generic";
  }

  /**
   * The default value is kept as a string; this only checks that it can be
   * converted to the value type of the coverage column.
   */
  protected void verifyDefaultValue(List<ProductModelVerificationIssue> issues) {
    // Nothing is checked when no raw default is stored; the raw value is used here rather than an
    // offering-specific one.
    if (getDefaultValueRaw() == null) {
      return;
    }

    IType valueType = getValueType();

    // Same classification as getDefaultValueObject, but each failure becomes an ERROR issue on
    // DEFAULT_VALUE instead of an exception.
    if (valueType instanceof ITypeList) {
      ITypeList typelist = (ITypeList) valueType;

      TypeKey typeKey = typelist.getTypeKey(getDefaultValueRaw());
      if (typeKey == null) {
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, DEFAULT_VALUE,
            new DisplayKey("Java.ValidationError.ProductModel.InvalidTypekey")
                .localize(getDefaultValueRaw(), typelist.getRelativeName())));
      }
    } else if (valueType instanceof IJavaType && !(valueType instanceof IEntityType)) {
      // Only ConversionException is turned into an issue; any other exception from the converter
      // leaves this method.
      try {
        ConvertUtils.convert(getDefaultValueRaw(), ((IJavaType) valueType).getIntrinsicClass());
      } catch (ConversionException e) {
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, DEFAULT_VALUE,
            new DisplayKey("Java.ValidationError.ProductModel.ConversionErrorWithReason")
                .localize(getDefaultValueRaw(), valueType.getName(), e.getMessage())));
      }
    } else {
      // Entity-typed and other non-Java value types always get an issue, because a string default
      // cannot be mapped to them.
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, DEFAULT_VALUE,
          new DisplayKey("Java.ValidationError.ProductModel.UnsupportedValueType")
              .localize(getDefaultValueRaw(), valueType.getName(), "Value Type not supported")));
    }
  }

  private static ProductModelInfoBuilder<GenericCovTermPatternInternal> info() {
    return new ProductModelInfoBuilder<>(GenericCovTermPatternInternal.class, "GenericCovTermPatternBuilder");
  }

  /**
   * The feature type of the coverage column is the type that defaults are converted to.
   */
  private IType getValueType() {
    return getCoverageColumnProperty().getFeatureType();
  }

  /**
   * True only for a database column whose data type name equals shorttext; the boolean and
   * date-time checks below follow the same rule for bit and datetime.
   */
  private boolean isOldStringPattern() {
    return getCoverageColumnProperty() instanceof IColumnPropertyInfo &&
        (PLDataTypes.shorttext().getName().equals(DataTypes.get(getCoverageColumnProperty()).getName()));
  }

  private boolean isOldBooleanPattern() {
    return getCoverageColumnProperty() instanceof IColumnPropertyInfo &&
        (PLDataTypes.bit().getName().equals(DataTypes.get(getCoverageColumnProperty()).getName()));
  }

  private boolean isOldDateTimePattern() {
    return getCoverageColumnProperty() instanceof IColumnPropertyInfo &&
        (PLDataTypes.datetime().getName().equals(DataTypes.get(getCoverageColumnProperty()).getName()));
  }

  /**
   * Old patterns map to the fixed cov term interfaces. Any other column gives GenericCovTerm
   * parameterized by the column's feature type, so a typelist column yields a GenericCovTerm of
   * that typelist.
   */
  @Override
  public IType getPropertyType() {
    if (isOldStringPattern()) {
      return TypeSystem.get(StringCovTerm.class);
    } else if (isOldBooleanPattern()) {
      return TypeSystem.get(BooleanCovTerm.class);
    } else if (isOldDateTimePattern()) {
      return TypeSystem.get(DateTimeCovTerm.class);
    } else {
      return TypeSystem.get(GenericCovTerm.class).getParameterizedType(getCoverageColumnProperty().getFeatureType());
    }
  }
}
