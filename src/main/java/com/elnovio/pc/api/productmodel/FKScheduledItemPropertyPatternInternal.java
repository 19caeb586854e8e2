/*
 * Schedule property pattern for a foreign-key column, whose value-range getter is an object of the
 * class named in VALUE_RANGE_GETTER. Verification checks that the named type resolves and has a
 * constructor taking a single Clause. getValueRangeGetter then builds an instance reflectively for
 * a specific clause. createSchedulePropertyInfo bundles that getter with the scheduled item's
 * entity type, column, label, flags and priority into a ScheduleForeignKeyPropertyInfo.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Clause;

import gw.api.productmodel.FKScheduledItemPropertyPattern;
import gw.api.productmodel.IValueRangeGetter;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.ScheduleForeignKeyPropertyInfo;
import gw.api.productmodel.SchedulePropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.IType;
import gw.lang.reflect.ReflectUtil;
import gw.lang.reflect.TypeSystem;
import gw.pl.exception.GWConfigurationException;

import java.util.List;

public class FKScheduledItemPropertyPatternInternal
    extends ScheduledItemPropertyPatternInternal
    implements FKScheduledItemPropertyPattern {

  private static ProductModelInfoBuilder<FKScheduledItemPropertyPatternInternal> info() {
    return new ProductModelInfoBuilder<FKScheduledItemPropertyPatternInternal>(
        FKScheduledItemPropertyPatternInternal.class, "FKScheduledItemPropertyPatternBuilder");
  }

  public static void init() {
    ProductModelClassRegistry.instance().add(info()
        .withParentField(CLAUSE_SCHEDULE_PATTERN)
        .withTransientFields(CLAUSE_SCHEDULE_PATTERN)
        .withLockedInProduction(true)
        .withLockedFields(CLAUSE_SCHEDULE_PATTERN, SCHEDULED_ITEM_PROPERTY_COLUMN)
        .build()
    );
  }

  @Override
  protected void verifyFields( List<ProductModelVerificationIssue> issues ) {
    super.verifyFields(issues);
    verifyValueGetterClassExistsAndHasSingleClauseConstructor(issues);
  }

  protected void verifyValueGetterClassExistsAndHasSingleClauseConstructor( List<ProductModelVerificationIssue> issues ) {
    // getByFullNameIfValid gives null for a name that does not resolve, which selects the
    // DoesNotExist error. The constructor check runs only when the type exists, so at most one of
    // the two errors is added.
    IType valueRangeGetter = TypeSystem.getByFullNameIfValid(VALUE_RANGE_GETTER.get(this));
    if (valueRangeGetter == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this,
          VALUE_RANGE_GETTER, new DisplayKey("Java.ValidationError.ProductModel.ScheduledItemPropertyValueGetterDoesNotExist").localize(VALUE_RANGE_GETTER.get(this), getCodeIdentifier())));
    } else if (valueRangeGetter.getTypeInfo().getConstructor(new IType[]{TypeSystem.get(Clause.class)}) == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this,
          VALUE_RANGE_GETTER, new DisplayKey("Java.ValidationError.ProductModel.ScheduledItemPropertyValueGetterConstructorMissing").localize(VALUE_RANGE_GETTER.get(this), getCodeIdentifier())));
    }
  }

  public IValueRangeGetter getValueRangeGetter(gw.api.domain.Clause owner) {
    try {
      // The class is constructed by name with the clause as its only argument on every call. Any
      // exception, such as a missing class or constructor, is rethrown as GWConfigurationException
      // with the original as its cause.
      return (IValueRangeGetter) ReflectUtil.constructGosuClassInstance(VALUE_RANGE_GETTER.get(this), owner);
    } catch (Exception e) {
      throw new GWConfigurationException("Unable to construct ValueRangeGetter class for Clause " + owner.getPattern() + ". Verify a Gosu class with name " + VALUE_RANGE_GETTER.get(this) + "  exists and includes constructor with single argument of type Clause.", e);
    }
  }

  @Override
  public SchedulePropertyInfo createSchedulePropertyInfo(gw.api.domain.Clause owner) {
    IEntityType entityType = getSchedulePattern().getScheduledItemEntityType();
    String columnName = getScheduledItemPropertyColumn();
    String colLabel = getName();
    // A new getter is built for this owner each time a property info is created, so a bad
    // VALUE_RANGE_GETTER shows up here as a configuration exception, not during verification.
    IValueRangeGetter vRangeGetter = getValueRangeGetter(owner);
    boolean isRequired = getRequired();
    boolean isIdentity = getIdentity();
    int priority = getPriority();
    return new ScheduleForeignKeyPropertyInfo(entityType, columnName, colLabel, vRangeGetter, isRequired, isIdentity, priority);
  }
}
