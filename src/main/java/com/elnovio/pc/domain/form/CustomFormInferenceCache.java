/*
 * Startable lookup of a custom inference class name by form pattern code.
 */
package com.elnovio.pc.domain.form;

import com.elnovio.pl.system.dependency.Startable;

public interface CustomFormInferenceCache extends Startable {
  public String getCustomFormInferenceClass(String formPatternCode);
}
