/*
 * Drives PCImportDataInfo through an upload. setFile reads an XML import from a WebFile,
 * getNumConflicts reports rows whose public ID already exists, setResolutionStrategy chooses
 * OVERWRITE or DISCARD for those rows, and commitChanges stores the outcome, which getResults
 * reports. The tests cover a mixed upload of new and existing rows, an unknown entity, a discarded
 * conflict, a user referring to an organization in the same file, and a file decoded in a set
 * character set. Each test starts with PCPluginConfig.init().
 */
package gw.api.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.web.admin.ImportDataResults;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Organization;
import entity.User;

import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.web.WebFile;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import typekey.UserType;

class PCImportDataInfoTest {

  @Test
  void anUploadAddsNewRowsAndOverwritesTheExistingOnesItChanges() throws Exception {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Organization existing = bundle.newBeanInstance(Organization.TYPE.get());
    existing.setFieldValue("PublicID", "imptest:org0");
    existing.setFieldValue("Name", "Old Name");
    bundle.commit();

    PCImportDataInfo info = new PCImportDataInfo();
    // The first organization is new and the second reuses the stored public ID, so exactly one
    // conflict is found.
    info.setFile(file("<import>"
        + "<Organization public-id='imptest:org1'><Name>New Agency</Name></Organization>"
        + "<Organization public-id='imptest:org0'><Name>New Name</Name></Organization>"
        + "</import>"));
    assertEquals(1, info.getNumConflicts());
    info.setResolutionStrategy(PCImportDataInfo.ResolutionOption.OVERWRITE);
    assertTrue(info.commitChanges());
    ImportDataResults results = info.getResults();
    assertTrue(results.isSuccessful());
    assertEquals(1, Query.make(Organization.TYPE.get()).compare("PublicID", Relop.Equals, "imptest:org1").select().getCount());
    // Only the overwritten row counts as an update; the inserted organization does not.
    assertEquals(1, results.getNumUpdates());
    // The bean loaded before the import shows the new name after commit.
    assertEquals("New Name", existing.getName());

    // An unknown element already fails in setFile, before any commit. The message starts with a
    // fixed prefix that is followed by the cause.
    UserDisplayableException bad = assertThrows(UserDisplayableException.class,
        () -> new PCImportDataInfo().setFile(file("<import><NoSuchEntity public-id='imptest:x'/></import>")));
    assertTrue(bad.getMessage().startsWith("The data could not be imported: "), bad.getMessage());
  }

  @Test
  void aDiscardedConflictLeavesTheStoredRowAsItWas() throws Exception {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Organization existing = bundle.newBeanInstance(Organization.TYPE.get());
    existing.setFieldValue("PublicID", "imptest:kept");
    existing.setFieldValue("Name", "Kept Name");
    bundle.commit();

    PCImportDataInfo info = new PCImportDataInfo();
    // The file renames the organization and sets Carrier, which the stored row leaves unset. With
    // DISCARD, neither change reaches the row.
    info.setFile(file("<import><Organization public-id='imptest:kept'><Name>Changed</Name><Carrier>true</Carrier></Organization></import>"));
    info.setResolutionStrategy(PCImportDataInfo.ResolutionOption.DISCARD);
    assertTrue(info.commitChanges());
    // commitChanges still returns true, because a discarded conflict is not a failure, and it is
    // not counted as an update.
    assertEquals(0, info.getResults().getNumUpdates());
    assertEquals("Kept Name", existing.getName());
    assertNull(existing.getFieldValue("Carrier"));
  }

  @Test
  void anImportedUserKeepsTheOrganizationAndTypeItsFileGivesBeforeItsExternalUserFlag() throws Exception {
    PCPluginConfig.init();
    PCImportDataInfo info = new PCImportDataInfo();
    // The organization and the user arrive in one file, and the user refers to the organization by
    // its public ID.
    info.setFile(file("<import><Organization public-id='imptest:agency'><Name>Agency</Name></Organization>"
        + "<User public-id='imptest:user'><Organization public-id='imptest:agency'/><UserType>producer</UserType><ExternalUser>true</ExternalUser></User>"
        + "</import>"));
    assertTrue(info.commitChanges());
    User user = (User) Query.make(User.TYPE.get()).compare("PublicID", Relop.Equals, "imptest:user").select().getAtMostOneRow();
    // The external-user flag survives together with the organization and user type given before it
    // in the file.
    assertTrue(user.isExternalUser());
    assertEquals("Agency", user.getOrganization().getName());
    assertEquals(UserType.TC_PRODUCER, user.getUserType());
  }

  @Test
  void anUploadIsReadInTheCharacterSetSetForIt() throws Exception {
    PCPluginConfig.init();
    PCImportDataInfo info = new PCImportDataInfo();
    // The character set is set before setFile reads the upload.
    info.setCharSet("ISO-8859-1");
    // The bytes are ISO-8859-1, so the accented name matches only if the upload is decoded with
    // the character set set above.
    info.setFile(file("<import><Organization public-id='imptest:latin1'><Name>Assurances Générales</Name></Organization></import>"
        .getBytes(StandardCharsets.ISO_8859_1)));
    assertTrue(info.commitChanges());
    Organization imported = (Organization) Query.make(Organization.TYPE.get()).compare("PublicID", Relop.Equals, "imptest:latin1").select().getAtMostOneRow();
    assertEquals("Assurances Générales", imported.getName());
  }

  private static WebFile file(String xml) {
    // getBytes() uses the platform default charset. The XML passed here is plain ASCII, so the
    // choice of charset does not change the bytes.
    return file(xml.getBytes());
  }

  private static WebFile file(byte[] content) {
    return new WebFile() {
      // Each call returns a new stream over the same bytes, so the content can be read more than
      // once.
      public InputStream getInputStream() {
        return new ByteArrayInputStream(content);
      }

      public String getMIMEType() {
        return "text/xml";
      }

      public String getName() {
        return "admin.xml";
      }
    };
  }
}
