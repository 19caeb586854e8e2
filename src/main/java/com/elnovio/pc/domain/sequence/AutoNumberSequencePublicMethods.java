package com.elnovio.pc.domain.sequence;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.AutoNumberSequence;
import entity.KeyableBean;

import gw.lang.PublishInGosu;
import gw.lang.reflect.IPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.util.concurrent.LocklessLazyVar;

/**
 * Numbers beans in a collection through an index property. Indices from 1 up to the last bound
 * index are treated as fixed, and new numbers are handed out above it.
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface AutoNumberSequencePublicMethods
{
  /**
   * Renumbers the given beans.
   * Takes all beans that can be renumbered (see AutoNumberSequenceInternalMethods.canNumberBean()) and renumbers them sequentially.
   * Beans that cannot be renumbered will keep their original number.
   *
   * @param arrayToNumber array of beans to sort and renumber
   * @param indexProperty property defining the bean's order in the array.
   */
  void renumber(KeyableBean[] arrayToNumber, IPropertyInfo indexProperty);

  /**
   * Assigns a number based on the current state of the sequence. This does not prevent previous (or other) beans from changing their
   * number at a later time due to reordering in the collection, nor does it change the number of other member in the collection, and
   * so beans cannot be assumed to continue in order.
   *
   * @param indexProperty property defining the bean's order in the array.
   * @throws IllegalArgumentException if the current bean cannot be assigned a new number.
   */
  void number(KeyableBean beanToNumber, KeyableBean[] beanArray, IPropertyInfo indexProperty);

  /**
   * Instructs the auto number sequence to start keeping track of the passed-in beans, even those with an original number.
   *
   * @param beanArray array of beans whose index property values raise the last bound index if higher. All beans
   *                  that have index property set to null are omitted
   * @param indexProperty property defining the bean's order in the array.
   */
  void bind(KeyableBean[] beanArray, IPropertyInfo indexProperty);

  /**
   * Reset the last bound index back to zero, making this sequence similar to a new one.
   */
  void reset();


  /**
   * Same as renumber, except that effective-dated beans which are new in their branch are
   * renumbered even when their index is already bound.
   */
  void renumberNewBeans(KeyableBean[] arrayToNumber, IPropertyInfo indexProperty);

  /**
   * Creates a sequence in the given bundle that carries over only the last bound index.
   */
  AutoNumberSequence clone(Bundle bundle);

  /**
   * Assigns the next number to the given bean. On first use the starting number is computed from the lazily
   * loaded array and the last bound index; subsequent calls take successive values of an internal counter.
   *
   * @throws IllegalArgumentException if the current bean cannot be assigned a new number.
   */
  void bulkNumber(KeyableBean beanToNumber, LocklessLazyVar<KeyableBean[]> arrayToNumberFuture, IPropertyInfo indexProperty);
}
