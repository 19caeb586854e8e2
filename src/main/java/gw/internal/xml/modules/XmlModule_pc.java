package gw.internal.xml.modules;

import gw.internal.xml.module.RuntimeModule;
import gw.internal.xml.module.XmlModule;
import gw.lang.SimplePropertyProcessing;

import java.util.Arrays;

import javax.annotation.Generated;

@Generated("gw.xml.codegen.XmlCodeGenerator")
@SimplePropertyProcessing
public final class XmlModule_pc extends RuntimeModule {
  public static final XmlModule_pc INSTANCE = new XmlModule_pc();

  private XmlModule_pc() {
    super( "pc", XmlModule_pc.class.getClassLoader(), Arrays.asList(new XmlModule[]{XmlModule_pl.INSTANCE, XmlModule_appcommons_contact.INSTANCE}), makeStringStringMap(
      new String[]{"gx.product", "pc"}
    ));
  }
}
