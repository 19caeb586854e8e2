/*
 * Declares two queries returning letters for one job: one filters by a single letter type, the
 * other by an array of types.
 */
package com.elnovio.pc.domain.job;

import entity.Job;
import entity.Letter;

import gw.api.database.IQueryBeanResult;

import typekey.LetterType;

public interface LetterFinder
{
  public IQueryBeanResult<Letter> findLettersByJobAndType( Job jobParam, LetterType letterTypeParam );
  public IQueryBeanResult<Letter> findLettersByJobAndTypes( Job jobAbstractParam, LetterType[] letterTypeArrayParam );
}
