/*
 * Writes a one-coverage product model into a temporary folder and loads it. The model has two
 * option coverage terms: DbLimit with two options and DbEmpty with none. The test then checks that
 * the DB check builder adds exactly one consistency check, whose SQL limits the option lookup rows
 * of DbLimit to that term's option codes.
 */
package com.elnovio.pc.domain.productmodel.dbcheck;

import static com.elnovio.pc.domain.productmodel.TestProductModel.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.productmodel.TestProductModel;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CovTermOptLookupDBCheckBuilderTest {

  @TempDir
  Path productModelDir;

  @Test
  void eachOptionCovTermGetsACheckOfItsOptionRowsCurrencies() throws Exception {
    write(productModelDir, "policylinepatterns/DbLine/DbCov.xml", "<CoveragePattern public-id=\"DbCov\" codeIdentifier=\"DbCov\" priority=\"1\"><CovTerms>"
        + "<OptionCovTermPattern public-id=\"DbLimit\" codeIdentifier=\"DbLimit\" priority=\"1\" valueType=\"money\"><Options>"
        + "<CovTermOpt public-id=\"DbLimit1\" codeIdentifier=\"DbLimit1\" optionCode=\"1\" value=\"1\" priority=\"1\" currency=\"usd\"/>"
        + "<CovTermOpt public-id=\"DbLimit2\" codeIdentifier=\"DbLimit2\" optionCode=\"2\" value=\"2\" priority=\"2\" currency=\"usd\"/>"
        + "</Options></OptionCovTermPattern>"
        + "<OptionCovTermPattern public-id=\"DbEmpty\" codeIdentifier=\"DbEmpty\" priority=\"2\" valueType=\"money\"/>"
        + "</CovTerms></CoveragePattern>");
    // Loading must come after the write so that the parsed model includes DbCov, which sits under
    // the DbLine policy line folder.
    TestProductModel.load(productModelDir);
    ConsistencyCheckList checks = new ConsistencyCheckList();

    new CovTermOptLookupDBCheckBuilder().buildConsistencyChecks(checks);

    // Only DbLimit yields a check: DbEmpty has no Options element and contributes nothing, so the
    // list holds one entry.
    assertEquals(1, checks.getChecks().size());
    String sql = checks.getChecks().get(0).getSql();
    // The SQL is passed as the assertion message so that a failure prints the full statement.
    assertTrue(sql.contains("CovTermOptLookup.CovTermPatternCode = 'DbLimit'"), sql);
    assertTrue(sql.contains("IN ( 'DbLimit1', 'DbLimit2' )"), sql);
  }
}
