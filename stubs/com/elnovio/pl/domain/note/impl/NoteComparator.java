// Stand-in for the host platform's NoteComparator: only the members this code base calls.
package com.elnovio.pl.domain.note.impl;

import typekey.SortByRange;

public class NoteComparator {
  public NoteComparator(SortByRange sortByRange, boolean b) {
  }

  public Object[] getOrderByColumns() {
    return null;
  }
}
