// Stand-in for the host platform's AgreementParticipantInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Contact;

public class AgreementParticipantInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setParticipant(Contact contact) {
    ((entity.KeyableBean) this).setFieldValue("Participant", contact);
  }
}
