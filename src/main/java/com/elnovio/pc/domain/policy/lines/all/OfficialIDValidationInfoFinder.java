/*
 * Declares one query for OfficialIDValidationInfo records that match an official ID type and state
 * and are effective on a given date.
 */
package com.elnovio.pc.domain.policy.lines.all;

import entity.OfficialIDValidationInfo;

import gw.api.database.IQueryBeanResult;

import java.util.Date;

import typekey.OfficialIDType;
import typekey.State;

public interface OfficialIDValidationInfoFinder {

  IQueryBeanResult<OfficialIDValidationInfo> findOfficialIDValidationInfosByOfficialIDTypeAndStateAndEffectiveOnDate(
      OfficialIDType officialIDType, State state, Date effectiveDate);

}
