/*
 * Wraps a fixed set of special SDK calls. Each static method packs its arguments into an
 * SsjjFNParams under PARAM_KEY_ constants, then calls SsjjFNSpecial.getInstance().invoke with the
 * activity, an API_ name, those params and the caller's listener. confirmQRCodeLogin and
 * getAssiSupportFuncs pass null params instead. ShareItem bundles the four share fields, AssiFunc
 * pairs assistant function ids with display names, and the CODE_ constants number the status
 * values. No state is kept between calls.
 */
package com.telvatia.fnjm;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSpecial;

public class SpecialApi4399 {

    /**
     * 分享item
     */
    public static class ShareItem {

        /**
         * 分享标题
         */
        public String title;

        /**
         * 分享描述
         */
        public String desc;

        /**
         * 分享连接
         */
        public String link;

        /**
         * 分享图片地址
         */
        public String imgUrl;

        /**
         * Leaves all four fields null. share falls back to this constructor when given no item, so
         * each share key is then added with a null value.
         */
        public ShareItem() {}

        public ShareItem(String title, String desc, String link, String imgUrl) {
            this.title = title;
            this.desc = desc;
            this.link = link;
            this.imgUrl = imgUrl;
        }

        /**
         * 分享到微信朋友圈
         */
        static final String TYPE_WX_TIME_LINE = "wechat_time_line";

        /**
         * 分享给微信好友
         */
        static final String TYPE_WX_FRIEND = "wechat_friend";
    }

    /**
     * sdk版本号
     */
    public static final String Ssjj_SDK_API_VERSION     = "3.7.13.0";
    /**
     * 助手版本号
     */
    public static final String Ssjj_ASSI_API_VERSION    = "3.7.6.0";

    /**
     * 上传图片进度loading参数的key
     */
    public static final String KEY_UPLOAD_LOADING_TOTAL_FUNCS     = "4399_api_upload_loading_total_funcs";
    public static final String KEY_UPLOAD_LOADING_CURRENT_FUNCS  = "4399_api_upload_loading_current_funcs";

    /**
     * 助手支持的功能列表参数的key
     */
    public static final String KEY_ASSI_FUNCS              = "4399_api_assi_funcs";


    /**
     * 助手支持的功能id
     */
    public static class AssiFunc {

        /**
         * The leading digit groups the ids: 1xxx sharing, 2xxx notice, picture and customer
         * service, 3xxx web pages, 4001 hide, 5001 the society circle.
         */
        public static final int SHARE_GAME                  = 1001; //分享游戏
        public static final int SHARE_IMG                   = 1002; //分享图片
        public static final int NOTICE                      = 2001; //通知
        public static final int SHOW_PIC                    = 2002; //图片
        public static final int SHOW_OCS                    = 2003; //客服
        public static final int WEB_USER                    = 3001; //个人中心
        public static final int WEB_BBS                     = 3002; //论坛
        public static final int WEB_CHARGE                  = 3003; //充值
        public static final int WEB_HOME                    = 3004; //官网
        public static final int WEB_ACTIVITY                = 3005; //活动
        public static final int WEB_GIFT                    = 3006; //礼包
        public static final int SHOW_SOCIETY                = 5001; //圈子
        /**
         * MENU_HIDE is declared after SHOW_SOCIETY, but the order has no effect on lookups.
         */
        public static final int MENU_HIDE                   = 4001; //隐藏


        /**
         * These ids are compile-time constants, which is what lets them serve as case labels. For
         * example, 2003 matches SHOW_OCS and returns "客服", while an unlisted id such as 9999
         * matches no case and keeps the default "新东西?".
         */
        public static String getNameById(int id) {
            String name = "新东西?";
            switch(id) {
                case SHARE_GAME:
                    name = "分享游戏";
                    break;
                case SHARE_IMG:
                    name = "分享图片";
                    break;
                case NOTICE:
                    name = "通知";
                    break;
                case SHOW_PIC:
                    name = "图片";
                    break;
                case SHOW_OCS:
                    name = "客服";
                    break;
                case WEB_USER:
                    name = "个人中心";
                    break;
                case WEB_BBS:
                    name = "论坛";
                    break;
                case WEB_CHARGE:
                    name = "充值";
                    break;
                case WEB_HOME:
                    name = "官网";
                    break;
                case WEB_ACTIVITY:
                    name = "活动";
                    break;
                case WEB_GIFT:
                    name = "礼包";
                    break;
                case MENU_HIDE:
                    name = "隐藏";
                    break;
                case SHOW_SOCIETY:
                    name = "圈子";
                    break;
            }
            return name;
        }

    }

    /**
     * These keys name the entries that share, uploadPicture and loginByQRCode put into
     * SsjjFNParams.
     */
    public static final String PARAM_KEY_SHARE_ITEM_IMAGE_PATH = "4399_param_share_item_image_path";
    public static final String PARAM_KEY_SHARE_ITEM_TITLE      = "4399_param_share_item_title";
    public static final String PARAM_KEY_SHARE_ITEM_DESC       = "4399_param_share_item_desc";
    public static final String PARAM_KEY_SHARE_ITEM_LINK       = "4399_param_share_item_link";
    public static final String PARAM_KEY_SHARE_TYPE            = "4399_param_share_type";
    public static final String PARAM_KEY_SHARE_ITEM_IS_ADD_PARMS  = "4399_param_share_item_is_add_params";
    public static final String PARAM_KEY_UPLOAD_PICTURE        = "4399_param_upload_picture";
    public static final String PARAM_KEY_UPLOAD_IS_SHRINK      = "4399_param_upload_is_shrink";
    public static final String PARAM_KEY_QRC_URL               = "4399_param_qrc_url";

