/*
 * Models a schedule attached to a clause pattern: it names a scheduled item entity type and holds
 * a list of scheduled item property patterns and a list of clause linkages, with linear-scan
 * lookups into both. Field values are read through static field descriptors such as
 * PRIORITY.get(this). init registers the class metadata with the clause pattern as parent.
 * verifyFields runs the inherited checks and then a fixed sequence of schedule checks, each of
 * which appends error-level issues to the caller's list instead of throwing.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.commons.metadata.internal.loader2.MetadataLoader;
import com.elnovio.commons.metadata.schema.dm2.EntityNodeBase;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.ClauseSchedulePattern;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.ScheduledItemClauseLink;
import gw.api.productmodel.ScheduledItemPropertyPattern;
import gw.api.system.PCConfigParameters;
import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.TypeSystem;

import java.util.List;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

public class ClauseSchedulePatternInternal extends ProductModelObjectBase implements ClauseSchedulePattern, Comparable<ClauseSchedulePatternInternal>
{
  /**
   * Registers the metadata built by info(). CLAUSE_PATTERN is both the parent link and a transient
   * field, and it is locked together with SCHEDULED_ITEM_TYPE.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(info()
        .withParentField(CLAUSE_PATTERN)
        .withTransientFields(CLAUSE_PATTERN)
        .withLockedFields(CLAUSE_PATTERN, SCHEDULED_ITEM_TYPE)
        .withLockedInProduction(true)
        .build());
  }

  private static ProductModelInfoBuilder<ClauseSchedulePatternInternal> info() {
    return new ProductModelInfoBuilder<ClauseSchedulePatternInternal>(ClauseSchedulePatternInternal.class, "ClauseSchedulesPatternBuilder");
  }

  public String getProductModelTypeName() {
    // Prefixes the code identifier, so a code identifier "BOPSched" yields
    // "productmodel.BOPSched".
    return "productmodel." + getCodeIdentifier();
  }

  /**
   * Scans in list order and returns the first match, so with duplicate public IDs the earliest
   * pattern wins. StringUtils.equals treats two nulls as equal, so a null argument matches the
   * first pattern whose public ID is null. Returns null when nothing matches.
   */
  public ScheduledItemPropertyPattern getScheduledItemPropertyPatternByPublicId(String publicId) {
    for (ScheduledItemPropertyPattern scheduledItemPropertyPattern : getScheduledItemPropertyPatterns()){
      if (StringUtils.equals(publicId, scheduledItemPropertyPattern.getPublicID())) {
        return scheduledItemPropertyPattern;
      }
    }
    return null;
  }

  /**
   * Same first-match scan as the public ID lookup, keyed on the code identifier.
   */
  public ScheduledItemPropertyPattern getScheduledItemPropertyPatternByCodeIdentifier(String codeIdentifier) {
    for (ScheduledItemPropertyPattern scheduledItemPropertyPattern : getScheduledItemPropertyPatterns()){
      if (StringUtils.equals(codeIdentifier, scheduledItemPropertyPattern.getCodeIdentifier())) {
        return scheduledItemPropertyPattern;
      }
    }
    return null;
  }

  /**
   * Same first-match scan, keyed on the ref code.
   */
  public ScheduledItemPropertyPattern getScheduledItemPropertyPatternByRefCode(String refCode) {
    for (ScheduledItemPropertyPattern scheduledItemPropertyPattern : getScheduledItemPropertyPatterns()){
      if (StringUtils.equals(refCode, scheduledItemPropertyPattern.getRefCode())) {
        return scheduledItemPropertyPattern;
      }
    }
    return null;
  }

  /**
   * First-match scan over the clause linkages rather than the property patterns. Returns null if
   * no linkage has this public ID.
   */
  public ScheduledItemClauseLink getScheduledItemClauseLinkByPublicId(String publicId) {
    for (ScheduledItemClauseLink scheduledItemClauseLink : getScheduledItemClauseLinkages()){
      if (StringUtils.equals(publicId, scheduledItemClauseLink.getPublicID())) {
        return scheduledItemClauseLink;
      }
    }
    return null;
  }

  /**
   * First-match scan over the clause linkages by code identifier.
   */
  public ScheduledItemClauseLink getScheduledItemClauseLinkByCodeIdentifier(String codeIdentifier) {
    for (ScheduledItemClauseLink scheduledItemClauseLink : getScheduledItemClauseLinkages()){
      if (StringUtils.equals(codeIdentifier, scheduledItemClauseLink.getCodeIdentifier())) {
        return scheduledItemClauseLink;
      }
    }
    return null;
  }

  @Override
  public void initDefaultValues() {
    super.initDefaultValues();
    // The base defaults are applied first, then overridden so that a new schedule starts with
    // priority -1 and is not required.
    PRIORITY.set(this, -1);
    REQUIRED.set(this, false);
  }

  @Override
  public String getDisplayName() {
    return getCodeIdentifier();
  }

  @Override
  public int compareTo(ClauseSchedulePatternInternal o) {
    // Orders by priority. Only when the priorities compare equal does the public ID decide, which
    // gives schedules of equal priority a stable order.
    int rVal = compare(getPriority(), o.getPriority());
    if (rVal == 0) { // tie breaker
      rVal = compare(getPublicID(), o.getPublicID());
    }

    return rVal;
  }

  public ClausePattern getClausePattern() {
    return CLAUSE_PATTERN.get(this);
  }

  public String getRefCode() {
    return REF_CODE.get(this);
  }

  public Integer getPriority() {
    return PRIORITY.get(this);
  }

  public boolean getRequired() {
    return REQUIRED.get(this);
  }

  public IEntityType getScheduledItemEntityType() {
    // Builds the full type name from the stored type, so "Foo" is looked up as "entity.Foo". The
    // cast assumes the named type is an entity type.
    return (IEntityType) TypeSystem.getByFullName("entity." + getScheduledItemType());
  }

  public ScheduledItemPropertyPattern getMostDescriptiveProperty() {
    // The field stores a property pattern's code identifier, not the pattern itself, so it is
    // resolved by scanning. ObjectUtils.equals makes a null stored value match a pattern whose
    // code identifier is null. Returns null when nothing matches.
    final String mostDescriptivePropertyCodeIdentifier = MOST_DESCRIPTIVE_PROPERTY.get(this);
    for (ScheduledItemPropertyPattern scheduledItemPropertyPattern : getScheduledItemPropertyPatterns()){
      if (ObjectUtils.equals(scheduledItemPropertyPattern.getCodeIdentifier(), mostDescriptivePropertyCodeIdentifier)){
        return scheduledItemPropertyPattern;
      }
    }
    return null;
  }

  public List<ScheduledItemPropertyPattern> getScheduledItemPropertyPatterns() {
    return SCHEDULED_ITEM_PROPERTIES.get(this);
  }

  public List<ScheduledItemClauseLink> getScheduledItemClauseLinkages() {
    return SCHEDULED_ITEM_CLAUSE_LINKAGES.get(this);
  }

  public PolicyLinePattern getPolicyLinePattern() {
    // Reached only through the parent clause pattern; a schedule has no policy line of its own.
    return getClausePattern().getPolicyLinePattern();
  }

  @Override
  public String getValueTypeName() {
    return "Schedule";
  }

  @Override
  public void verifyFields(List<ProductModelVerificationIssue> issues) {
    // The inherited checks run first. The distinct-value check then runs twice over the same
    // property list: once to reject duplicate column values and once to reject duplicate property
    // names.
    super.verifyFields(issues);
    verifyScheduledItemEntityAndAllItsColumnsExists(issues);
    verifyNoMoreThanOneClauseLinkageExists(issues);
    verifyIdentityColumnsAreRequired(issues);
    verifyMostDescriptivePropertyExists(issues);
    verifyDistinctValues(getScheduledItemPropertyPatterns().iterator(), "ScheduledItemProperties", ScheduledItemPropertyPattern.SCHEDULED_ITEM_PROPERTY_COLUMN, issues,
        new DisplayKey("Java.ValidationError.ProductModel.ScheduledItemProperty.DuplicateColumnValues"),
        new DisplayKey("Java.ValidationError.ProductModel.DuplicateItem"));
    verifyDistinctValues(getScheduledItemPropertyPatterns().iterator(), "ScheduledItemProperties", ScheduledItemPropertyPattern.PROPERTY_NAME, issues,
        new DisplayKey("Java.ValidationError.ProductModel.ScheduledItemProperty.DuplicatePropertyNames"),
        new DisplayKey("Java.ValidationError.ProductModel.DuplicateItem"));
  }

  private void verifyIdentityColumnsAreRequired(List<ProductModelVerificationIssue> issues) {
    getScheduledItemPropertyPatterns().iterator().forEachRemaining(scheduledItemPropertyPattern -> {
      Boolean identity = scheduledItemPropertyPattern.getIdentity();
      // A null identity flag counts as not an identity column, and the null check guards the
      // Boolean unboxing. Only identity columns that are not required are reported.
      if(identity != null && identity && !scheduledItemPropertyPattern.getRequired()) {
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR,
            this, SCHEDULED_ITEM_PROPERTIES,
            new DisplayKey("Java.ValidationError.ProductModel.ScheduledItemIdentityColumnShouldBeRequired").localize(scheduledItemPropertyPattern.getCodeIdentifier())));
      }
    });
  }

  protected void verifyScheduledItemEntityAndAllItsColumnsExists(List<ProductModelVerificationIssue> issues) {
    // The metadata lookup uses the raw type name, without the "entity." prefix that
    // getScheduledItemEntityType adds.
    EntityNodeBase entity =
        MetadataLoader.getInstance().getEntity(getScheduledItemType());
    // Column checks run only when the entity exists, because they resolve properties on that
    // entity's type. A missing entity yields one error instead of one per column.
    if (entity == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR,
          this, SCHEDULED_ITEM_PROPERTIES,
          new DisplayKey("Java.ValidationError.ProductModel.ScheduledItemEntityDoesNotExist").localize(getScheduledItemType(), getCodeIdentifier())));
    } else {
      verifyAllScheduledItemPropertyColumnsExist(issues);
    }
  }

  protected void verifyAllScheduledItemPropertyColumnsExist(List<ProductModelVerificationIssue> issues) {
    getScheduledItemPropertyPatterns().iterator().forEachRemaining(scheduledItemPropertyPattern -> {
      String columnName = scheduledItemPropertyPattern.getScheduledItemPropertyColumn();
      // The entity type is resolved again for every property pattern. A column name missing from
      // its type info produces an error naming both the column and the entity type.
      IPropertyInfo propInfo = getScheduledItemEntityType().getTypeInfo().getProperty(columnName);
      if (propInfo == null) {
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR,
            this, SCHEDULED_ITEM_PROPERTIES,
            new DisplayKey("Java.ValidationError.ProductModel.ScheduledItemPropertyColumnDoesNotExist").localize(columnName, getScheduledItemType())));
      }
    });
  }

  protected void verifyNoMoreThanOneClauseLinkageExists(List<ProductModelVerificationIssue> issues){
    // Zero or one linkage always passes. Two or more produce an error unless the configuration
    // parameter allows multiple linked clauses.
    if (getScheduledItemClauseLinkages().size() > 1 &&
        !configurationAllowsSchedulesWithMultipleLinkedClauses()){
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR,
          this,
          SCHEDULED_ITEM_CLAUSE_LINKAGES,
          gw.api.locale.DisplayKey.get("Java.ValidationError.ProductModel.ScheduledItemClauseLinkages.MoreThanOneLink", getCodeIdentifier())));
    }
  }

  protected void verifyMostDescriptivePropertyExists(List<ProductModelVerificationIssue> issues){
    final String mostDescriptivePropertyCodeIdentifier = MOST_DESCRIPTIVE_PROPERTY.get(this);
    // Leaving the most descriptive property unset is allowed. Only a set code identifier that
    // matches no property pattern is reported.
    if (mostDescriptivePropertyCodeIdentifier != null && getMostDescriptiveProperty() == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR,
          this,
          MOST_DESCRIPTIVE_PROPERTY,
          gw.api.locale.DisplayKey.get("Java.ValidationError.ProductModel.MostDescriptivePropertyDoesNotExist", mostDescriptivePropertyCodeIdentifier, getCodeIdentifier())));
    }
  }

  /**
   * The value that AllowSchedulesWithMultipleLinkedClauses must hold for multiple linkages to be
   * permitted.
   */
  static final String MULTIPLE_LINKED_CLAUSES_ALLOWED = "4768";
  private String getScheduledItemType() {
    return SCHEDULED_ITEM_TYPE.get(this);
  }

  private boolean configurationAllowsSchedulesWithMultipleLinkedClauses() {
    // equals is called on the constant, so a null parameter value returns false and any value
    // other than this exact string disallows multiple linkages.
    return MULTIPLE_LINKED_CLAUSES_ALLOWED.equals(PCConfigParameters.AllowSchedulesWithMultipleLinkedClauses.getValue());
  }
}
