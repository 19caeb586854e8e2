/*
 * Contract for checking one field across two patterns: return a forbidden modification or empty.
 * The registry is passed along for detectors that compare nested items.
 */
package com.elnovio.pc.system.server.config.verifier.modifications;

import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;

import java.util.Optional;

public interface FieldModificationsDetector<PATTERN extends ProductModelClass,
        FIELD extends ProductModelField<?, PATTERN>> {
    Optional<PatternForbiddenModification> findForbiddenModification
            (FIELD field, PATTERN originalPattern,
             PATTERN newPattern, ModificationsDetectorsRegistry registry);
}
