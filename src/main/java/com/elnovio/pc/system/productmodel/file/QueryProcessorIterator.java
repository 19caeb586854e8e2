package com.elnovio.pc.system.productmodel.file;

import com.elnovio.commons.entity.type2.QueryTypes;
import com.elnovio.pl.system.database.impl.ResultSetChunkingProcessor;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.KeyableBean;

import gw.api.database.IQueryBeanResult;
import gw.api.database.IQueryResult;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.IType;
import gw.pl.persistence.core.Bean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Abstract class which consolidates iterables over a list of query processors that may involve multiple Bean types.
 * Subclasses define how, exactly, to set up a query processor, and what is done with query result objects.
 */
public abstract class QueryProcessorIterator<QT extends Bean, T>
    implements Iterator<T> {

  // The specific query processors used by this multi-type iterator
  private List<IQueryResult<QT, T>> _processors;

  // Maps the current query processor to the relevant type
  private List<IEntityType> _types;

  /**
   * One iterator per processor, created on first use in getCurrentIterator.
   */
  private Iterator<T>[] _iterators;

  /**
   * Cache of the _types entries, filled on first lookup in getEntityIntrinsicType.
   */
  private IType[] _queryTypes;

  // Index, in the instance variable arrays, of the current Iterator.
  private int _currentIndex = 0;


  /**
   * Sets up a QueryProcessorIterator over the given query processors.
   *
   * @param processors An ordered array of query processors used to get objects for this multi-type query processor.
   */
  public QueryProcessorIterator(IQueryBeanResult[] processors) {
    // An empty array gives an iterator with no elements, since hasNext is false at once.
    int numProcessors = processors.length;

    _iterators = new Iterator[numProcessors];
    _queryTypes = new IType[numProcessors];

    _processors = new ArrayList<IQueryResult<QT, T>>(numProcessors);
    _types = new ArrayList<IEntityType>(numProcessors);

    for (int i = 0; i < numProcessors; i++) {
      IQueryBeanResult currentProcessor = processors[i];

      // Add this type to the kinds of objects we're iterating over.
      _types.add(QueryTypes.getPrimaryEntityType(currentProcessor.getIntrinsicType()));

      // Fetch query results in chunks of 1024.
      ResultSetChunkingProcessor chunkingProcessor = new ResultSetChunkingProcessor(1024);
      // Results are fetched in chunks of 1024 rows instead of being loaded all at once.
      InternalMethods.asIQueryResultInternal(currentProcessor).setChunkingProcessor(chunkingProcessor);

      // Valid only because this index was added to _types just above.
      IEntityType entityType = getEntityIntrinsicType(i);

      // Order returned query results by public id.
      IEntityPropertyInfo publicIdProperty = KeyableBean.PUBLICID_DYNPROP.get(entityType);
      // Ordering is applied before setupQueryProcessor, so the subclass builds on an ordered
      // query. Results come sorted by public id within each processor, and processors are read in
      // array order.
      currentProcessor.orderBy(publicIdProperty);

      // Allow subclasses to control how the query processor is set up.
      _processors.add(setupQueryProcessor(currentProcessor, i));
    }
  }


  /**
   * Gets the primary entity type of the query processor at the given index.
   *
   * @param index index of the type to map
   * @return  the appropriate primary entity type
   */
  protected final IEntityType getEntityIntrinsicType(final int index) {
    // Fills the cache slot from _types on the first lookup for this index.
    if (_queryTypes[index] == null) {
      IType intrinsicProductModelType = _types.get(index);
      _queryTypes[index] = intrinsicProductModelType;

    }

    return (IEntityType) _queryTypes[index];
  }


  protected final IEntityType getCurrentEntityIntrinsicType() {
    return getEntityIntrinsicType(_currentIndex);
  }


  /**
   * Subclass-specific way of setting up the query processor, for retaining or ordering objects of interest.
   *
   * @param intrinsicEntityQueryProcessor the query processor to set up
   * @param index index of the query processor
   * @return the query result to iterate over
   */
  protected abstract IQueryResult<QT, T> setupQueryProcessor(IQueryBeanResult intrinsicEntityQueryProcessor, int index);


  /**
   * Determines whether any more query results exist in this query result.
   *
   * @return true if another query result exists for this query; and false otherwise
   */
  @Override
  final public boolean hasNext() {
    // Moves _currentIndex past exhausted processors, so after this call
    // getCurrentEntityIntrinsicType refers to the processor that supplies the next element.
    // Recursion depth grows with the number of consecutive empty processors.
    if (hasCurrentIterator()) {
      if (getCurrentIterator().hasNext()) {
        return true;
      } else {
        // Exhausted current iterator.
        // Increment index and make sure there's more.
        _currentIndex++;
        return hasNext();
      }
    }

    return false;
  }


  /**
   * Gets the query result consisting of the indicated elements for the next object for this multi-type QueryProcessorIterator.
   *
   * @return the next result in this query
   */
  @Override
  public T next() {
    // Like hasNext, this only moves _currentIndex forward; an exhausted processor is never
    // revisited.
    if (hasCurrentIterator()) {
      if (getCurrentIterator().hasNext()) {
        return getCurrentIterator().next();
      } else {
        // Move to the next iterator and call next again:
        _currentIndex++;
        return next();
      }
    }

    // No more iterators left.  Signal query exhaustion.
    throw new NoSuchElementException("Out of objects in QueryProcessorIterator.");
  }


  /**
   * Call to <code>remove</code> is unsupported.
   */
  @Override
  final public void remove() {
    throw new UnsupportedOperationException("This method is unsupported for QueryProcessorIterators.");
  }


  private boolean hasCurrentIterator() {
    // Once the index reaches the array length, every processor is exhausted.
    return _currentIndex < _iterators.length;
  }


  private Iterator<T> getCurrentIterator() {
    if (_iterators[_currentIndex] == null) {
      _iterators[_currentIndex] = _processors.get(_currentIndex).iterator();
    }

    return _iterators[_currentIndex];
  }
}
