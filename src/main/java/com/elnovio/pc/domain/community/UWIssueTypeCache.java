/*
 * Lookup contract for UWIssueType records: by code, by name and description while skipping an
 * exclusion set, or by UWIssueCheckingSet.
 */
package com.elnovio.pc.domain.community;

import entity.UWIssueType;

import java.util.List;
import java.util.Set;

import typekey.UWIssueCheckingSet;

public interface UWIssueTypeCache {
  UWIssueType findByCode(String code);
  List<UWIssueType> findByNameAndDescriptionWithExclusions(String name, String description, Set<UWIssueType> exclusions);
  List<UWIssueType> findByCheckingSet(UWIssueCheckingSet checkingSet);

}
