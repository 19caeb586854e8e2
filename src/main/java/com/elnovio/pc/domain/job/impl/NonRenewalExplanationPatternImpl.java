/*
 * Renders a non-renewal explanation pattern's body as a template against a given policy period,
 * using the script host plugin. Evaluation pushes a new scope, binds the period and its policy as
 * symbols, writes the template output to a string, and pops the scope afterward, even on failure.
 */
package com.elnovio.pc.domain.job.impl;

import com.elnovio.pc.domain.job.NonRenewalExplanationPatternPublicMethods;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.NonRenewalExplanationPattern;
import entity.Policy;
import entity.PolicyPeriod;

import gw.plugin.script.IScriptHost;

import java.io.StringReader;
import java.io.StringWriter;

public class NonRenewalExplanationPatternImpl extends AbstractEditableRetireableBeanProxy implements NonRenewalExplanationPatternPublicMethods
{
  public NonRenewalExplanationPatternImpl( final NonRenewalExplanationPattern owner )
  {
    super( owner );
  }

  @Override
  protected NonRenewalExplanationPattern getOwner()
  {
    return (NonRenewalExplanationPattern) super.getOwner();
  }

  @Override
  public String getEvaluatedBody( final PolicyPeriod policyPeriod ) {
    IScriptHost scriptHost;
    final String body = getBody();

    // Starting at null lets the finally block tell whether a plugin was obtained; if the plugin
    // lookup throws, popScope is skipped.
    scriptHost = null;
    try{
      scriptHost = (IScriptHost) PLDependencies.getPluginConfig().getPlugin( IScriptHost.class );
      scriptHost.pushScope();

      //put essential elements in scope for evaluation script
      scriptHost.putSymbol(PolicyPeriod.TYPE.get().getRelativeName(), PolicyPeriod.TYPE.get().getName(), policyPeriod);
      scriptHost.putSymbol(Policy.TYPE.get().getRelativeName(), Policy.TYPE.get().getName() , policyPeriod.getPolicy());

      final StringWriter writer = new StringWriter();
      // evaluate the template
      scriptHost.executeTemplate( new StringReader(body), writer );

      return writer.toString();
    } finally{
      if (scriptHost != null) {
        scriptHost.popScope();
      }
    }
  }


  private String getBody() {
    return getOwner().getBody();
  }

}
