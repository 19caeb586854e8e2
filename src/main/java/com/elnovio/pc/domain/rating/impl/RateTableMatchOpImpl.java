/*
 * Wraps a rate table match op entity and keeps a cached, unmodifiable list of its parameter
 * columns ordered by sort order. It also holds one bundle-clear listener, which is called when the
 * bundle is set to null. sortedParams rebuilds the cache when none exists yet or when
 * isBeanChanged reports a change; otherwise it returns the cached list.
 */
package com.elnovio.pc.domain.rating.impl;

import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.RateTableColumn;
import entity.RateTableMatchOp;

import gw.pl.persistence.core.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RateTableMatchOpImpl extends AbstractEditableRetireableBeanProxy implements RateTableMatchOpInternalMethods {

    RateTableMatchOpInternalMethods.BundleClearListener listener;

    public RateTableMatchOpImpl(final RateTableMatchOp owner) {
        super(owner);
    }

    protected RateTableMatchOp getOwner() {
        return (RateTableMatchOp) super.getOwner();
    }

    @Override
    public void setBundle(final Bundle b) {
        // The listener runs before super.setBundle, so it is called while the bundle has not yet
        // been replaced.
        if (b == null) {
            notifyListener();
        }
        super.setBundle(b);
    }

    public void setListener(RateTableMatchOpInternalMethods.BundleClearListener listener) {
        this.listener = listener;
    }

    public void removeListener() {
        this.listener = null;
    }

    protected void notifyListener() {
        if (listener != null) {
            listener.bundleCleared();
        }
    }

    private List<RateTableColumn> sortedList = null;
    private static Comparator<RateTableColumn> comparator = new Comparator<RateTableColumn>() {
        public int compare(final RateTableColumn first, final RateTableColumn second) {
            return first.getSortOrder().compareTo(second.getSortOrder());
        }
    };

    private RateTableColumn[] copyCols(final RateTableColumn[] cols) {
        RateTableColumn[] newCols = new RateTableColumn[cols.length];
        System.arraycopy(cols, 0, newCols, 0, newCols.length);
        return newCols;
    }

    private void makeSortedList() {
        RateTableColumn[] params;
        // The owner entity is the lock, and the condition is checked again inside it because
        // another thread may have rebuilt the list in the meantime.
        synchronized (getOwner()) {
            if (sortedList == null || isBeanChanged()) {
                // Sorting a copy leaves the owner's params array in its stored order.
                params = copyCols(getParams());
                // Two columns are swapped directly, so sort orders 3 and 1 become 1 and 3; zero or
                // one column needs no sorting.
                if (params.length == 2) {
                    if (comparator.compare(params[0], params[1]) > 0) {
                        RateTableColumn tmp = params[0];
                        params[0] = params[1];
                        params[1] = tmp;
                    }
                } else if (params.length > 2){
                    Arrays.sort(params, comparator);
                }
                sortedList = Collections.unmodifiableList(Arrays.asList(params));
            }
        }
    }

    public List<RateTableColumn> sortedParams() {
        if (sortedList == null || isBeanChanged()) {
            makeSortedList();
        }
        return sortedList;
    }

    /**
     * Any op with two or more parameter columns counts as a range.
     */
    public boolean getIsRange() {
        return getParams().length > 1;
    }

    private RateTableColumn[] getParams() {
        return getOwner().getParams();
    }
}
