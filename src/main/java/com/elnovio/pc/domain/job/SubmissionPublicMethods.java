/*
 * Publishes domain-visible submission operations to Gosu beyond the shared job methods. They cover
 * initializing the job, checking full or quick mode, looking up letters by type, checking for
 * unsent letters, and reading the submission group and total cost as a monetary amount.
 */
package com.elnovio.pc.domain.job;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Letter;
import entity.SubmissionGroup;

import gw.api.database.IQueryBeanResult;
import gw.lang.PublishInGosu;
import gw.pl.currency.MonetaryAmount;

import typekey.LetterType;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface SubmissionPublicMethods extends JobPublicMethods{
  public void initializeJob();

  public boolean isFullMode();

  public boolean isQuickMode();

  public IQueryBeanResult<Letter> getLetters(LetterType letterTypeParam);

  public boolean hasLetter(LetterType letterTypeParam);

  public boolean hasUnsentLetter();

  public SubmissionGroup getSubmissionGroup();

  public MonetaryAmount getTotalCost();

}
