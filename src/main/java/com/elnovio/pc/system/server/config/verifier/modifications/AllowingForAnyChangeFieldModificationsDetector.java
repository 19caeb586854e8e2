/*
 * Field detector that never reports a forbidden modification, whatever the two patterns hold. The
 * registries use it as the default in the permissive preset and for display-key fields in the
 * strict one.
 */
package com.elnovio.pc.system.server.config.verifier.modifications;

import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;

import java.util.Optional;

public class AllowingForAnyChangeFieldModificationsDetector<PATTERN extends ProductModelClass,
        FIELD extends ProductModelField<?, PATTERN>> implements FieldModificationsDetector<PATTERN, FIELD> {
    @Override
    public Optional<PatternForbiddenModification> findForbiddenModification(FIELD field, PATTERN originalPattern,
                                                                            PATTERN newPattern, ModificationsDetectorsRegistry registry) {
        return Optional.empty();
    }
}
