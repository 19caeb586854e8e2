/*
 * Storage adapter that never looks up existing rows: every getRecord call creates a new
 * UserGroupStats in the bundle, stamped with the given timestamp, so two calls for the same key
 * give two distinct records.
 */
package com.elnovio.pc.system.statistics.storage;

import entity.UserGroupStats;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.util.Date;

import typekey.TeamStatsRecordType;

public class CreatorTeamStatsStorageAdapter extends AbstractTeamStatsStorageAdapter {

  public CreatorTeamStatsStorageAdapter(Bundle bundle, Date timestamp) {
    super(bundle, timestamp);
  }

  @Override
  protected UserGroupStats getRecord(Key groupId, Key userId, TeamStatsRecordType recordType) {
    return createRecord(groupId, userId, recordType);
  }

}
