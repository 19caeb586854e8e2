/*
 * Field detector that reports a forbidden modification whenever the field's value differs between
 * the two patterns, judged by equals.
 */
package com.elnovio.pc.system.server.config.verifier.modifications;

import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;

import java.util.Objects;
import java.util.Optional;

public class StrictFieldModificationsDetector<PATTERN extends ProductModelClass,
        FIELD extends ProductModelField<?, PATTERN>>
        implements FieldModificationsDetector<PATTERN, FIELD> {

    @Override
    public Optional<PatternForbiddenModification> findForbiddenModification(FIELD field, PATTERN originalPattern,
                                                                            PATTERN newPattern,
                                                                            ModificationsDetectorsRegistry registry) {
        Object originalValue = field.get(originalPattern);
        Object newValue = field.get(newPattern);

        // Objects.equals treats two nulls as equal and a single null as a change, so null to "x"
        // is reported while null to null passes.
        if (Objects.equals(originalValue, newValue))
            return Optional.empty();

        return Optional.of(new PatternForbiddenModification(originalPattern.getClass(),
                originalPattern.getPublicID(), field));
    }
}
