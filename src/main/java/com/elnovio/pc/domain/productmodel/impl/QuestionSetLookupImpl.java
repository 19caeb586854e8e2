/*
 * Wraps a QuestionSetLookup entity as an editable, retireable proxy and turns its stored question
 * set code into the QuestionSet it names, which also acts as this lookup's target key.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.domain.productmodel.QuestionSetLookupPublicMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.QuestionSetLookup;

import gw.api.productmodel.QuestionSet;

public class QuestionSetLookupImpl extends AbstractEditableRetireableBeanProxy implements QuestionSetLookupPublicMethods, LookupInternalMethods
{
  public QuestionSetLookupImpl(QuestionSetLookup owner)
  {
    super(owner);
  }

  @Override
  protected QuestionSetLookup getOwner()
  {
    return (QuestionSetLookup) super.getOwner();
  }

  @Override
  public Object getLookupTargetKey() {
    return getQuestionSet();
  }

  public QuestionSet getQuestionSet()
  {
    // The stored code is passed as the question set's public ID, so the two must match exactly for
    // resolution to find the set.
    return gw.api.productmodel.QuestionSetLookup.getByPublicID(getQuestionSetCode());
  }

  private java.lang.String getQuestionSetCode()
  {
    return getOwner().getQuestionSetCode();
  }
}
