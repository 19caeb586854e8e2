package com.elnovio.pc.domain.job.impl;

import com.elnovio.pc.domain.job.LetterFinder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.query.Finder;

import entity.Job;
import entity.JobLetter;
import entity.Letter;

import gw.api.database.IQueryBeanResult;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;

import java.util.Arrays;

import typekey.LetterType;

public class LetterFinderImpl extends Finder
  implements LetterFinder
{
  private LetterFinderImpl() {
            super();
        }

  public static void init() {
    // The constructor is private, so this is the only way an instance is created and registered.
    PCDependencies.setLetterFinder( new LetterFinderImpl());
  }

  /**
   * Return Letters associated with the specified Job, and of a specified subtype.
   *
   * @param job Job that the letter is associated with
   * @param letterType The type key of the letter
   * @return Either empty or a query result containing Letter beans.
   */
  @Override
  public IQueryBeanResult<Letter> findLettersByJobAndType(final Job job, final LetterType letterType) {
    LetterType[] letterTypes = { letterType };
    return findLettersByJobAndTypes(job, letterTypes);
  }

  /**
   * Return Letters associated with the specified Job, and of a one of a set of subtypes.
   * <p/>
   * The search queries for Letters which have any of the specified types for the specified
   * job. The returned IQueryBeanResult will contain the selected beans.
   *
   * @param job Job that the letter is associated with
   * @param letterTypes The type keys of the letters
   * @return Either empty or a query result containing Letter beans.
   */
  @Override
  public IQueryBeanResult<Letter> findLettersByJobAndTypes(final Job job, final LetterType[] letterTypes) {
    final Query<Letter> q = Queries.createQuery(Letter.TYPE.get());

    // A single type uses a plain equality comparison instead of an IN list. letterTypes must not
    // be null.
    if (letterTypes.length == 1) {
      // A single letter type uses a plain equality comparison
      q.compare(Letter.TYPE_PROP.get(), Relop.Equals, letterTypes[0]);
    } else {
      q.compareIn(Letter.TYPE_PROP.get(), Arrays.asList(letterTypes));
    }

    // Letters link to jobs only through JobLetter rows, so the job filter is applied in a
    // subselect on that table.
    final Table<Letter> jobLetterTable = q.subselect(Letter.ID_PROP.get(), InOperation.CompareIn, JobLetter.LETTER_PROP.get());

    jobLetterTable.compare(JobLetter.JOB_PROP.get(), Relop.Equals, job.getID());
    return q.select();
  }
}
