package com.telvatia.fnjm;

import com.telvatia.fnsdk.FnSdkUnityActivity;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSpecial;

public class SpecialApiUtil {
    public static void ShowOCS(final FnSdkUnityActivity mActivity){

        // opens customer service through the assistant function API
        SsjjFNParams params = new SsjjFNParams();
        // 2003 is AssiFunc.SHOW_OCS, and the key and API name repeat SpecialApi4399 constants, so
        // keep them matched.
        params.addObj("4399_api_assi_funcs",2003);//此处填写功能id，非名字
        SsjjFNSpecial.getInstance().invoke(mActivity , "4399AssiSupportFunc",params, new SsjjFNListener() {
            @Override
            public void onCallback(int i, String s, SsjjFNParams ssjjFNParams) {
            }
        });
    }
}
