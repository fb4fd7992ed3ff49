/*
 * Holds a response made of a code string and a list of AllBean contact entries. Every entry field
 * is a plain String behind a getter/setter pair, with no checks or conversion, so a value that was
 * never set stays null. Entries extend ContactSort, so whatever sorting state that type adds
 * travels with each contact.
 */
package meldaria.aye_aye_paste_android.im.bean;

import meldaria.aye_aye_paste_android.im.utils.item.ContactSort;

import java.util.List;

public class PhoneContactBean {

    private String code;
    /**
     * The list is stored and returned as the same object, not a copy, so a caller that changes the
     * list from getData changes this bean; it stays null until setData is called.
     */
    private List<AllBean> data;

    public String getCode() {
        return code;
    }

    public List<AllBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Keeps the caller's list reference as is; passing null clears the data.
     */
    public void setData(List<AllBean> data) {
        this.data = data;
    }

    /**
     * Static nested type, so entries can be built without an outer PhoneContactBean instance;
     * contactName is kept apart from nickName and laiaiNumber, so each can be read on its own.
     */
    public static class AllBean extends ContactSort{

        private String mobile;
        private String contactName;
        private String state;
        private String userHeadImg;
        private String provinceID;
        private String sex;
        private String laiaiNumber;
        private String nickName;
        private String backgroundPicture;

        public String getBackgroundPicture() {
            return backgroundPicture;
        }

        public String getContactName() {
            return contactName;
        }

        public String getLaiaiNumber() {
            return laiaiNumber;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getProvinceID() {
            return provinceID;
        }

        public String getSex() {
            return sex;
        }

        public String getState() {
            return state;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public void setBackgroundPicture(String backgroundPicture) {
            this.backgroundPicture = backgroundPicture;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setLaiaiNumber(String laiaiNumber) {
            this.laiaiNumber = laiaiNumber;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setProvinceID(String provinceID) {
            this.provinceID = provinceID;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setUserHeadImg(String userHeadImg) {
            this.userHeadImg = userHeadImg;
        }
    }
}
