// Stand-in for the host platform's ProducerSelectionInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Account;
import entity.Organization;
import entity.ProducerCode;
import java.util.Date;
import typekey.Jurisdiction;

public class ProducerSelectionInternal {
  public Object getAccountID() {
    return null;
  }

  public void setAccount(Account account) {
  }

  public void setDefaultPPEffDate(Date date) {
  }

  public void setForCurrentUserAndAccount(Account account) {
  }

  public void setProducer(Organization organization) {
  }

  public void setProducerCode(ProducerCode producerCode) {
  }

  public void setState(Jurisdiction jurisdiction) {
  }
}
