/*
 * Checks how data-extraction parameters become template symbols. A policyID naming a committed
 * policy yields three symbols: one named policy holding that entity, one holding the string
 * policy, and one holding null. An ID with no policy puts an error message in the third symbol,
 * and an empty parameter array throws InvalidParameterException.
 */
package gw.api.web.dataExtraction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Policy;

import gw.api.webservice.pl.dataExtraction.NVParam;
import gw.lang.parser.ISymbol;

import java.security.InvalidParameterException;
import java.util.List;

import org.junit.jupiter.api.Test;

class PCDataExtractionAPIImplTest {

  @Test
  void aTemplateGetsThePolicyOfTheIdGivenOrAnErrorWhenThereIsNone() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Policy policy = bundle.add(new Policy(bundle));
    bundle.commit();

    List<ISymbol> symbols = PCDataExtractionAPIImpl.createSymbolsFromParams(new NVParam[] {param("policyID", policy.getPublicID())});
    assertEquals("policy", symbols.get(0).getName());
    // The symbol holds the very instance committed above.
    assertSame(policy, symbols.get(0).getValue());
    assertEquals("policy", symbols.get(1).getValue());
    // The third symbol carries the error text, so null means the policy was found.
    assertNull(symbols.get(2).getValue());

    List<ISymbol> none = PCDataExtractionAPIImpl.createSymbolsFromParams(new NVParam[] {param("policyID", "pc:no-such-policy")});
    assertEquals("No data was found for the parameters given.", none.get(2).getValue());
    assertThrows(InvalidParameterException.class, () -> PCDataExtractionAPIImpl.createSymbolsFromParams(new NVParam[0]));
  }

  /**
   * Builds a name/value pair as a caller of the extraction API would pass it.
   */
  private static NVParam param(String name, String value) {
    NVParam param = new NVParam();
    param.setName(name);
    param.setValue(value);
    return param;
  }
}
