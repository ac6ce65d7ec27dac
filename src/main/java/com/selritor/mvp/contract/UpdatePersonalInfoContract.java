/*
 * Declares editing a profile: a text update chosen by getTextType, an image upload, and an address
 * change that draws on three rid strings. Presenter methods take no arguments, so their input can
 * only come from View getters or other presenter state. Errors from any of the three arrive
 * through the single showError callback.
 */
package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseView;
import com.selritor.mvp.model.RegisterModel;

public class UpdatePersonalInfoContract {
    public interface View extends BaseView<UpdatePersonalInfoContract.Presenter> {
        /**
         * 1:昵称  2：签名 3:性别
         */
        String getTextType();

        String getText();

        void showUpdate(int functionCode, Object data);

        /**
         * The View hands out a RegisterModel from the model package, not an entity type.
         */
        RegisterModel getRegisterModel();

        /**
         * 头像
         */
        String getPhotoBase64();

        /**
         * 修改头像
         */
        void showUpImgResult(int functionCode, Object data);

        void showError(int functionCode, String info);

        /**
         * 地址
         */
        void showUpdateAdrress(int functionCode, Object data);

        String prRid();

        String ciRid();

        String arRid();

        String getImgUrl();

        String getSuffix();

    }

    /**
     * None of these calls takes an argument, so the values each needs must be available from the
     * View before it is called.
     */
    public interface Presenter {
        /**
         * 修改昵称 个性签名  性别
         */
        void Update();

        /**
         * 上传头像
         */
        void upLoadImages();

        /**
         * 修改地址
         */
        void UpdateAdrress();


    }
}
