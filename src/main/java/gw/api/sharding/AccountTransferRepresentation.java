/*
 * Supplies account-transfer content and additional information as two separate input streams.
 */
package gw.api.sharding;

import java.io.InputStream;

public interface AccountTransferRepresentation {
  InputStream getAccountTransferInputStream();

  InputStream getAdditionalInfoInputStream();
}
