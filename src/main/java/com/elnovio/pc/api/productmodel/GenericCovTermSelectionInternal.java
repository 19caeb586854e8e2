/*
 * Models the selection of a generic cov term pattern inside an offering, found through its
 * COV_TERM_CODE and stored as a transient child in its clause selection's COV_TERMS. Verification
 * checks the selection's own default string against the coverage column of the referenced pattern,
 * using the same typekey, Java-conversion or unsupported split as the pattern.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.commons.metadata.converter.ConvertUtils;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ClauseSelection;
import gw.api.productmodel.GenericCovTermPattern;
import gw.api.productmodel.GenericCovTermSelection;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.lang.reflect.IType;
import gw.lang.reflect.java.IJavaType;

import java.util.List;

import org.apache.commons.beanutils.ConversionException;

@SuppressWarnings("UnusedDeclaration")
public class GenericCovTermSelectionInternal extends CovTermSelectionInternal<GenericCovTermPattern> implements GenericCovTermSelection {

  /**
   * Passes the pattern interface to the base class, which uses it to type getCovTermPattern.
   */
  public GenericCovTermSelectionInternal() {
    super(GenericCovTermPattern.class);
  }

  public static void init() {
    ProductModelClassRegistry.instance().add(info()
        .withOfferingSelectionBaseType(GenericCovTermPatternInternal.class, COV_TERM_CODE)
        .withParentField(CLAUSE_SELECTION, ClauseSelection.COV_TERMS)
        .withTransientFields(CLAUSE_SELECTION)
        .withLockedInProduction(false)
        .build());
  }

  /**
   * The default value is kept as a string; this only checks that it can be
   * converted to the value type of the pattern's coverage column.
   */
  @Override
  public void verifySimpleFields(List<ProductModelVerificationIssue> issues) {
    // Inherited checks run first. With no resolvable pattern the target type is unknown, so the
    // default is not checked.
    super.verifySimpleFields(issues);

    if (getCovTermPattern() == null) {
      return;
    }

    String defaultValue = getDefaultValue();

    if (defaultValue == null) {
      return;
    }

    // Reads the column's feature type directly, so shorttext, bit and datetime columns are handled
    // by their feature type rather than by the old-pattern special cases.
    IType valueType = getCovTermPattern().getCoverageColumnProperty().getFeatureType();

    if (valueType instanceof ITypeList) {
      ITypeList typelist = (ITypeList) valueType;

      TypeKey typeKey = typelist.getTypeKey(defaultValue);
      if (typeKey == null) {
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, DEFAULT_VALUE,
            new DisplayKey("Java.ValidationError.ProductModel.InvalidTypekey")
                .localize(defaultValue, typelist.getRelativeName())));
      }
    } else if (valueType instanceof IJavaType && !(valueType instanceof IEntityType)) {
      try {
        ConvertUtils.convert(defaultValue, ((IJavaType) valueType).getIntrinsicClass());
      } catch (ConversionException e) {
        // Unlike the pattern's check, this message leaves out the converter's reason; only
        // ConversionException is caught.
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, DEFAULT_VALUE,
            new DisplayKey("Java.ValidationError.ProductModel.ConversionError")
                .localize(defaultValue, valueType.getName())));
      }
    } else {
      // Entity-typed and other non-Java value types are always reported, since a string default
      // cannot be converted to them.
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, DEFAULT_VALUE,
          new DisplayKey("Java.ValidationError.ProductModel.UnsupportedValueType")
              .localize(defaultValue, valueType.getName(), "Value Type not supported")));
    }
  }

  private static ProductModelInfoBuilder<GenericCovTermSelectionInternal> info() {
    return new ProductModelInfoBuilder<>(GenericCovTermSelectionInternal.class, "GenericCovTermSelectionBuilder");
  }

}
