// Stand-in for vivo's union SDK (billing, not served, not rebuilt): one payment's details.
package com.vivo.unionsdk.open;

public class VivoPayInfo {
    final String mProductDesc;
    final String mProductPrice;
    final String mTransNo;

    public VivoPayInfo(String productName, String productDesc, String productPrice, String vivoSignature,
                       String appId, String transNo, String uid) {
        mProductDesc = productDesc;
        mProductPrice = productPrice;
        mTransNo = transNo;
    }
}
