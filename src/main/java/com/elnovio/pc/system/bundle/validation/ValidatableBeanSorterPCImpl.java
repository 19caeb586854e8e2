/*
 * Supplies the bean sorter used before bundle validation: init creates one instance, registers it
 * with PLDependencies and returns it, and sortBeansToValidate then reorders the caller's list in
 * place. The ordering comes from a comparator built on AbstractValidatableBeanComparator.
 */
package com.elnovio.pc.system.bundle.validation;

import com.elnovio.pl.system.bundle.validation.AbstractValidatableBeanComparator;
import com.elnovio.pl.system.bundle.validation.ValidatableBeanSorter;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Account;
import entity.Activity;
import entity.Group;
import entity.Organization;
import entity.User;

import gw.entity.IEntityType;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ValidatableBeanSorterPCImpl implements ValidatableBeanSorter {

  public static ValidatableBeanSorterPCImpl init() {
    ValidatableBeanSorterPCImpl res = new ValidatableBeanSorterPCImpl();
    PLDependencies.setValidatableBeanSorter(res);
    return res;
  }

  private final Comparator _comparator = new PCValidatableBeanComparator();

  /**
   * Collections.sort is stable, so beans the comparator ranks equal keep their relative order; the
   * list must support element replacement or the sort throws UnsupportedOperationException.
   */
  public void sortBeansToValidate(List beansToValidate) {
    Collections.sort(beansToValidate, _comparator);
  }

  private static class PCValidatableBeanComparator extends AbstractValidatableBeanComparator {
    public PCValidatableBeanComparator() {
    }

    /**
     * Registers five entity types, in the sequence written, into the map supplied by the base
     * class; how those entries turn into comparisons is decided there.
     */
    protected void registerTypes( final Map<IEntityType,Integer> beanOrderMap ) {
      registerType( beanOrderMap, Account.TYPE.get() );
      registerType( beanOrderMap, Group.TYPE.get() );
      registerType( beanOrderMap, User.TYPE.get() );
      registerType( beanOrderMap, Organization.TYPE.get() );
      registerType( beanOrderMap, Activity.TYPE.get() );
    }
  }

  public void start() throws Exception {
  }

  public void stop() throws Exception {
  }
}
