package com.elnovio.pc.domain.note;

import entity.Account;
import entity.Note;
import entity.NoteSearchCriteria;
import entity.Policy;

import gw.api.database.IQueryBeanResult;

/**
 * Query entry points for notes. NoteFinderImpl.init registers the implementation with
 * PCDependencies, which is where callers get it.
 */
public interface NoteFinder {


  /**
   * This method returns notes matching the given search criteria.
   * @param criteria
   * @return gw.api.database.IQueryBeanResult
   */
  public IQueryBeanResult<Note> findNotesByCriteria(NoteSearchCriteria criteria);

  /**
   * This method returns notes for a given Account.
   * @param account
   * @return gw.api.database.IQueryBeanResult
   */
  public IQueryBeanResult<Note> findNotesByAccount(Account account);

  /**
   * This method returns notes for a given Policy.
   * @param policy
   * @return gw.api.database.IQueryBeanResult
   */
  public IQueryBeanResult<Note> findNotesByPolicy(Policy policy);
}
