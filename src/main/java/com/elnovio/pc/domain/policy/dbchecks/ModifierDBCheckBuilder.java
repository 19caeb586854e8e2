/*
 * Builds product-model consistency checks for modifier rows: one per modifier subtype, one per
 * modifier pattern, and one more for each typekey pattern. Each query selects the IDs of rows that
 * break a rule. The subtype check is on pattern codes, the pattern check is on which value column
 * is filled, and the typekey check is on allowed typecodes. buildConsistencyChecks runs
 * buildChecks with the standard SQL builder and hands the list to the inherited registration
 * overload.
 */
package com.elnovio.pc.domain.policy.dbchecks;

import com.elnovio.commons.entity.type2.IDelegateTypeInternal;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Modifier;

import gw.api.productmodel.ModifierPatternBase;
import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import typekey.ConsistencyCheckType;
import typekey.ModifierDataType;

public class ModifierDBCheckBuilder extends DBCheckBuilderBase {

  @Override
  public void buildConsistencyChecks(ConsistencyCheckList ccList) {
    // Unqualified call to the inherited two-argument overload, which turns the SQLCheck list into
    // registered consistency checks.
    buildConsistencyChecks(ccList, buildChecks(StandardCheckerSQLBuilder.INSTANCE));
  }

  /**
   * No loader integrity checks exist for modifiers, so the given list is left unchanged.
   */
  @Override
  public void buildLoaderIntegrityChecks(DBStagingTable stord, List<LoaderSQLIntegrityCheck> checks, LoaderIntegrityCheckContainerContext lvcc) {
    // Nothing to do here.
  }

