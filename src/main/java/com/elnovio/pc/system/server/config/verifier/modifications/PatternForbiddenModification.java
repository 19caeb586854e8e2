/*
 * Value object describing one forbidden change: the pattern's class, its public ID, the field and
 * a message. It exposes this data only through toString.
 */
package com.elnovio.pc.system.server.config.verifier.modifications;

import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;

public class PatternForbiddenModification {

    private final Class<? extends ProductModelClass> pattern;
    private final String publicId;
    private final ProductModelField<?, ? extends ProductModelClass> field;
    private final String message;


    /**
     * Used when a plain value comparison fails. Array checks use the four-argument form with their
     * own message.
     */
    PatternForbiddenModification(Class<? extends ProductModelClass> pattern, String publicId,
                                 ProductModelField<?, ? extends ProductModelClass> field) {
        this(pattern, publicId, field, "Values are not equal");
    }

    PatternForbiddenModification(Class<? extends ProductModelClass> pattern,
                                 String publicId, ProductModelField<?, ? extends ProductModelClass> field,
                                 String message) {
        this.pattern = pattern;
        this.publicId = publicId;
        this.field = field;
        this.message = message;
    }

    @Override
    public String toString() {
        // Produces output such as PatternForbiddenModification{pattern=..., publicId='X',
        // field=..., message='Missing elements: B'}, the only readable form of the data.
        return "PatternForbiddenModification{" +
                "pattern=" + pattern +
                ", publicId='" + publicId + '\'' +
                ", field=" + field +
                ", message='" + message + '\'' +
                '}';
    }
}
