/*
 * Builds and runs a database query for OfficialIDValidationInfo. It keeps rows whose official ID
 * type and state both equal the arguments, adds the platform's effective-on-date restriction, and
 * then selects.
 */
package com.elnovio.pc.domain.policy.lines.all.impl;

import com.elnovio.pc.domain.policy.lines.all.OfficialIDValidationInfoFinder;

import entity.OfficialIDValidationInfo;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.effdate.EffDatedFinderUtil;

import java.util.Date;

import typekey.OfficialIDType;
import typekey.State;

public class OfficialIDValidationInfoFinderImpl implements OfficialIDValidationInfoFinder {

  public IQueryBeanResult<OfficialIDValidationInfo> findOfficialIDValidationInfosByOfficialIDTypeAndStateAndEffectiveOnDate(
      OfficialIDType officialIDType, State state, Date effectiveDate) {
    Query<OfficialIDValidationInfo> query = Queries.createQuery(OfficialIDValidationInfo.TYPE.get());
    query.compare(OfficialIDValidationInfo.OFFICIALIDTYPE_PROP.get(), Relop.Equals, officialIDType);
    query.compare(OfficialIDValidationInfo.STATE_PROP.get(), Relop.Equals, state);
    // The date restriction goes onto the same query object before select, so all three conditions
    // apply together to the returned result.
    EffDatedFinderUtil.addRestrictionsForEffectiveOnDate(query, effectiveDate);
    return query.select();
  }

}
