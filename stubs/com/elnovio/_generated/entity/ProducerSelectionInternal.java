// Stand-in for the host platform's ProducerSelectionInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Account;
import entity.Organization;
import entity.ProducerCode;
import java.util.Date;
import typekey.Jurisdiction;

public class ProducerSelectionInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public Object getAccountID() {
    return StandInLinks.idOf(this, "Account");
  }

  public void setAccount(Account account) {
    ((entity.KeyableBean) this).setFieldValue("Account", account);
  }

  public void setDefaultPPEffDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("DefaultPPEffDate", date);
  }

  public void setForCurrentUserAndAccount(Account account) {
    ((entity.KeyableBean) this).setFieldValue("ForCurrentUserAndAccount", account);
  }

  public void setProducer(Organization organization) {
    ((entity.KeyableBean) this).setFieldValue("Producer", organization);
  }

  public void setProducerCode(ProducerCode producerCode) {
    ((entity.KeyableBean) this).setFieldValue("ProducerCode", producerCode);
  }

  public void setState(Jurisdiction jurisdiction) {
    ((entity.KeyableBean) this).setFieldValue("State", jurisdiction);
  }
}
