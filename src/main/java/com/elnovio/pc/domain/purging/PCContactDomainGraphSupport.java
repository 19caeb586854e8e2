/*
 * Supplies the Contact-specific hooks for the base domain graph support. The root type is Contact,
 * and the informational string is the word "Contact" followed by the public ID. The archive update
 * and page navigation hooks do nothing. The archiving query is null, and the list of extra IDs to
 * purge is always empty.
 */
package com.elnovio.pc.domain.purging;

import com.elnovio.pc.domain.archiving.PCBaseDomainGraphSupport;
import com.elnovio.pl.system.database.Query;

import entity.Contact;

import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;
import gw.util.Pair;

import java.util.Collections;
import java.util.List;

public class PCContactDomainGraphSupport
  extends PCBaseDomainGraphSupport<Contact> {
    @Override
    public void updateRootInfoObjectOnArchive ( Contact rootInfo ) {
    }
    
    public Query<? extends Contact> getQueryOnRootInfoForArchivingProcess () {
      return null;
    }

    @Override
    public String getInformationalString ( Contact rootInfo ) {
      // For example, a contact with public ID "pc:12" is described as "Contact pc:12".
      return "Contact " + rootInfo.getPublicID();
    }   

    @Override
    public IEntityType getRootType () {
      return Contact.TYPE.get();
    }

    @Override
    protected List<Pair<IEntityType, List<Key>>> getRootInfoIdsToPurge ( Contact rootInfo ) {
      // Returning an empty list means purging a contact adds no extra typed keys to the purge.
      return Collections.emptyList();
    }

    @Override
    public void goToPage ( Contact rootInfo ) {
    }
  }
