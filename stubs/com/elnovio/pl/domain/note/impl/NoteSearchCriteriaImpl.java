// Stand-in for the host platform's NoteSearchCriteriaImpl: only the members this code base calls.
package com.elnovio.pl.domain.note.impl;

import com.elnovio.pl.system.database.TableObject;

import entity.NoteSearchCriteria;

public class NoteSearchCriteriaImpl {
  private final entity.NoteSearchCriteria _owner;

  public NoteSearchCriteriaImpl(entity.NoteSearchCriteria owner) {
    _owner = owner;
  }

  protected entity.NoteSearchCriteria getOwner() {
    return _owner;
  }

  /**
   * The stand-in knows no base note criteria of its own, so it adds no restriction; the program's
   * subclass adds its own after this.
   */
  public void addCriteria(TableObject table) {
  }
}
