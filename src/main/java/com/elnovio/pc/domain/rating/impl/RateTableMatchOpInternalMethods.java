/*
 * Internal entity interface that adds listener registration to the match op's public methods, so
 * other code can react when the op's bundle is cleared.
 */
package com.elnovio.pc.domain.rating.impl;

import com.elnovio.pc.domain.rating.RateTableMatchOpPublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface RateTableMatchOpInternalMethods extends RateTableMatchOpPublicMethods {
    /**
     * In the shown implementation, a new listener replaces any earlier one.
     */
    void setListener(final BundleClearListener listener);
    void removeListener();

    //Notified when the bundle of the RateTableMatchOp is cleared
    public interface BundleClearListener {
        void bundleCleared();
    }
}
