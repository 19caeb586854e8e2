/*
 * Array-field detector built with extra items allowed, so a longer new list passes while missing
 * or modified items are still reported.
 */
package com.elnovio.pc.system.server.config.verifier.modifications;

import gw.api.productmodel.ProductModelClass;

public class AllowingForExtraItemsArrayFieldModificationsDetector<PATTERN extends ProductModelClass,
        CHILD_PATTERN extends ProductModelClass> extends BaseArrayFieldModificationsDetector<PATTERN, CHILD_PATTERN> {

    public AllowingForExtraItemsArrayFieldModificationsDetector() {
        super(true);
    }
}
