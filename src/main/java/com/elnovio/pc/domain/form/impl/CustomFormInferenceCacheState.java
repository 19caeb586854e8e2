/*
 * Holds the map from form code to inference class that CustomFormInferenceCacheImpl builds. If two
 * rows share a form code, the last one added wins. Unknown codes give null.
 */
package com.elnovio.pc.domain.form.impl;

import entity.CustomFormInference;

import java.util.HashMap;
import java.util.Map;

public class CustomFormInferenceCacheState {
  private Map<String, String> _classesByFormPatternCode = new HashMap<String, String>();

  void add(CustomFormInference customFormInference) {
    _classesByFormPatternCode.put(customFormInference.getFormCode(), customFormInference.getInferenceClass());
  }

  public String getCustomFormInferenceClass(String formPatternCode) {
    return _classesByFormPatternCode.get(formPatternCode);
  }
}
