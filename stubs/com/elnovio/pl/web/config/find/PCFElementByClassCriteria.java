// Stand-in for the host platform's PCFElementByClassCriteria: only the members this code base calls.
package com.elnovio.pl.web.config.find;

public class PCFElementByClassCriteria {
  public static Object ITERATOR_WIDGET;
}
