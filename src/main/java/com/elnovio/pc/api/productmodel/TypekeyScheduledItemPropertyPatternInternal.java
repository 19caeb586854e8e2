/*
 * Defines a product-model pattern for a scheduled-item column whose values come from a named
 * typelist, optionally narrowed by a named type filter on that list. The getters getTypelist and
 * getTypefilter resolve the stored names and throw a configuration exception when a name is
 * missing or unknown. The verify methods make the same checks but add error issues to a list
 * instead of throwing. createSchedulePropertyInfo combines these values with the parent schedule
 * pattern's entity type and the column settings to build the runtime property info.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.commons.entity.type2.TypeFilterImpl;
import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.commons.typelist.TypeFilter;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.domain.Clause;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.SchedulePropertyInfo;
import gw.api.productmodel.ScheduleTypeKeyPropertyInfo;
import gw.api.productmodel.TypekeyScheduledItemPropertyPattern;
import gw.entity.IEntityType;
import gw.entity.ITypeFilter;
import gw.entity.ITypeList;
import gw.pl.exception.GWConfigurationException;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class TypekeyScheduledItemPropertyPatternInternal extends ScheduledItemPropertyPatternInternal implements TypekeyScheduledItemPropertyPattern {
  private static final String PATTERN_CLASS = "TypekeyScheduledItemPropertyPattern";
  private static final String BUILDER_CLASS = "TypekeyScheduledItemPropertyPatternBuilder";

  /**
   * Registers this class's metadata. The clause schedule pattern is the parent field and is
   * transient, and the schedule pattern, property column and typelist fields are locked once in
   * production.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(info()
      .withParentField(CLAUSE_SCHEDULE_PATTERN)
      .withTransientFields(CLAUSE_SCHEDULE_PATTERN)
      .withLockedInProduction(true)
      .withLockedFields(CLAUSE_SCHEDULE_PATTERN, SCHEDULED_ITEM_PROPERTY_COLUMN, TYPELIST)
      .build());
  }

  public ITypeList getTypelist() {
    final String typeListName = getTypelistName();
    // isEmpty treats null and "" alike, so an unset typelist name always fails here rather than at
    // the metadata lookup.
    if (StringUtils.isEmpty(typeListName)) {
      throw new GWConfigurationException(PATTERN_CLASS + " \"" + getName() +"\" does not specify a type list");
    }
    final ITypeList typeList = MetadataDependencies.getTypelistTypeFactory().getTypeListIntrinsicType(typeListName);
    if (typeList == null) {
      throw new GWConfigurationException(PATTERN_CLASS + " \"" + getName() +"\" names a non-existent type list: \"" + typeListName + "\"");
    }
    return typeList;
  }

  public TypeFilter getTypefilter() {
    final String typeFilterName = getTypefilterName();
    if (StringUtils.isEmpty(typeFilterName)) {
      // With no filter name the list is unfiltered, so null is returned instead of throwing;
      // otherwise the typelist is resolved first, so a bad typelist reports its own error before
      // the filter is checked.
      return null;
    }
    final ITypeList typeList = getTypelist();
    final TypeFilter typeFilter = typeList.getTypeFilter(typeFilterName);
    if (typeFilter == null) {
      throw new GWConfigurationException(PATTERN_CLASS + " \"" + getName() + "\" names a non-existent type filter: \"" + typeFilterName + "\"");
    }
    return typeFilter;
  }

  public SchedulePropertyInfo createSchedulePropertyInfo(Clause owner) {
    final IEntityType entityType = getSchedulePattern().getScheduledItemEntityType();
    final String columnName = getScheduledItemPropertyColumn();
    final String colLabel = getName();
    final ITypeList typeList = getTypelist();
    // This builds the filter from the two names instead of resolving it through getTypefilter, so
    // the filter name is not checked against the list here. A whitespace-only filter name counts
    // as blank and yields no filter.
    final ITypeFilter typeFilter = StringUtils.isNotBlank(getTypefilterName()) ? new TypeFilterImpl(getTypelistName(), getTypefilterName()) : null;
    final boolean isRequired = getRequired();
    final boolean isIdentity = getIdentity();
    // The priority is unboxed below, so it must be set.
    final Integer priority = getPriority();
    return new ScheduleTypeKeyPropertyInfo<>(entityType, columnName, colLabel,
        typeList, typeFilter, isRequired, isIdentity, priority.intValue());
  }

  // Override of superclass
  public void verifyFields(List<ProductModelVerificationIssue> issues) {
    // The superclass issues come first; the typelist and filter issues are then appended to the
    // same list.
    super.verifyFields(issues);

    verifyTypelist(issues);
    verifyTypefilter(issues);
  }

  public void verifyTypelist(List<ProductModelVerificationIssue> issues) {
    final String typeListName = getTypelistName();
    if (StringUtils.isEmpty(typeListName)) {
      // A missing name and an unknown name give different issues, so only one of the two is ever
      // added per call.
      issues.add(createMissingRequiredFieldIssue());
    } else {
      final ITypeList typeList = MetadataDependencies.getTypelistTypeFactory().getTypeListIntrinsicType(typeListName);
      if (typeList == null) {
        issues.add(createInvalidTypelistIssue());
      }
    }
  }

  public void verifyTypefilter(List<ProductModelVerificationIssue> issues) {
    final String typeFilterName = getTypefilterName();
    if (StringUtils.isEmpty(typeFilterName)) {
      return;
    }
    try {
      final ITypeList typeList = getTypelist();
      // This is reached only when getTypelist succeeded, so an issue added here always concerns
      // the filter name and not the list.
      final TypeFilter typeFilter = typeList.getTypeFilter(typeFilterName);
      if (typeFilter == null) {
        issues.add(createInvalidTypefilterIssue());
      }
    } catch (GWConfigurationException e) {
      // ignore, invalid typelist will be caught above
    }
  }

  public String getTypelistName() {
    return TYPELIST.get(this);
  }

  public String getTypefilterName() {
    return TYPEFILTER.get(this);
  }

  private static ProductModelInfoBuilder<TypekeyScheduledItemPropertyPatternInternal> info() {
    return new ProductModelInfoBuilder<TypekeyScheduledItemPropertyPatternInternal>(TypekeyScheduledItemPropertyPatternInternal.class, BUILDER_CLASS);
  }

  private ProductModelFieldVerificationIssue createMissingRequiredFieldIssue() {
    // The issue is tied to the TYPELIST field, and its message names that field.
    return new ProductModelFieldVerificationIssue(
        ProductModelVerificationIssue.IssueLevel.ERROR, this, TYPELIST,
        new DisplayKey("Java.ValidationError.ProductModel.MissingRequiredField").localize(TYPELIST.getName()));
  }

  private ProductModelFieldVerificationIssue createInvalidTypelistIssue() {
    return new ProductModelFieldVerificationIssue(
        ProductModelVerificationIssue.IssueLevel.ERROR, this, TYPELIST,
        new DisplayKey("Java.ValidationError.ProductModel.InvalidTypelist").localize(getTypelistName()));
  }

  private ProductModelFieldVerificationIssue createInvalidTypefilterIssue() {
    // The message takes the filter name and then the typelist name, so it states which list lacks
    // the filter.
    return new ProductModelFieldVerificationIssue(
        ProductModelVerificationIssue.IssueLevel.ERROR, this, TYPEFILTER,
        new DisplayKey("Java.ValidationError.ProductModel.InvalidTypefilter").localize(getTypefilterName(), getTypelistName()));
  }

}
