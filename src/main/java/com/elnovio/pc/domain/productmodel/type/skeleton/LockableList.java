/*
 * Wraps ArrayList so that a lock flag, switched by lock and unlock, gates every mutating method:
 * each one calls checkUnlocked first and only then delegates to ArrayList. Iteration is routed
 * through a wrapping list iterator, so changes made through an iterator pass the same check. The
 * flag can be set and cleared any number of times, and unlocking restores normal behaviour with
 * the contents left as they were.
 */
package com.elnovio.pc.domain.productmodel.type.skeleton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * A list that can be locked against changes. While locked, every change throws
 * {@link UnsupportedOperationException}; reads are unaffected.
 */
public class LockableList<T> extends ArrayList<T> {

  /**
   * Volatile, so a lock set by one thread is seen by a later check made in another thread.
   */
  private volatile boolean _locked;

  public LockableList() {
  }

  /**
   * Copies the given values while the new list is still unlocked; call lock afterwards to freeze
   * them.
   */
  public LockableList(Collection<? extends T> values) {
    super(values);
  }

  public void lock() {
    _locked = true;
  }

  public void unlock() {
    _locked = false;
  }

  public boolean isLocked() {
    return _locked;
  }

  /**
   * Throws before the ArrayList method runs, so a rejected change leaves size and contents
   * untouched.
   */
  private void checkUnlocked() {
    if (_locked) {
      throw new UnsupportedOperationException("The list is locked");
    }
  }

  @Override
  public boolean add(T t) {
    checkUnlocked();
    return super.add(t);
  }

  @Override
  public void add(int index, T element) {
    checkUnlocked();
    super.add(index, element);
  }

  @Override
  public boolean addAll(Collection<? extends T> c) {
    checkUnlocked();
    return super.addAll(c);
  }

  @Override
  public boolean addAll(int index, Collection<? extends T> c) {
    checkUnlocked();
    return super.addAll(index, c);
  }

  @Override
  public T set(int index, T element) {
    checkUnlocked();
    return super.set(index, element);
  }

  @Override
  public T remove(int index) {
    checkUnlocked();
    return super.remove(index);
  }

  @Override
  public boolean remove(Object o) {
    checkUnlocked();
    return super.remove(o);
  }

  @Override
  public boolean removeAll(Collection<?> c) {
    checkUnlocked();
    return super.removeAll(c);
  }

  @Override
  public boolean retainAll(Collection<?> c) {
    checkUnlocked();
    return super.retainAll(c);
  }

  @Override
  public boolean removeIf(Predicate<? super T> filter) {
    checkUnlocked();
    return super.removeIf(filter);
  }

  @Override
  public void replaceAll(UnaryOperator<T> operator) {
    checkUnlocked();
    super.replaceAll(operator);
  }

  @Override
  public void sort(Comparator<? super T> c) {
    checkUnlocked();
    super.sort(c);
  }

  @Override
  public void clear() {
    checkUnlocked();
    super.clear();
  }

  @Override
  protected void removeRange(int fromIndex, int toIndex) {
    checkUnlocked();
    super.removeRange(fromIndex, toIndex);
  }

  /**
   * Both no-argument iterator methods go through listIterator(int), so every iterator handed out
   * is the checking wrapper.
   */
  @Override
  public Iterator<T> iterator() {
    return listIterator(0);
  }

  @Override
  public ListIterator<T> listIterator() {
    return listIterator(0);
  }

  @Override
  public ListIterator<T> listIterator(int index) {
    // The inner ArrayList iterator keeps its own position and fail-fast checks; the wrapper
    // forwards reads unchanged and checks the lock only in remove, set and add.
    final ListIterator<T> it = super.listIterator(index);
    return new ListIterator<T>() {
      public boolean hasNext() { return it.hasNext(); }
      public T next() { return it.next(); }
      public boolean hasPrevious() { return it.hasPrevious(); }
      public T previous() { return it.previous(); }
      public int nextIndex() { return it.nextIndex(); }
      public int previousIndex() { return it.previousIndex(); }
      public void remove() { checkUnlocked(); it.remove(); }
      public void set(T t) { checkUnlocked(); it.set(t); }
      public void add(T t) { checkUnlocked(); it.add(t); }
    };
  }
}
