/*
 * Before startup, scans every entity type and checks each persistent type assignable to
 * DestructionRootPinnable. Its root type must be the root entity of a PC domain graph. A localized
 * message is collected for each offending type, and all of them are joined by newlines into one
 * exception, so every problem is reported at once.
 */
package com.elnovio.pc.system.sanitycheck.prestartup;

import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.pc.domain.archiving.PCDomainGraphs;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.sanitycheck.PreStartupSanityCheck;

import entity.DestructionRootPinnable;

import gw.api.locale.DisplayKey;
import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.pl.exception.GWLifecycleException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class DestructionRootPinnableSanityCheck extends PreStartupSanityCheck {
  @Override
  public void sanityCheck() throws GWLifecycleException {
    List<String> errors = new ArrayList<>();
    for( IEntityType entityType: MetadataDependencies.getIntrinsicTypeFactory().getAllEntityTypes()) {
      // Non-persistent types are skipped without any check.
      if (InternalMethods.asIEntityTypeInternal(entityType).getMetadataNode().isPersistent()) {
        if (TypeUtil.isNominallyOrStructurallyAssignable(DestructionRootPinnable.TYPE.get(), entityType)) {
          if (!isDomainGraphRoot(entityType)) {
            String error = DisplayKey.get("Java.PersonalData.Pinnable.Error.EntityMustBeDomainGraphRoot", entityType.getDisplayName());
            errors.add(error);
          }
        }
      }
    }
    if (errors.size() > 0) {
      throw new GWLifecycleException(StringUtils.join(errors, "\n"));
    }
  }

  /**
   * Uses the top of the subtype hierarchy, so a subtype passes when its root supertype roots a
   * graph. It is protected so subclasses can change the rule.
   */
  protected boolean isDomainGraphRoot(IEntityType entityType) {
    return PCDomainGraphs.getDomainGraphForRootEntity(entityType.getRootType()) != null;
  }
}
