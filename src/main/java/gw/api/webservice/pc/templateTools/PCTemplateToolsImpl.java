/*
 * Template tools service whose only change from its base is to supply a PCSymbolSetProvider. As a
 * result, default symbol sets contain PolicyPeriod and Account.
 */
package gw.api.webservice.pc.templateTools;

import com.elnovio.pl.system.webservices.templateTools.DefaultSymbolSetProvider;
import com.elnovio.pl.system.webservices.templateTools.ITemplateToolsBaseAPI;
import com.elnovio.pl.system.webservices.templateTools.TemplateToolsImpl;

import gw.lang.PublishInGosu;

@PublishInGosu
public class PCTemplateToolsImpl extends TemplateToolsImpl implements ITemplateToolsBaseAPI
{
  protected DefaultSymbolSetProvider createDefaultSymbolSetProvider()
  {
    return new PCSymbolSetProvider();
  }
}
