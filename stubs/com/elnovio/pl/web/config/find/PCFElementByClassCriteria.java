// Stand-in for the host platform's PCFElementByClassCriteria: only the members this code base calls.
package com.elnovio.pl.web.config.find;

import com.elnovio.pl.web.iterator.IteratorWidget;

public class PCFElementByClassCriteria<T> {
  public static PCFElementByClassCriteria<IteratorWidget> ITERATOR_WIDGET;
}
