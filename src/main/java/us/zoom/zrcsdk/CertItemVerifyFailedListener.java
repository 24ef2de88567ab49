/*
 * Receives a ZRCVerifyCertEvent when a certificate item fails verification.
 */
package us.zoom.zrcsdk;

import us.zoom.zrcsdk.model.ZRCVerifyCertEvent;

public interface CertItemVerifyFailedListener {
    void onCertItemVerifyFailed(ZRCVerifyCertEvent httpsEvent);
}
