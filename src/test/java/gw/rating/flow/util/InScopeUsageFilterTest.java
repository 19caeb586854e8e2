/*
 * Loads the plugin configuration, then checks three things: InScopeUsageFilter treats BigDecimal
 * but not PolicyLine as primitive, the rate routine plugin reports worksheets off for ISULine, and
 * the cost data wrappers it hands out round amounts.
 */
package gw.rating.flow.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import entity.PolicyLine;
import gw.lang.reflect.TypeSystem;
import gw.plugin.Plugins;
import gw.plugin.rateflow.ICostDataWrapper;
import gw.plugin.rateflow.IRateRoutinePlugin;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.junit.jupiter.api.Test;

class InScopeUsageFilterTest {

  @Test
  void theLinesPluginTreatsValuesAsPrimitiveAndRoundsTheAmountsItsWrappersHold() {
    PCPluginConfig.init();

    assertTrue(InScopeUsageFilter.treatTypeAsPrimitive(TypeSystem.get(BigDecimal.class)));
    assertFalse(InScopeUsageFilter.treatTypeAsPrimitive(TypeSystem.get(PolicyLine.class)));
    IRateRoutinePlugin plugin = Plugins.get(IRateRoutinePlugin.class);
    assertFalse(plugin.worksheetsEnabledForLine("ISULine"));
    // Scale 2 with HALF_UP: setting 10.555 gives 10.56 back from the getter.
    ICostDataWrapper wrapper = plugin.makeCostDataWrapper(null, null, 2, RoundingMode.HALF_UP);
    wrapper.setTermAmount(new BigDecimal("10.555"));
    assertEquals(new BigDecimal("10.56"), wrapper.getTermAmount());
  }
}
