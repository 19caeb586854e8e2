// Stand-in for the host platform's NoteSearchCriteriaImpl: only the members this code base calls.
package com.elnovio.pl.domain.note.impl;

import entity.NoteSearchCriteria;

public class NoteSearchCriteriaImpl {
  protected NoteSearchCriteria getOwner() {
    return null;
  }
}
