/*
 * Describes one icon entry for a screen: text, an int for the image, a target Class, a description
 * and optional flags and parameters. Seven constructors each fill a different subset of the public
 * fields. Fields a constructor skips keep Java defaults, null for references and false for
 * booleans. All fields can still be written directly because every one is public.
 */
package meldaria.aye_aye_paste_android.store.bean.team;

public class IconVo {
    public String mHint;      //显示文字
    public int mDraw;         //显示图片
    /**
     * Raw Class type; stays null for the constructors that take no Class argument.
     */
    public Class mClass;      //进入界面
    public String mDescribe; //描述文字
    public boolean mIsShowRed;    //是否显示红点
    public String mParameter; //参数
    public boolean mParameter2;  //参数2

    public IconVo(int mDraw, String mHint, Class mClass, String mDescribe, String mParameter) {
        this.mDraw = mDraw;
        this.mHint = mHint;
        this.mClass = mClass;
        this.mDescribe = mDescribe;
        this.mParameter = mParameter;
    }

    /**
     * Leaves mClass null and mIsShowRed false.
     */
    public IconVo(int mDraw, String mHint, String mDescribe, String mParameter, boolean mParameter2) {
        this.mDraw = mDraw;
        this.mHint = mHint;
        this.mDescribe = mDescribe;
        this.mParameter = mParameter;
        this.mParameter2 = mParameter2;
    }

    /**
     * A literal null as third argument matches both this String overload and the Class one further
     * down, so such a call needs a cast to compile.
     */
    public IconVo(int mDraw, String mHint, String mDescribe) {
        this.mDraw = mDraw;
        this.mHint = mHint;
        this.mDescribe = mDescribe;
    }
    /**
     * Differs from the first constructor only in its last parameter type, so a String argument
     * picks that one and a boolean picks this one.
     */
    public IconVo(int mDraw, String mHint, Class mClass, String mDescribe, boolean mIsShowRed) {
        this.mDraw = mDraw;
        this.mHint = mHint;
        this.mClass = mClass;
        this.mDescribe = mDescribe;
        this.mIsShowRed = mIsShowRed;
    }

    public IconVo(int mDraw, String mHint, Class mClass, String mDescribe) {
        this.mDraw = mDraw;
        this.mHint = mHint;
        this.mClass = mClass;
        this.mDescribe = mDescribe;
    }

    public IconVo(int mDraw, String mHint, Class mClass) {
        this.mDraw = mDraw;
        this.mHint = mHint;
        this.mClass = mClass;
    }

    /**
     * Same as the constructor taking mParameter2, minus the flag, which stays false.
     */
    public IconVo(int mDraw, String mHint, String mDescribe, String mParameter) {
        this.mDraw = mDraw;
        this.mHint = mHint;
        this.mDescribe = mDescribe;
        this.mParameter = mParameter;
    }
}
