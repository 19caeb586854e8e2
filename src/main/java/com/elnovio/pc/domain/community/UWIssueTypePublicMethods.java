/*
 * Gosu-published entity interface whose finder hands every lookup to the UWIssueTypeCache
 * registered in PCDependencies, which UWIssueTypeCacheImpl.init sets. It also shares one
 * UWIssueCheckingSetMapper and declares isCodeUnique for implementers.
 */
package com.elnovio.pc.domain.community;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.UWIssueType;

import gw.api.admin.UWIssueTypeFinder;
import gw.lang.PublishInGosu;

import java.util.List;
import java.util.Set;

import typekey.UWIssueCheckingSet;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface UWIssueTypePublicMethods {

  /**
   * The cache is fetched from PCDependencies on each call, not when the finder is created, so the
   * finder uses whichever cache is registered at the moment of the lookup.
   */
  final UWIssueTypeFinder finder = new UWIssueTypeFinder() {

          @Override
          public UWIssueType findUWIssueTypeByCode(String code) {
            return PCDependencies.getUWIssueTypeCache().findByCode(code);
          }

          @Override
          public List<UWIssueType> findUWIssueTypesByNameAndDescriptionWithExclusions(String name, String description, Set<UWIssueType> exclusions) {
            return PCDependencies.getUWIssueTypeCache().findByNameAndDescriptionWithExclusions(name,description,exclusions);
          }

          @Override
          public List<UWIssueType> findUWIssueTypeByCheckingSet(UWIssueCheckingSet checkingSet) {
            return PCDependencies.getUWIssueTypeCache().findByCheckingSet(checkingSet);
          }
        };

  final UWIssueCheckingSetMapper mapper = new UWIssueCheckingSetMapper();

  boolean isCodeUnique();
}
