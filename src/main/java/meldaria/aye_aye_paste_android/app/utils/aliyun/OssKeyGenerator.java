package meldaria.aye_aye_paste_android.app.utils.aliyun;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * detail: 阿里云 OSS 上传文件的 key (对象名)
 * <p>
 * The screens that upload a picture store this key as the picture's address and send it to the
 * app's server, which puts its file host in front of it.
 */
public final class OssKeyGenerator {

    /** Folder of every picture the app uploads. */
    public static final String FOLDER = "APPFiles/Upload/";

    private OssKeyGenerator() {
    }

    /**
     * A new key for a JPEG picture: "APPFiles/Upload/20240131/3f2a...e9.jpg", the day it was made
     * and a random name, so two uploads never share one.
     */
    public static String generateObjectKey() {
        return generateObjectKey(new Date(), UUID.randomUUID().toString().replace("-", ""));
    }

    static String generateObjectKey(Date date, String name) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(date);
        return FOLDER + day + "/" + name + ".jpg";
    }
}
