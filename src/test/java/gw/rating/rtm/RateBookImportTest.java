package gw.rating.rtm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;

import entity.RateTable;

import gw.api.admin.PCImportDataInfo;
import gw.api.web.WebFile;
import gw.rating.rtm.query.RateBookQueryFilter;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class RateBookImportTest {

  @Test
  void aRateBookUploadedInTheFormItsExportWritesIsSelectedWithItsTables() throws Exception {
    PCPluginConfig.init();
    String xml = "<import>"
        + "<RateBook public-id='rbimp:book'><BookCode>IMP_Book</BookCode><BookEdition>1</BookEdition><PolicyLine>ImpLine</PolicyLine>"
        + "<Status>Active</Status><Offering>IMP_Offer</Offering><EffectiveDate>2031-01-01</EffectiveDate></RateBook>"
        + "<RateTableDefinition public-id='rbimp:def'><EntityName>DefaultRateFactorRow</EntityName><PolicyLine>ImpLine</PolicyLine>"
        + "<TableCode>IMP_Base</TableCode></RateTableDefinition>"
        + "<RateTable public-id='rbimp:table'><Definition public-id='rbimp:def'/><RateBook public-id='rbimp:book'/></RateTable>"
        + "</import>";
    PCImportDataInfo info = new PCImportDataInfo();
    info.setFile(new WebFile() {
      public InputStream getInputStream() {
        return new ByteArrayInputStream(xml.getBytes());
      }

      public String getMIMEType() {
        return "text/xml";
      }

      public String getName() {
        return "ratebook.xml";
      }
    });
    info.commitChanges();

    RateBookQueryFilter filter = new RateBookQueryFilter();
    filter.setOffering("IMP_Offer");
    RateTable table = RateBookCoreEnhancement.selectRateBook("ImpLine", new GregorianCalendar(2031, 5, 1).getTime(), filter).getTable("IMP_Base");
    assertEquals("IMP_Book", table.getRateBook().getBookCode());
    assertEquals("DefaultRateFactorRow", table.getDefinition().getEntityName());
  }
}