    /**
     * Each of these strings is passed as the second argument of invoke, to select which SDK
     * function runs.
     */
    public static final String API_4399Share                 = "4399Share";
    public static final String API_4399UploadPictureFunc     = "4399UploadPictureFunc";
    public static final String API_4399SenselessAccountSetFunc   = "4399SenselessAccountSetFunc";
    public static final String API_4399LoginByQRCodeFunc     = "4399LoginByQRCodeFunc";
    public static final String API_4399ConfirmQRCodeLoginFunc = "4399ConfirmQRCodeLoginFunc";
    public static final String API_4399CheckAssiSupportFunc  = "4399CheckAssiFupportFunc";
    public static final String API_4399AssiSupportFunc       = "4399AssiSupportFunc";

    /**
     * The values are not in comment order: failure is 0, success 1, cancel 2 and loading 3.
     */
    public static final int CODE_SUCCEED        = 1; //成功
    public static final int CODE_FAILED         = 0; //失败
    public static final int CODE_CANCLE         = 2; //取消
    public static final int CODE_LOADING        = 3; //loading状态


    /**
     * @param picture 图片
     * @param needShrink 需要压缩
     * @param uploadListener
     */
    public static void uploadPicture(Activity activity, Object picture, boolean needShrink, SsjjFNListener uploadListener) {

        SsjjFNParams fnParams = new SsjjFNParams();
        // addObj is used here because picture is a plain Object and needShrink is a boolean, which
        // gets autoboxed. The share method adds strings with add instead.
        fnParams.addObj(PARAM_KEY_UPLOAD_PICTURE, picture);
        fnParams.addObj(PARAM_KEY_UPLOAD_IS_SHRINK, needShrink);

        SsjjFNSpecial.getInstance().invoke(activity, API_4399UploadPictureFunc, fnParams, uploadListener);
    }

    /**
     * @param shareItem      分享item
     * @param shareType      分享类型
     * @param shareListener
     */
    public static void share(Activity activity, ShareItem shareItem, String shareType, SsjjFNListener shareListener) {
        SsjjFNParams fnParams = new SsjjFNParams();

        // Substituting an empty item keeps the field reads below from throwing when no item is
        // given.
        if (shareItem == null) {
            shareItem = new ShareItem();
        }

        // Every share key is always added, even when its field is null, so the item's content
        // decides what is sent.
        fnParams.add(PARAM_KEY_SHARE_ITEM_TITLE, shareItem.title);
        fnParams.add(PARAM_KEY_SHARE_ITEM_DESC, shareItem.desc);
        fnParams.add(PARAM_KEY_SHARE_ITEM_LINK, shareItem.link);
        fnParams.add(PARAM_KEY_SHARE_ITEM_IMAGE_PATH, shareItem.imgUrl);
        fnParams.add(PARAM_KEY_SHARE_TYPE, shareType);
        fnParams.add(PARAM_KEY_SHARE_ITEM_IS_ADD_PARMS , "");

        // The listener is passed straight through, and this method returns nothing.
        SsjjFNSpecial.getInstance().invoke(activity, API_4399Share, fnParams, shareListener);
    }

    /**
     * @param qrcUrl 二维码对应的url
     * @param qrcListener
     */
    public static void loginByQRCode(Activity activity, String qrcUrl, SsjjFNListener qrcListener) {

        SsjjFNParams fnParams = new SsjjFNParams();

        // The QR url is the only parameter.
        fnParams.add(PARAM_KEY_QRC_URL, qrcUrl);

        SsjjFNSpecial.getInstance().invoke(activity, API_4399LoginByQRCodeFunc, fnParams, qrcListener);
    }

    public static void confirmQRCodeLogin(Activity activity, SsjjFNListener listener) {
        // This call takes no parameters beyond the activity and listener, so null stands in for
        // SsjjFNParams.
        SsjjFNSpecial.getInstance().invoke(activity, API_4399ConfirmQRCodeLoginFunc, null, listener);
    }

    public static void getAssiSupportFuncs(Activity activity, SsjjFNListener listener) {
        // Takes no parameters. Any list of supported functions would arrive through the listener;
        // KEY_ASSI_FUNCS is the key listed for that list.
        SsjjFNSpecial.getInstance().invoke(activity, API_4399CheckAssiSupportFunc, null, listener);
    }

    /**
     * Accepts any object. Anything other than a SparseArray, or a SparseArray that is empty,
     * leaves nothing to do. Entries are keyed by AssiFunc id, so get(1001) returns the SHARE_GAME
     * listener, or null if there is none.
     */
    private void doForFuncList(Object obj) {
        {
            SparseArray<View.OnClickListener> listenerSparseArray = null;
            if (obj instanceof SparseArray) {
                listenerSparseArray = (SparseArray<View.OnClickListener>)obj;
            }
            if (listenerSparseArray != null && listenerSparseArray.size() > 0) {
                View.OnClickListener showGameSocietyListener = listenerSparseArray.get(AssiFunc.SHARE_GAME);
            }
        }
    }
}
