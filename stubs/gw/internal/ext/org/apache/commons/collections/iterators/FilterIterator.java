// Stand-in for the host platform's FilterIterator: only the members this code base calls.
package gw.internal.ext.org.apache.commons.collections.iterators;

import gw.internal.ext.org.apache.commons.collections.Predicate;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the elements of another iterator that the predicate accepts.
 */
public class FilterIterator implements Iterator {
  private final Iterator _iterator;
  private final Predicate _predicate;
  private Object _next;
  private boolean _nextSet;

  public FilterIterator(Iterator iterator, Predicate predicate) {
    _iterator = iterator;
    _predicate = predicate;
  }

  @Override
  public boolean hasNext() {
    while (!_nextSet && _iterator.hasNext()) {
      Object candidate = _iterator.next();
      if (_predicate.evaluate(candidate)) {
        _next = candidate;
        _nextSet = true;
      }
    }
    return _nextSet;
  }

  @Override
  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    _nextSet = false;
    return _next;
  }
}
