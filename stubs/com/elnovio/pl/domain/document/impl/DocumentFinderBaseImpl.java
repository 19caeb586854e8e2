// Stand-in for the host platform's DocumentFinderBaseImpl: only the members this code base calls.
package com.elnovio.pl.domain.document.impl;

import entity.Document;
import entity.DocumentSearchCriteria;
import gw.api.database.IQueryBeanResult;

public class DocumentFinderBaseImpl {
  public IQueryBeanResult<Document> performDBSearch(Object o) {
    return null;
  }

  /** The documents that meet the criteria, from the application's database search. */
  public IQueryBeanResult<Document> searchForDocuments(DocumentSearchCriteria documentSearchCriteria) {
    return performDBSearch(documentSearchCriteria);
  }
}
