/*
 * Keeps sequential index numbers for beans in a collection, using the owner's last bound index as
 * a floor. Numbers from 1 up to that floor are bound and kept, while null, zero, negative or
 * higher numbers may be reassigned. bind raises the floor to the array's highest index and reset
 * sets it to zero. number and bulkNumber give one bean the next free number, and renumber
 * reassigns every numberable bean in sorted order. Effective-dated versions that share a fixed id
 * get one number.
 */
package com.elnovio.pc.domain.sequence.impl;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableBeanProxy;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.AutoNumberSequence;
import entity.EffDated;
import entity.KeyableBean;

import gw.lang.reflect.IPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.util.concurrent.LocklessLazyVar;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class AutoNumberSequenceImpl extends AbstractEditableBeanProxy implements AutoNumberSequenceInternalMethods {

  /**
   * Used only by bulkNumber. Zero means not yet seeded. Neither reset nor bind touches it, so once
   * seeded it keeps counting.
   */
  private final AtomicInteger counter = new AtomicInteger();

  public AutoNumberSequenceImpl(AutoNumberSequence owner) {
    super(owner);
    counter.set(0);
  }

  @Override
  protected AutoNumberSequence getOwner(){
    return (AutoNumberSequence) super.getOwner();
  }

  @Override
  public void renumber(KeyableBean[] arrayToNumber, IPropertyInfo indexProperty) {
    renumber(arrayToNumber, indexProperty, false);
  }

  @Override
  public void number(KeyableBean beanToNumber, KeyableBean[] beanArray, IPropertyInfo indexProperty) {

    // A bean whose index is already bound is rejected, and the message shows that index.
    if (!canNumberBean(beanToNumber, indexProperty)) {
      throw new IllegalArgumentException(new DisplayKey("Java.AutoNumberSequence.CannotChangeBoundIndex")
          .localize(indexProperty.getAccessor().getValue(beanToNumber)));
    }

    Integer lastBoundIndex = getLastBoundIndex();
    Integer currentArrayMaxIndex = calculateCurrentMaxIndex(beanArray, indexProperty);
    // Example: last bound 3 and array max 5 give 6, while last bound 7 and array max 5 give 8. The
    // last bound index itself is not changed.
    indexProperty.getAccessor().setValue(beanToNumber, Math.max(lastBoundIndex, currentArrayMaxIndex) + 1);
  }

  @Override
  public void bind(KeyableBean[] beanArray, IPropertyInfo indexProperty) {

    final Integer lastBoundIndex = this.getLastBoundIndex();

    final Integer currentArrayMaxIndex = calculateCurrentMaxIndex(beanArray, indexProperty);

    // The bound only ever rises, so binding never frees numbers that are already bound.
    if (currentArrayMaxIndex > lastBoundIndex) {
      setLastBoundIndex(currentArrayMaxIndex);
    }
  }

  @Override
  public void reset() {
    setLastBoundIndex(0);
  }

  @Override
  public boolean canNumberBean(KeyableBean beanToNumber, IPropertyInfo indexProperty) {
    Integer currentIndex = (Integer) indexProperty.getAccessor().getValue(beanToNumber);
    // Example with last bound 4: an index of null, 0, -1 or 5 may be numbered, but 1 to 4 may not.
    return (currentIndex == null || currentIndex <= 0 || currentIndex > getLastBoundIndex());
  }

  private Integer calculateCurrentMaxIndex(KeyableBean[] beanArray, IPropertyInfo indexProperty) {
    // Starts at 0, so an empty or all-null array yields 0, and null entries are skipped.
    Integer currentMaxIndex = 0;
    for (KeyableBean bean : beanArray) {
      Integer value = (Integer) indexProperty.getAccessor().getValue(bean);
      if (value != null) {
        currentMaxIndex = Math.max(currentMaxIndex, value);
      }
    }
    return currentMaxIndex;
  }

  @Override
  public void renumberNewBeans(KeyableBean[] arrayToNumber, IPropertyInfo idxProp) {
    renumber(arrayToNumber, idxProp, true);
  }

  private void renumber(KeyableBean[] arrayToNumber, IPropertyInfo indexProperty, boolean handleNewBeans) {
    // The runtime array type picks the path. Only effective-dated arrays honour handleNewBeans and
    // share numbers across versions.
    if (arrayToNumber instanceof EffDated[]) {
      renumberEffDated((EffDated[]) arrayToNumber, indexProperty, handleNewBeans);
    } else {
      renumberNonEffDated(arrayToNumber, indexProperty);
    }
  }

  private void renumberNonEffDated(KeyableBean[] arrayToNumber, IPropertyInfo indexProperty) {
    // Sorts the caller's array in place, with nulls last. Example: last bound 2 and indexes [5,
    // null, 1] sort to [1, 5, null]. 1 is bound and kept, 5 becomes 3 and null becomes 4.
    Arrays.sort(arrayToNumber, new IndexPropertyComparator(indexProperty));

    int index = getLastBoundIndex();
    for (KeyableBean beanToNumber : arrayToNumber) {
      if (canNumberBean(beanToNumber, indexProperty)) {
        indexProperty.getAccessor().setValue(beanToNumber, ++index);
      }
    }
  }

  private void renumberEffDated(EffDated[] arrayToNumber, IPropertyInfo indexProperty, boolean handleNewBeans) {
    Arrays.sort(arrayToNumber, new IndexPropertyComparator(indexProperty));

    int index = getLastBoundIndex();

    // versions of the same bean share one number
    Map<Key, Integer> fixedIdToIndexMap = new HashMap<Key, Integer>();
    for (EffDated beanToNumber : arrayToNumber) {
      // With handleNewBeans, a bean new to its branch is renumbered even when its index is bound.
      if (canNumberBean(beanToNumber, indexProperty) || (handleNewBeans && isNewBeanInBranch(beanToNumber))) {
        // Beans are visited in sorted order, so the first numberable version of a fixed id sets
        // the number that its later versions reuse.
        Integer indexForFixedId = fixedIdToIndexMap.get(beanToNumber.getFixedId());
        if (indexForFixedId == null) {
          indexProperty.getAccessor().setValue(beanToNumber, ++index);
          fixedIdToIndexMap.put(beanToNumber.getFixedId(), index);
        } else {
          indexProperty.getAccessor().setValue(beanToNumber, indexForFixedId);
        }
      }
    }
  }

  private boolean isNewBeanInBranch(EffDated bean) {
    Key termID = bean.getBranchUntyped().getPeriodId();
    Key basedOnTermID = bean.getBasedOnUntyped() == null ? null : bean.getBasedOnUntyped().getBranchUntyped().getPeriodId();
    // True when there is no based-on bean, or when the based-on bean's period id differs. A
    // based-on bean with a null period id counts as not new.
    return bean.getBasedOnUntyped() == null ||
        basedOnTermID != null && !basedOnTermID.equals(termID);
  }

  @Override
  public AutoNumberSequence clone(Bundle bundle) {
    AutoNumberSequence sequence = new AutoNumberSequence(bundle.getBundle());
    // Only the last bound index is carried over into the sequence created in the given bundle.
    InternalMethods.internal(sequence).setLastBoundIndex(getOwner().getLastBoundIndex());
    return sequence;
  }

  @Override
  public void bulkNumber(KeyableBean beanToNumber, LocklessLazyVar<KeyableBean[]> arrayToNumber, IPropertyInfo indexProperty) {
    if (!canNumberBean(beanToNumber, indexProperty)) {
      throw new IllegalArgumentException(new DisplayKey("Java.AutoNumberSequence.CannotChangeBoundIndex")
          .localize(indexProperty.getAccessor().getValue(beanToNumber)));
    }
    // The array is loaded only when seeding. Example: array max 4 and last bound 6 seed 7, and
    // later calls return 8, 9 and so on.
    if (counter.get() == 0) {
      int newNumber = Math.max(calculateCurrentMaxIndex(arrayToNumber.get(), indexProperty), getLastBoundIndex()) + 1;
      // updateAndGet keeps the larger value if another thread seeded first. A counter already
      // past this seed is kept as is.
      counter.updateAndGet(currNumber -> Math.max(currNumber, newNumber));
    }
    // getAndIncrement hands each caller a different number, even across threads.
    indexProperty.getAccessor().setValue(beanToNumber, counter.getAndIncrement());
  }

  private static class IndexPropertyComparator implements Comparator<KeyableBean> {
    IPropertyInfo _indexProperty;

    public IndexPropertyComparator(IPropertyInfo indexProperty) {
      _indexProperty = indexProperty;
    }

    public int compare(KeyableBean bean1, KeyableBean bean2) {
      Integer index1 = (Integer) _indexProperty.getAccessor().getValue(bean1);
      Integer index2 = (Integer) _indexProperty.getAccessor().getValue(bean2);

      if (index1 == null || index2 == null) {
        // Nulls sort after every number, and two nulls compare equal.
        return index1 == index2 ? 0 : (index1 == null ? 1 : -1);
      }
      if (index1 < index2) {
        return -1;
      } else
      if (index1 > index2) {
        return 1;
      } else {
        return 0;
      }
    }
  }

  private void setLastBoundIndex(Integer value) {
    InternalMethods.internal(getOwner()).setLastBoundIndex(value);
  }

  private Integer getLastBoundIndex() {
    return getOwner().getLastBoundIndex();
  }
}
