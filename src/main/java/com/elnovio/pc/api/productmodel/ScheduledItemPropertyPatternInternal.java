/*
 * Describes one column of a clause schedule's scheduled-item entity as a product model pattern,
 * and turns it into a typed schedule property info for a clause. The accessors read registered
 * product model fields. getValueType resolves the column on the scheduled item entity type of the
 * parent schedule pattern. createSchedulePropertyInfo then switches on that type name to pick the
 * property info class. Both need the parent schedule pattern and the property column to be set
 * before they are called.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.domain.Clause;
import gw.api.productmodel.ClauseSchedulePattern;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.ScheduleBooleanPropertyInfo;
import gw.api.productmodel.ScheduleDatePropertyInfo;
import gw.api.productmodel.ScheduleIntegerPropertyInfo;
import gw.api.productmodel.SchedulePropertyInfo;
import gw.api.productmodel.ScheduleStringPropertyInfo;
import gw.api.productmodel.ScheduledItemPropertyPattern;
import gw.datatype.DataTypes;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;

public class ScheduledItemPropertyPatternInternal
    extends ProductModelObjectBase
    implements ScheduledItemPropertyPattern {

  /**
   * Registers the class with the parent schedule pattern as its transient parent field. The parent
   * and the property column are locked fields, and the pattern is locked in production.
   */
  public static void init () {
    ProductModelClassRegistry.instance().add(
        info().withParentField( CLAUSE_SCHEDULE_PATTERN )
            .withTransientFields( CLAUSE_SCHEDULE_PATTERN )
            .withLockedFields(
                CLAUSE_SCHEDULE_PATTERN, SCHEDULED_ITEM_PROPERTY_COLUMN )
            .withLockedInProduction( true )
            .build() );
  }

  @Override
  public ClauseSchedulePattern getSchedulePattern() {
    return CLAUSE_SCHEDULE_PATTERN.get( this );
  }

  @Override
  public String getRefCode() {
    return REF_CODE.get( this );
  }

  @Override
  public String getName() {
    return NAME.get( this );
  }

  @Override
  public String getDescription() {
    return DESCRIPTION.get( this );
  }

  @Override
  public Integer getPriority() {
    return PRIORITY.get( this );
  }

  @Override
  public boolean getRequired() {
    return REQUIRED.get( this );
  }

  @Override
  public Boolean getIdentity() {
    // A missing identity flag reads as false, so createSchedulePropertyInfo can assign the result
    // to a primitive boolean.
    return IDENTITY.get( this ) == null ? false : IDENTITY.get( this );
  }

  @Override
  public String getValueType() {
    IEntityType entityType = getSchedulePattern().getScheduledItemEntityType();
    String column = getScheduledItemPropertyColumn();
    // The column name is looked up as a property on the scheduled item entity's type info; an
    // unknown name gives null and the IllegalArgumentException below.
    IPropertyInfo coverageColumnProperty = entityType.getTypeInfo().getProperty(
        column );
    if ( coverageColumnProperty == null ) {
      throw new IllegalArgumentException(
          "Could not find property " + column + " on " + entityType );
    }
    // A database column reports its data type name, which is what createSchedulePropertyInfo
    // matches on, such as "shorttext" or "positiveinteger"; any other property falls back to the
    // relative name of its feature type.
    if ( coverageColumnProperty instanceof IColumnPropertyInfo ) {
      return DataTypes.get( coverageColumnProperty ).getName();
    }
    else {
      return coverageColumnProperty.getFeatureType().getRelativeName();
    }
  }

  @Override
  public String getScheduledItemPropertyColumn() {
    return SCHEDULED_ITEM_PROPERTY_COLUMN.get( this );
  }

  @Override @SuppressWarnings({"UnusedDeclaration"})
  public String getPropertyName() {
    return PROPERTY_NAME.get( this );
  }

  @Override
  public PolicyLinePattern getPolicyLinePattern() {
    return getSchedulePattern().getPolicyLinePattern();
  }

  @Override
  public SchedulePropertyInfo createSchedulePropertyInfo( Clause owner ) {
    IEntityType entityType
        = getSchedulePattern().getScheduledItemEntityType();
    String columnName = getScheduledItemPropertyColumn();
    String colLabel = getName();
    boolean isRequired = getRequired();
    boolean isIdentityColumn = getIdentity();
    int priority = getPriority();

    // Each supported value type picks a property info class and passes it the same entity, column,
    // label, required, identity and priority arguments; any other type name throws
    // IllegalArgumentException.
    switch (getValueType()) {
      case "shorttext":
        return new ScheduleStringPropertyInfo(
            entityType, columnName, colLabel, isRequired, isIdentityColumn, priority );
      case "integer":
        return new ScheduleIntegerPropertyInfo(
            entityType, columnName, colLabel, isRequired, isIdentityColumn, priority );
      case "positiveinteger":
        // A positive integer is an integer property bounded from 1 to Integer.MAX_VALUE, so zero
        // and negative values fall outside its range.
        return new ScheduleIntegerPropertyInfo( entityType, columnName, colLabel, isRequired, isIdentityColumn,
            1, Integer.MAX_VALUE, priority );
      case "datetime":
      // Date-time and date-only columns share the same date property info.
      case "dateonly":
        return new ScheduleDatePropertyInfo(
            entityType, columnName, colLabel, isRequired, isIdentityColumn, priority );
      case "bit":
        return new ScheduleBooleanPropertyInfo(
            entityType, columnName, colLabel, isRequired, isIdentityColumn, priority );
      default:
        throw new IllegalArgumentException(
            "ValueType : " + getValueType() + " not yet supported." );
    }
  }

  /**
   * Creates the registration info builder for this class under the name
   * ScheduledItemPropertyPatternBuilder; init is its caller.
   */
  private static ProductModelInfoBuilder<ScheduledItemPropertyPatternInternal> info() {
    return new ProductModelInfoBuilder<ScheduledItemPropertyPatternInternal>(
        ScheduledItemPropertyPatternInternal.class, "ScheduledItemPropertyPatternBuilder" );
  }

}
