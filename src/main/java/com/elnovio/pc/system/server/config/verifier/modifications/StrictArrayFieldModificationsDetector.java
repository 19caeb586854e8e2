/*
 * Array-field detector that also reports a change in list length, besides missing or modified
 * items. The strict registry uses it for arrays.
 */
package com.elnovio.pc.system.server.config.verifier.modifications;

import gw.api.productmodel.ProductModelClass;

public class StrictArrayFieldModificationsDetector<PATTERN extends ProductModelClass,
        CHILD_PATTERN extends ProductModelClass> extends BaseArrayFieldModificationsDetector<PATTERN, CHILD_PATTERN> {

    public StrictArrayFieldModificationsDetector() {
        super(false);
    }
}
