// Stand-in for the host platform's Location: only the members this code base calls.
package com.elnovio.pl.web.navigation;

import com.elnovio.pl.web.panel.InfoBarWidget;
import com.elnovio.pl.web.widget.WebMessageContext;
import entity.ProducerSelection;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;

public interface Location {
  default Bundle getBundle() {
    return null;
  }

  default Object getId() {
    return null;
  }

  default InfoBarWidget getInfoBar() {
    return null;
  }

  default WebMessageContext getWebMessageContext() {
    return null;
  }

  default ProducerSelection newInstance(IEntityType iEntityType) {
    return null;
  }

  default boolean reValidateModel() {
    return false;
  }
}
