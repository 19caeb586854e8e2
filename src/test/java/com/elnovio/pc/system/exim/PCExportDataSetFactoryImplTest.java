/*
 * Checks the export data sets that PCExportDataSetFactoryImpl.init registers. Two form patterns
 * are stored with their codes out of order, then the factory is set up. The test reads the data
 * set short names, the entity type of the admin set's last iterator, and the codes returned by the
 * first iterator of the policy forms set.
 */
package com.elnovio.pc.system.exim;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.exim.ExportDataSet;
import com.elnovio.pl.system.exim.beaniterator.BeanIterator;

import entity.FormPattern;
import entity.KeyableBean;
import entity.ProducerCode;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PCExportDataSetFactoryImplTest {

  @Test
  void theAdminExportOffersProducerCodesAndThePolicyFormsInCodeOrder() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    // B is stored before A, so the A-then-B result below comes from ordering by code, not from
    // insertion order.
    bundle.<FormPattern>newBeanInstance(FormPattern.TYPE.get()).setFieldValue("Code", "EXP-FORM-B");
    bundle.<FormPattern>newBeanInstance(FormPattern.TYPE.get()).setFieldValue("Code", "EXP-FORM-A");
    bundle.commit();
    PCExportDataSetFactoryImpl.init();

    List<String> names = new ArrayList<>();
    for (ExportDataSet dataSet : PLDependencies.getExportDataSetFactory().getDataSets()) {
      names.add(dataSet.getShortName());
    }
    // The names must match exactly, in this order and with these five entries.
    assertEquals(List.of("admin", "policy forms", "lookuptable_definitions", "policy holds", "uw_issue_types"), names);
    List<BeanIterator> admin = PLDependencies.getExportDataSetFactory().getDataSet("admin").getBeanIterators();
    // The last iterator of the admin set covers producer codes.
    assertEquals(ProducerCode.TYPE.get(), admin.get(admin.size() - 1).getEntityType());

    List<String> codes = new ArrayList<>();
    // Iterating the first bean iterator yields the forms; codes not starting with EXP- are
    // skipped, so forms stored outside this test do not change the result.
    for (Object form : PLDependencies.getExportDataSetFactory().getDataSet("policy forms").getBeanIterators().get(0)) {
      String code = (String) ((KeyableBean) form).getFieldValue("Code");
      if (code.startsWith("EXP-")) {
        codes.add(code);
      }
    }
    assertEquals(List.of("EXP-FORM-A", "EXP-FORM-B"), codes);
    // The display name differs from the short name only in its capital letter.
    assertEquals("Policy forms", PLDependencies.getExportDataSetFactory().getDataSet("policy forms").getDisplayName());
  }
}