  // This is a helper routine where most actual work of building the SQLCheck list begins. It returns a List
  // representing the checker SQL queries that will be converted to actual checks in buildConsistencyChecks.
  public List<SQLCheck> buildChecks(CheckerSQLBuilder builder) {
    // Checks are added in a fixed order: every subtype check first, then the checks for each
    // pattern in turn.
    List<SQLCheck> checks = new ArrayList<>();
    // Find all modifier types
    Collection<IEntityType> modifierTypes = ((IDelegateTypeInternal) Modifier.TYPE.get()).getImplementingTypes();

    // all modifier patterns
    Collection<? extends ModifierPatternBase> modifierPatterns = PCDependencies.getProductModel().getAllInstances(ModifierPatternBase.class);

    // administer checks for each modifier subtype
    for (IEntityType modifierType : modifierTypes) {
      // Rebuilt for each subtype, so codes never leak from one subtype to the next.
      List<String> validCodes = new ArrayList<>();
      // find all modifier pattern base codes for this modifier subtype
      for (ModifierPatternBase modifierPattern : modifierPatterns) {
        // Patterns name their subtype as a string, so matching is by the subtype's relative name.
        // Two patterns with public IDs A and B naming this subtype give validCodes [A, B].
        if (modifierPattern.getModifierSubtype().equals(modifierType.getRelativeName())) {
          validCodes.add(modifierPattern.getPublicID());
        }
      }

      // check that patternCode is one of the valid codes or null
      SimpleQueryBuilder queryBuilder = new SimpleQueryBuilder(builder)
          .selectID()
          .from(modifierType)
          .where();
      // With codes present, rows whose pattern code is not in the quoted list are flagged. A null
      // code makes the NOT IN test unknown in SQL, so null codes pass this check.
      if (!validCodes.isEmpty()) {
        String validCodeList = PCDBCheckBuilderUtil.constructList(validCodes);
        queryBuilder.notIn(Modifier.PATTERNCODE_DYNPROP.get(modifierType), validCodeList);
      } else {
        // modifier subtypes without any patterns must have no pattern code
        queryBuilder.isNotNull(Modifier.PATTERNCODE_DYNPROP.get(modifierType));
      }
      // Added once per subtype, even when the subtype has no patterns.
      checks.add(new SQLCheck(
          queryBuilder.toString(),
          new DisplayKey("Java.DBCheck.ModifierPattern").localize(),
          false,
          ConsistencyCheckType.TC_PRODUCTMODEL,
          null,
          modifierType,
          null));
    }

    // administer checks for each modifier pattern
    for (ModifierPatternBase pattern : modifierPatterns) {
      // Reassigned below when the pattern is of the typekey type, so one variable serves both
      // queries for this pattern.
      SimpleQueryBuilder queryBuilder;
      // ensure that one and only one instanceVariable is defined for a modifier, matching the modifier's
      // modifierPattern
      IEntityType modifierType;
      // The pattern's subtype string must resolve to an entity type. If it does not, the
      // IllegalArgumentException is rethrown as IllegalStateException and the whole build stops.
      try {
        modifierType = (IEntityType) TypeSystem.getByRelativeName(pattern.getModifierSubtype());
      } catch (IllegalArgumentException e) {
        throw new IllegalStateException(e);
      }
      // Base query: every row of the subtype that carries this pattern's public ID. The branches
      // below narrow it to rows with a value column that does not fit the data type.
      queryBuilder = new SimpleQueryBuilder(builder)
          .selectID()
          .from(modifierType)
          .where()
          .equals(Modifier.PATTERNCODE_DYNPROP.get(modifierType), pattern.getPublicID())
          ;
      // A boolean pattern must leave the date, rate and typekey columns empty, so any of them
      // being non-null flags the row. The brackets keep the ORs grouped under the pattern-code
      // AND; without them, any row with a date anywhere in the table would match.
      if (pattern.getModifierDataType().equals(ModifierDataType.TC_BOOLEAN)) {
        queryBuilder.and()
            .add("(")
            .isNotNull(Modifier.DATEMODIFIER_DYNPROP.get(modifierType)).or()
            .isNotNull(Modifier.RATEMODIFIER_DYNPROP.get(modifierType)).or()
            .isNotNull(Modifier.TYPEKEYMODIFIER_DYNPROP.get(modifierType))
            .add(")")
        ;

      } else if (pattern.getModifierDataType().equals(ModifierDataType.TC_DATE)) {
        // Date pattern: the boolean, rate or typekey column being set is an error.
        queryBuilder.and()
            .add("(")
            .isNotNull(Modifier.BOOLEANMODIFIER_DYNPROP.get(modifierType)).or()
            .isNotNull(Modifier.RATEMODIFIER_DYNPROP.get(modifierType)).or()
            .isNotNull(Modifier.TYPEKEYMODIFIER_DYNPROP.get(modifierType))
            .add(")");

      } else if (pattern.getModifierDataType().equals(ModifierDataType.TC_RATE)) {
        // Rate pattern: the boolean, date or typekey column being set is an error.
        queryBuilder.and()
            .add("(")
            .isNotNull(Modifier.BOOLEANMODIFIER_DYNPROP.get(modifierType)).or()
            .isNotNull(Modifier.DATEMODIFIER_DYNPROP.get(modifierType)).or()
            .isNotNull(Modifier.TYPEKEYMODIFIER_DYNPROP.get(modifierType))
            .add(")");
      } else if (pattern.getModifierDataType().equals(ModifierDataType.TC_TYPEKEY)) {
        // Typekey pattern: the boolean, date or rate column being set is an error.
        queryBuilder.and()
            .add("(")
            .isNotNull(Modifier.BOOLEANMODIFIER_DYNPROP.get(modifierType)).or()
            .isNotNull(Modifier.DATEMODIFIER_DYNPROP.get(modifierType)).or()
            .isNotNull(Modifier.RATEMODIFIER_DYNPROP.get(modifierType))
            .add(")");
      }
      // Added for every pattern, using whatever query the branches above produced.
      checks.add(new SQLCheck(
          queryBuilder.toString(),
          new DisplayKey("Java.DBCheck.ModifierDataType").localize(),
          false,
          ConsistencyCheckType.TC_PRODUCTMODEL,
          null,
          modifierType,
          null));

      // additionally, make sure that typekey-modifiers only have values from the list of valid typecodes
      if (pattern.getModifierDataType().equals(ModifierDataType.TC_TYPEKEY)) {
        // The typekeys from the pattern's type list are turned into their codes, sorted and
        // single-quoted for a NOT IN list.
        String validTypeKeys = PCDBCheckBuilderUtil.constructList(
            pattern.getTypeListAsTypeList().getTypeKeys(true),
            PCDBCheckBuilderUtil.TYPEKEY_MAPPER);
        // Separate query, because the typekey value itself must also be one of the list's codes.
        // The IS NOT NULL term means rows with no typekey value are not reported here.
        queryBuilder = new SimpleQueryBuilder(builder)
            .selectID()
            .from(modifierType)
            .where()
            .equals(Modifier.PATTERNCODE_DYNPROP.get(modifierType), pattern.getPublicID())
            .and()
            .isNotNull(Modifier.TYPEKEYMODIFIER_DYNPROP.get(modifierType))
            .and()
            .notIn(Modifier.TYPEKEYMODIFIER_DYNPROP.get(modifierType), validTypeKeys);
        // Only typekey patterns get this third check, so each such pattern yields two checks in
        // total.
        checks.add(new SQLCheck(
            queryBuilder.toString(),
            new DisplayKey("Java.DBCheck.ModifierValues").localize(),
            false,
            ConsistencyCheckType.TC_PRODUCTMODEL,
            null,
            modifierType,
            null));
      }
    }
    // Returned without registering; buildConsistencyChecks does the registration.
    return checks;
  }
}
