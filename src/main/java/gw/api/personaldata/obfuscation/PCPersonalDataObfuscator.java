package gw.api.personaldata.obfuscation;

import entity.Obfuscatable;

import gw.api.personaldata.DataDestructionParameterCheck;
import gw.lang.PublishInGosu;

/**
 * A custom implementation of this class should be created to define the obfuscation rules for a
 * given {@link Obfuscatable} entity. Obfuscation only runs when personal data destruction is enabled.
 */
@PublishInGosu
public abstract class PCPersonalDataObfuscator extends PersonalDataObfuscator {

  public PCPersonalDataObfuscator(Obfuscatable bean) {
    super(bean);
  }

  @Override
  public void obfuscate() {
    DataDestructionParameterCheck.verifyPersonalDataDestructionEnabled();
    super.obfuscate();
  }
}
