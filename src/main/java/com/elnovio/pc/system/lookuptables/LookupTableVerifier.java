/*
 * Finds lookup tables that overlap in role and logs a deprecation warning for each overlapping
 * set. It collects the availability lookup tables and keys them by the property info of their
 * distinguishing field. Within each key, it clusters tables whose applicable owner types and
 * lookup types are assignable. Tables with no applicable entity type are left out of the
 * clustering, so they never trigger a warning.
 */
package com.elnovio.pc.system.lookuptables;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pl.system.logging.PLLoggerCategory;

import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.IType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LookupTableVerifier {

  /**
   * Builds a list of lookup tables for each distinct distinguishing field + type pair. Then
   * logs warnings if these have more than one member.
   */
  public static void verifyPCLookupTables() {
    Multimap<IEntityPropertyInfo, LookupTable> lookupTablesByParentProperty = getLookupsByDistinguishingField();
    for(IEntityPropertyInfo ownerProperty : lookupTablesByParentProperty.keySet()) {
      Collection<LookupTable> lookupTablesForParentProperty = lookupTablesByParentProperty.get(ownerProperty);

      List<List<LookupTable>> groups = groupLookupTablesByType(lookupTablesForParentProperty);

      for(List<LookupTable> group : groups) {
        // Only clusters with two or more tables are reported; their codes are joined with ", " in
        // cluster order.
        if(group.size() > 1) {
          StringBuilder tableCodes = new StringBuilder();
          for(int i = 0; i < group.size(); i++) {
            if (i > 0) {
              tableCodes.append(", ");
            }
            tableCodes.append(group.get(i).getCode());
          }
          String distinguishingField = group.get(0).getDistinguishingField().getField();
          // Drops a trailing "Code" for the message; for example, "ProductCode" becomes "Product".
          if(distinguishingField.endsWith("Code")) {
            distinguishingField = distinguishingField.substring(0, distinguishingField.length() - "Code".length());
          }
          IType applicableType = group.get(0).getApplicableEntityType();
          if (applicableType == null) {
            applicableType = group.get(0).getRootEntityType();
          }
          String applicableEntity = applicableType.getTypeInfo().getName();
          String message = "Multiple lookup tables (" + tableCodes + ") are defined for " +
          distinguishingField + " on " + applicableEntity + ". This usage is deprecated.";

          PLLoggerCategory.SERVER_RUNLEVEL.warn(message);
        }
      }
    }
  }

  /**
   * A table joins the first existing group that holds any matching table, or otherwise starts a
   * new group. The groups formed therefore depend on the order of the input collection.
   */
  private static List<List<LookupTable>> groupLookupTablesByType(Collection<LookupTable> lookupTables) {
    List<List<LookupTable>> groupList = new ArrayList<List<LookupTable>> ();

      for(LookupTable lookupTable : lookupTables) {
        IEntityType intrinsicType = lookupTable.getLookupIntrinsicType();
        IEntityType ownerType = lookupTable.getApplicableEntityType();
        if(ownerType != null) {
          List<LookupTable> group = getMatchingGroup(groupList, intrinsicType, ownerType);
          if(group != null) {
            group.add(lookupTable);
          }
          else {
          group = new ArrayList<LookupTable>();
          group.add(lookupTable);
          groupList.add(group);
          }
        }
      }

    return groupList;
  }

  private static List<LookupTable> getMatchingGroup(List<List<LookupTable>> groupList, IEntityType lookupType, IEntityType ownerType) {
    for(List<LookupTable> lookupTables : groupList) {
      for(LookupTable lookupTable : lookupTables) {
        IEntityType applicableType = lookupTable.getApplicableEntityType();
        // The owner-type check uses a single argument order, while the lookup-type check accepts
        // assignability in either direction.
        if (applicableType != null
            && TypeUtil.isNominallyOrStructurallyAssignable(applicableType, ownerType)
            && (TypeUtil.isNominallyOrStructurallyAssignable(lookupTable.getLookupIntrinsicType(), lookupType) ||
                TypeUtil.isNominallyOrStructurallyAssignable(lookupType, lookupTable.getLookupIntrinsicType())
               )) {
          return lookupTables;
        }
      }
    }

    return null;
  }

  private static Multimap<IEntityPropertyInfo, LookupTable> getLookupsByDistinguishingField() {
    AvailabilityLookupTableManager lookupTableManager = AvailabilityContextScopeInternal.getAvailabilityLookupTableManager();
    List<LookupTable> lookupTableList = lookupTableManager.getLookupTables();
    // ArrayListMultimap keeps tables in manager order under each property and allows repeated
    // entries.
    Multimap<IEntityPropertyInfo, LookupTable> lookupsByApplicableType = ArrayListMultimap.create();

    for(LookupTable lookupTable : lookupTableList) {
      IEntityPropertyInfo distinguishingFieldEntityType = lookupTable.getDistinguishingField().getPropertyInfo();
      lookupsByApplicableType.put(distinguishingFieldEntityType, lookupTable);
    }

    return lookupsByApplicableType;
  }
}
