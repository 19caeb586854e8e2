/*
 * Builds the default template symbol set with two symbols, PolicyPeriod and Account, each bound to
 * its entity type. It returns the set together with a description log of what was added.
 */
package gw.api.webservice.pc.templateTools;

import com.elnovio.pl.system.expression.ISymbolSet;
import com.elnovio.pl.system.webservices.templateTools.DefaultSymbolSetProvider;

import entity.Account;
import entity.PolicyPeriod;

class PCSymbolSetProvider extends DefaultSymbolSetProvider
{
  public SymbolSetCreationResult createDefaultSymbolSet()
  {
    ISymbolSet symbols = symbolSetFactory.createSymbolSet();

    SymbolSetCreationResult results = new SymbolSetCreationResult( symbols );

    results.appendDescriptionLine( "Adding default symbols to SymbolSet..." );
    // Lines appended between the push and the pop are recorded one level below the heading line.
    results.pushDescriptionLevel();

    results.appendDescriptionLine( "Adding PolicyPeriod (a PolicyPeriod) and Account (an Account)" );
    symbols.add( "PolicyPeriod", PolicyPeriod.TYPE.get(), null );
    symbols.add( "Account", Account.TYPE.get(), null );

    results.popDescriptionLevel();

    return results;
  }
}
