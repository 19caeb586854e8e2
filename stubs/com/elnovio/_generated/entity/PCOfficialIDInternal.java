// Stand-in for the host platform's PCOfficialIDInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pc.api.productmodel.OfficialIdPatternInternal;

public class PCOfficialIDInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setPattern(OfficialIdPatternInternal officialIdPatternInternal) {
    ((entity.KeyableBean) this).setFieldValue("Pattern", officialIdPatternInternal);
  }

  public void setPatternCode(String s) {
    ((entity.KeyableBean) this).setFieldValue("PatternCode", s);
  }
}
