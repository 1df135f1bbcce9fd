/*
 * Runs doBuy against a local OrderServer whose key decides whether the signature passes, with
 * PayConfig.ORDER_URL pointed at it, and reads the outcome from the toast MainActivity shows.
 * VivoUnionSDK.setPaysForTest chooses whether the payment step succeeds. A successful payment is
 * also checked through the BuySuccess message logged under the tag Unity.
 */
package com.ralrotor.ym.vivo;

import static com.ralrotor.ym.vivo.MainActivityTest.count;
import static com.ralrotor.ym.vivo.MainActivityTest.logs;
import static com.ralrotor.ym.vivo.UnityHostExample.settle;
import static org.junit.Assert.assertEquals;

import com.gamesdk.common.utils.VivoSignUtils;
import com.vivo.pay.OrderServer;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private OrderServer server;

    /**
     * Resetting the pay flag here keeps a paid test from making the next one pay.
     */
    @After
    public void stop() {
        VivoUnionSDK.setPaysForTest(false);
        if (server != null) {
            server.stop();
        }
    }

    private void serve(String key) throws Exception {
        server = OrderServer.start(key);
        PayConfig.ORDER_URL = server.url();
    }

    private String buy(int id) throws Exception {
        MainActivity activity = UnityHostExample.start();
        activity.doBuy(id, "物品");
        // Polls up to 100 steps of 50 ms, about 5 seconds, until the first toast appears, since
        // the order reply comes back over HTTP; with no toast the result is null.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
            settle(50);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void orderReachesServerSignedAndUnpaidFails() throws Exception {
        serve("YOUR_VIVO_CP_KEY");
        // The order is signed correctly but the payment step fails, so no BuySuccess is sent.
        assertEquals("支付失败", buy(1));
        // Item 1 is sent as orderAmount=600, which matches its price of 6 in PayConfig multiplied
        // by 100.
        assertEquals(1, count("OrderServer", "orderAmount=600 signature ok"));
        assertEquals(List.of(), logs("Unity"));
    }

    @Test
    public void paidOrderSendsBuySuccess() throws Exception {
        VivoUnionSDK.setPaysForTest(true);
        serve("YOUR_VIVO_CP_KEY");
        assertEquals("支付成功", buy(1));
        assertEquals(List.of("AndroidCallUnity.BuySuccess(1)"), logs("Unity"));
    }

    @Test
    public void badSignatureIsAnOrderError() throws Exception {
        // The server signs with a different key, answers respCode 400, and the app reports that as
        // an order error.
        serve("another key");
        assertEquals("获取订单错误", buy(1));
        assertEquals(1, count("OrderServer", "signature bad"));
    }

    @Test
    public void noServerIsAParameterError() throws Exception {
        serve("YOUR_VIVO_CP_KEY");
        // With the server stopped the request cannot connect, which the app reports as a parameter
        // error rather than an order error.
        server.stop();
        server = null;
        assertEquals("获取参数错误", buy(1));
    }

    @Test
    public void itemZeroSendsNothing() throws Exception {
        serve("YOUR_VIVO_CP_KEY");
        // Item 0 gives no toast and no request at all.
        assertEquals(null, buy(0));
        assertEquals(List.of(), logs("OrderServer"));
    }

    @Test
    public void signatureSortsSkipsEmptyAndSignFieldsAndAppendsKeyMd5() {
        Map<String, String> params = new TreeMap<String, String>();
        params.put("orderDesc", "金币");
        params.put("appId", "100");
        params.put("cpOrderNumber", "");
        params.put("orderAmount", "600");
        params.put("signature", "x");
        params.put("signMethod", "MD5");
        // md5sum of "appId=100&orderAmount=600&orderDesc=金币&" + md5sum of "key"
        assertEquals("bb1558354938c88c132c6859ea23594c", VivoSignUtils.getVivoSign(params, "key"));
    }
}
