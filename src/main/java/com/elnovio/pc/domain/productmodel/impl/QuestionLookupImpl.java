/*
 * Wraps a QuestionLookup entity as an editable, retireable proxy and turns its stored question
 * code into the Question it names, which also acts as this lookup's target key.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.domain.productmodel.QuestionLookupPublicMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.QuestionLookup;

import gw.api.productmodel.Question;

public class QuestionLookupImpl extends AbstractEditableRetireableBeanProxy implements QuestionLookupPublicMethods, LookupInternalMethods
{
  public QuestionLookupImpl(QuestionLookup owner)
  {
    super(owner);
  }

  @Override
  protected QuestionLookup getOwner()
  {
    return (QuestionLookup) super.getOwner();
  }

  @Override
  public Object getLookupTargetKey() {
    return getQuestion();
  }

  public Question getQuestion()
  {
    // The stored code is used as the question's public ID, so it must match that ID exactly for
    // the lookup to resolve.
    return gw.api.productmodel.QuestionLookup.getByPublicID(getQuestionCode());
  }

  private java.lang.String getQuestionCode()
  {
    return getOwner().getQuestionCode();
  }
}
