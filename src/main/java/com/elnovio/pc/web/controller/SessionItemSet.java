package com.elnovio.pc.web.controller;

import gw.internal.ext.org.apache.commons.collections.map.LRUMap;

import java.util.Iterator;

public class SessionItemSet
{
  LRUMap _itemsMap;

  public SessionItemSet(int numItems)
  {
    // LRUMap rejects a size below 1. At capacity it evicts the least recently used entry.
    _itemsMap = new LRUMap(numItems);
  }

  public void clear()
  {
    _itemsMap.clear();
  }

  /*
   * Add or swap acts like this:
   * - current list: [1, 2, 3, 4, 5]
   * - addItem(3)
   * - result: [1, 2, 4, 5, 3]
   * Swapping the item in the list maintains the most-recently used aspect of the list (like an LRU map)
   *
   * NOTE: Items are identified by their key
   */
  public void add(SessionItem sessionItem)
  {
    // Putting an existing key replaces the item and moves it to the most recently used end.
    _itemsMap.put(sessionItem.getKey(), sessionItem);
  }

 /**
   * Returns true if list contains an item equivalent to sessionItem
   * @param sessionItem
   * @return boolean
   */
  public boolean contains(SessionItem sessionItem)
  {
    return _itemsMap.containsKey(sessionItem.getKey());
  }

  /**
   * Returns the size of the list
   * @return int
   */
  public int size()
  {
    return _itemsMap.size();
  }

  public SessionItem getMostRecentItem()
  {
    if (_itemsMap.isEmpty())
    {
      return null;
    }

    // In an LRUMap the last key is the most recently used one.
    Object mostRecentKey = _itemsMap.lastKey();
    return (SessionItem) (mostRecentKey == null ? null : _itemsMap.get(mostRecentKey));
  }

  /**
   * Returns an iterator of the set, in "most recently used" order (just like LRUMap)
   * @return Iterator
   */
  public Iterator<SessionItem> getMostRecentIterator()
  {
    return new Iterator<SessionItem>() {
      // A snapshot is taken when the iterator is created, so later adds do not change what it
      // returns.
      SessionItem[] array = SessionItemSet.this.toArray();
      int pos = array.length;

      @Override
      public boolean hasNext() {
        return pos > 0;
      }

      @Override
      public SessionItem next() {
        // Walks from the end of the array, so items come out most recent first.
        return array[--pos];
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException("This is a read-only iterator");
      }
    };
  }

  /**
   * Returns a simple array of the items, least recently used first
   * @return SessionItem[]
   */
  protected SessionItem[] toArray()
  {
    // LRUMap values come in least recently used first order.
    return (SessionItem[]) _itemsMap.values().toArray(new SessionItem[size()]);
  }
}
