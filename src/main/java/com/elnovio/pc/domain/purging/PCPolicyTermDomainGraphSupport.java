/*
 * Supplies the PolicyTerm-specific hooks for the base domain graph support. The root type is
 * PolicyTerm. The informational string is the term number when one can be found, and otherwise the
 * display name. The archive update and navigation hooks do nothing, the archiving query is null,
 * and the extra purge IDs are an empty list.
 */
package com.elnovio.pc.domain.purging;

import com.elnovio.pc.domain.archiving.PCBaseDomainGraphSupport;
import com.elnovio.pl.system.database.Query;

import entity.PolicyTerm;

import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;
import gw.util.Pair;

import java.util.Collections;
import java.util.List;

public class PCPolicyTermDomainGraphSupport
  extends PCBaseDomainGraphSupport<PolicyTerm> {
    @Override
    public void updateRootInfoObjectOnArchive ( PolicyTerm rootInfo ) {
    }
    
    public Query<? extends PolicyTerm> getQueryOnRootInfoForArchivingProcess () {
      return null;
    }

    @Override
    public String getInformationalString ( PolicyTerm rootInfo ) {
      // findTermNumber may return null, so the display name serves as the fallback. For example, a
      // term numbered 3 gives "3", while a term with no number gives its display name.
      Integer termNumber = rootInfo.findTermNumber();
      return termNumber == null
        ? rootInfo.getDisplayName()
        : termNumber.toString();
    }   

    @Override
    public IEntityType getRootType () {
      return PolicyTerm.TYPE.get();
    }

    @Override
    protected List<Pair<IEntityType, List<Key>>> getRootInfoIdsToPurge ( PolicyTerm rootInfo ) {
      // No additional typed keys are added to the purge for a policy term.
      return Collections.emptyList();
    }

    @Override
    public void goToPage ( PolicyTerm rootInfo ) {
    }
  }
