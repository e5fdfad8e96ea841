// Stand-in for the WeChat legacy SDK (libammsdk, com.tencent.mm.sdk), which no registry serves:
// its pay request. The fields are those of the served WeChat OpenSDK's PayReq, which carries it.
package com.tencent.mm.sdk.modelpay;

public class PayReq extends com.tencent.mm.opensdk.modelpay.PayReq {
}
