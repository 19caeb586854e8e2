/*
 * Declares the domain-level operations of note search criteria: options for the related-to filter,
 * security type and sort range choices, and building or running the note query.
 */
package com.elnovio.pc.domain.note.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Note;
import entity.PolicyPeriod;

import gw.api.database.IQuery;
import gw.api.database.IQueryBeanResult;

import typekey.SortByRange;

@EntityInterface(InterfaceVisibility.DOMAIN) 
public interface NoteSearchCriteriaCoreExtMethods
{
	Object[] getRelatedToOptions();
	
	Object[] getRelatedToOptionsForAccount();
	
	Object[] getRelatedToOptionsForPolicyFile(PolicyPeriod polperiod);
	
  Object getRelatedTo();
  
  void setRelatedTo(Object val);
	
	Object [] getSecurityTypes();
	
	void setSecurityTypes(Object [] val);
	
	SortByRange[] getSortByRange();
	
	/**
	 * NoteFinderImpl calls this to get the query before sorting it.
	 */
	IQuery addCriteria();
	
	IQueryBeanResult<Note> performSearch();
}
