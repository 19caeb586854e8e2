/*
 * Runs note queries for the finder interface, and init registers an instance as the note finder.
 * For criteria searches, the criteria object builds the query and then the ordering chosen by the
 * criteria is attached. Account and policy lookups select notes whose foreign key equals the given
 * entity, with no explicit ordering.
 */
package com.elnovio.pc.domain.note.impl;

import com.elnovio.pc.domain.note.NoteFinder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.domain.note.impl.NoteComparator;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.query.Finder;

import entity.Account;
import entity.Note;
import entity.NoteSearchCriteria;
import entity.Policy;

import gw.api.database.IQuery;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;

import java.util.Arrays;

import typekey.SortByRange;

public class NoteFinderImpl extends Finder implements NoteFinder {
  
  
  /**
   * Stores a new instance through PCDependencies.setNoteFinder.
   */
  public static void init() {
    PCDependencies.setNoteFinder( new NoteFinderImpl() );
  }

  /**
   * This method returns notes matching the given search criteria, sorted as the criteria specify.
   * @param criteria
   * @return gw.api.database.IQueryBeanResult
   */
  @Override
  public IQueryBeanResult<Note> findNotesByCriteria(NoteSearchCriteria criteria) {
    IQuery query = criteria.addCriteria();
    return sortQuery( query, criteria );
  }

  /**
   * This method returns notes for a given Account.
   * @param account
   * @return gw.api.database.IQueryBeanResult
   */
  @Override
  public IQueryBeanResult<Note> findNotesByAccount( Account account )
  {
    Query<Note> query = Queries.createQuery( Note.TYPE.get() );
    query.compare( Note.ACCOUNT_PROP.get(), Relop.Equals, account );
    return query.select();
  }
  @Override
  public IQueryBeanResult<Note> findNotesByPolicy(Policy policy) {
    Query<Note> query = Queries.createQuery( Note.TYPE.get() );
    query.compare( Note.POLICY_PROP.get(), Relop.Equals, policy );
    return query.select();
  }  

  /**
   * Builds a NoteComparator from the criteria's sort field and direction, then selects the query.
   * It then sets the comparator's order-by columns on the result through its internal interface,
   * so the ordering is attached to the result rather than to the query.
   */
  protected IQueryBeanResult<Note> sortQuery(IQuery<Note> query, NoteSearchCriteria searchCriteria){
    SortByRange sortBy = searchCriteria.getSortBy();
    boolean sortAscending = searchCriteria.isSortAscending();
    NoteComparator comparator = new NoteComparator(sortBy, sortAscending);
    IQueryBeanResult<Note> qp = query.select();
    InternalMethods.asIQueryResultInternal(qp).orderBy(Arrays.asList(comparator.getOrderByColumns()));
    return qp;
  }
  
  
}
