/*
 * Guards a UWIssueType as its rule versions are saved. Before insert and before update, it first
 * runs the inherited hook, then rejects a code already used by the head version of any other rule,
 * then rejects changes to the code or comparator once the rule is past its first version. After
 * the database write, it checks that name, description and checking set still agree with the
 * linked UWRule. Each check that fails throws IllegalStateException.
 */
package com.elnovio.pc.domain.community.impl;

import com.google.common.collect.Sets;
import com.elnovio._generated.entity.UWIssueTypeInternal;
import com.elnovio.bizrules.management.RuleVersionDependentImpl;
import com.elnovio.pc.domain.community.UWIssueTypePublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.CommitCallback;

import entity.RuleHead;
import entity.RuleVersion;
import entity.RuleVersionAware;
import entity.UWIssueType;
import entity.UWRule;

import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.bizrules.domain.RuleVersionDependent;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.IPropertyAccessor;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import typekey.TriggeringPointKey;
import typekey.UWIssueCheckingSet;

/**
 * Also acts as a commit callback, so the before and after write hooks below run around persistence
 * of the issue type.
 */
public class UWIssueTypeImpl extends RuleVersionDependentImpl<UWIssueType> implements UWIssueTypePublicMethods, RuleVersionDependent, CommitCallback {

  private final UWIssueType _issueType;
  /**
   * Code and comparator may not differ from a parent version's values once the rule has more than
   * one version.
   */
  private final Set<IEntityPropertyInfo> IMMUTABLE_FIELDS = Sets.newHashSet(UWIssueType.CODE_PROP.get(), UWIssueType.COMPARATOR_PROP.get());

  public UWIssueTypeImpl(UWIssueType issueType) {
    super(issueType);
    _issueType = issueType;
  }

  @Override
  public Iterable<? extends RuleVersionAware> getOwners() {
    UWIssueTypeInternal ownerInt = InternalMethods.asUWIssueTypeInternal(_issueType);
    // The issue type's only owner is the single UWRule reached through the internal interface.
    return Collections.singleton(ownerInt.getUWRule());
  }

  @Override
  public void beforeInsert() {
    // The inherited hook runs before either uniqueness or immutability is checked.
    super.beforeInsert();
    assertCodeIsUnique();
    assertNoChangesToImmutableFields();
  }

  @Override
  public void beforeUpdate() {
    super.beforeUpdate();
    assertCodeIsUnique();
    assertNoChangesToImmutableFields();
  }

  @Override
  public void afterDatabaseWrite() {
    // Only the synced-field check runs after the write, and it runs on no other hook.
    assertSyncedFieldsMatch();
  }

  public boolean isCodeUnique() {
    // The global rule ID comes from the rule's first version. It is null when no rule is linked.
    String globalRuleId = _issueType.getUWRule() != null ? com.elnovio.bizrules.system.internal.InternalMethods.asRuleInternal( _issueType.getUWRule() ).getVersions()[0].getGlobalRuleID() : null;
    Query<RuleVersion> versionQuery = Queries.createQuery(RuleVersion.TYPE.get());

    // Get the latest version of all other UWIssueTypes (based on GlobalRuleID)
    versionQuery.subselect(RuleVersion.ID_PROP.get(), InOperation.CompareIn, RuleHead.HEADVERSION_PROP.get());
    // Filter out the latest version of our UWIssueType (based on GlobalRuleID)
    versionQuery.compare(RuleVersion.GLOBALRULEID_PROP.get(), Relop.NotEquals, globalRuleId);
    // Do the code comparison
    versionQuery.join((ILinkPropertyInfo) RuleVersion.RULE_PROP.get()).join((ILinkPropertyInfo) UWRule.UWISSUETYPE_PROP.get()).compare(UWIssueType.CODE_PROP.get(), Relop.Equals, _issueType.getCode());

    // The code is unique when no other rule's head version has an issue type with the same code.
    return versionQuery.select().getCount() == 0;
  }

  private void assertCodeIsUnique() {
    if(!isCodeUnique()) {
      throw new IllegalStateException(String.format("Duplicate value '%s' for field '%s' on '%s'", _issueType.getCode(), UWIssueType.CODE_PROP.getName(), UWIssueType.TYPE.getName()));
    }
  }

  private void assertNoChangesToImmutableFields() {
    // A missing rule or a first version has no parent to compare with, so the check is skipped.
    if (_issueType.getUWRule() == null || _issueType.getUWRule().isFirstVersion()) {
      return;
    }
    RuleVersion[] versions = com.elnovio.bizrules.system.internal.InternalMethods.asRuleInternal( _issueType.getUWRule() ).getVersions();
    final Set<String> changedFields = _issueType.getChangedFields();
    for (RuleVersion version : versions) {
      for (RuleVersion parentVersion : version.getParents()) {
        UWIssueType parentIssue = ((UWRule) parentVersion.getRule()).getUWIssueType();
        for (IEntityPropertyInfo field : IMMUTABLE_FIELDS) {
          final IPropertyAccessor fieldAccessor = field.getAccessor();
          // It throws only when the field is both marked as changed and different from that parent
          // issue type's value. A field changed back to the parent's value passes.
          if (changedFields.contains(field.getName()) && !fieldAccessor.getValue(_issueType).equals(fieldAccessor.getValue(parentIssue))) {
            throw new IllegalStateException(String.format("Field '%s' on '%s' is immutable and cannot be changed", field.getName(), UWIssueType.TYPE.getName()));
          }
        }
      }
    }
  }

  private void assertSyncedFieldsMatch() {
    // Without a linked rule there is nothing to sync against, so the check passes.
    if (_issueType.getUWRule() != null) {
      assertFieldsMatch( UWIssueType.NAME_PROP.get(), UWRule.NAME_PROP.get() );
      assertFieldsMatch( UWIssueType.DESCRIPTION_PROP.get(), UWRule.DESCRIPTION_PROP.get() );
      assertCheckingSetMatches();
    }
  }

  private void assertCheckingSetMatches() {
    // The rule's triggering point key is mapped to a checking set and compared. Objects.equals
    // treats two nulls as a match.
    if( !Objects.equals(
            _issueType.getCheckingSet(),
            UWIssueType.mapper.toCheckingSet(_issueType.getUWRule().getTriggeringPointKey())) ) {

      throw new IllegalStateException(
              String.format(
                      "Rule '%s' has mismatching %s/%s couple (%s/%s)",
                      _issueType.getUWRule().getName(),
                      UWIssueCheckingSet.TYPE.get().getName(),
                      TriggeringPointKey.TYPE.get().getName(),
                      _issueType.getCheckingSet() != null ? _issueType.getCheckingSet().getDisplayName() : null,
                      _issueType.getUWRule().getTriggeringPointKey() != null ? _issueType.getUWRule().getTriggeringPointKey().getDisplayName() : null));
    }
  }

  private void assertFieldsMatch( IEntityPropertyInfo src, IEntityPropertyInfo dest ) {
    // The value of src on the issue type is compared with the value of dest on the rule, and both
    // values are put in the message.
    if( !Objects.equals( _issueType.getFieldValue( src ), _issueType.getUWRule().getFieldValue( dest ) ) ) {
      throw new IllegalStateException(
              String.format(
                      "Value of property '%s.%s' (%s) does not match the value of property '%s.%s' (%s)",
                      _issueType.getIntrinsicType().getName(), src.getName(), _issueType.getFieldValue( src ),
                      _issueType.getUWRule().getIntrinsicType().getName(), dest.getName(), _issueType.getUWRule().getFieldValue( dest )));
    }
  }
}
