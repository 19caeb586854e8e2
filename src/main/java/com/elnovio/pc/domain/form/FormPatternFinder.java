/*
 * Marker interface that adds nothing to the public form pattern finder methods.
 */
package com.elnovio.pc.domain.form;

public interface FormPatternFinder extends PublicFormPatternFinder {
}
