/*
 * Tells the SDK to run the assistant function with id SHOW_OCS (2003). The id is passed under
 * KEY_ASSI_FUNCS and invoked with API_4399AssiSupportFunc.
 */
package com.telvatia.fnjm;

import com.telvatia.fnsdk.FnSdkUnityActivity;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSpecial;

public class SpecialApiUtil {
    public static void ShowOCS(final FnSdkUnityActivity mActivity){

        // opens customer service through the assistant function API
        SsjjFNParams params = new SsjjFNParams();
        params.addObj(SpecialApi4399.KEY_ASSI_FUNCS,SpecialApi4399.AssiFunc.SHOW_OCS);//此处填写功能id，非名字
        // onCallback is empty, so the returned code, message and params are dropped.
        SsjjFNSpecial.getInstance().invoke(mActivity , SpecialApi4399.API_4399AssiSupportFunc,params, new SsjjFNListener() {
            @Override
            public void onCallback(int i, String s, SsjjFNParams ssjjFNParams) {
            }
        });
    }
}
