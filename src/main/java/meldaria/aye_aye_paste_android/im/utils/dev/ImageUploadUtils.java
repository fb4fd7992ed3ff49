/*
 * Sends one file and a set of text fields to a server as a multipart/form-data POST, reporting
 * progress, the response body or the exception through a callback. uploadFile puts the text parts
 * and the file part header into one buffer and writes it, then streams the file in 1 KB chunks,
 * writes the closing boundary and reads the reply line by line. The whole exchange runs on the
 * calling thread and blocks it until the server replies or an error occurs.
 */
package meldaria.aye_aye_paste_android.im.utils.dev;

import meldaria.aye_aye_paste_android.app.utils.http.ServerSetting;

import dev.utils.app.logger.DevLogger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

public final class ImageUploadUtils {

    // 连接超时
    static final int connectTimeout = 10000;

    static final String charset = "utf-8";

    static final String logTag = "ImageUpLoadUtils";

    private ImageUploadUtils() {
    }

    /**
     * getInputStream throws for HTTP error statuses, so those replies reach onError rather than
     * onSuccess; a null params map or file also ends in onError.
     */
    static public void uploadFile(Map<String, String> params,
                                  File file, String requestURL, UploadCallback callback){

        String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
        String PREFIX = "--";
        String LINE_END = "\r\n";
        String CONTENT_TYPE = "multipart/form-data"; // 内容类型

        BufferedReader reader = null;
        HttpURLConnection conn = null;
        DataOutputStream dos = null;
        FileInputStream fis = null;

        try{

            URL url = new URL(ServerSetting.redirect(requestURL));

            conn = (HttpURLConnection) url
                    .openConnection();
            conn.setConnectTimeout(connectTimeout);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);

            conn.setRequestMethod("POST");
            conn.setRequestProperty("Chareset", charset);
            conn.setRequestProperty(
                    "connection",
                    "keep-alive");
            conn.setRequestProperty(
                    "Content-Type", CONTENT_TYPE
                            + ";boundary=" + BOUNDARY);

            StringBuffer sb = new StringBuffer();

            // Each field becomes --boundary, a Content-Disposition line, an empty line and the
            // value, each line ended with CRLF.
            for (String key : params.keySet()){
                sb.append(PREFIX + BOUNDARY + LINE_END);
                sb.append("Content-Disposition: form-data; name=\""+key+"\"");
                sb.append(LINE_END);
                sb.append(LINE_END);
                sb.append(params.get(key));
                sb.append(LINE_END);
            }

            dos = new DataOutputStream(conn.getOutputStream());

            sb.append(PREFIX);
            sb.append(BOUNDARY);
            sb.append(LINE_END);
            // The part name is the current time in milliseconds, so it differs on each call, while
            // filename is taken from the file.
            sb.append("Content-Disposition: form-data; name=\"" + System.currentTimeMillis()+ "\"; filename=\""
                    + file.getName() + "\"" + LINE_END);
            sb.append(("Content-Type: application/octet-stream; charset=" + charset) + LINE_END);
            sb.append(LINE_END);

            // The field parts and the file part header go out in a single write, encoded as UTF-8.
            dos.write(sb.toString().getBytes("UTF-8"));

            fis = new FileInputStream(file);

            long total = file.length();

            byte[] bytes = new byte[1024];
            long count = 0;

            int len = 0;
            while ((len = fis.read(bytes)) != -1) {
                dos.write(bytes, 0, len);
                count += len;
                // Percent is computed in long arithmetic as count*100/total; for a 2048-byte file
                // the two chunks report 50 and then 100. An empty file never enters the loop, so
                // no progress is reported for it.
                callback.onProgress((int)(count * 100/total));
            }

            // This CRLF ends the file part before the closing delimiter --boundary--.
            dos.write(LINE_END.getBytes());

            byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();

            dos.write(end_data);

            dos.flush();

            // The status is only logged here; whether the body can be read below decides success.
            int response = conn.getResponseCode();
            DevLogger.dTag(logTag,"服务器响应状态码："+response);
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            StringBuilder result = new StringBuilder();
            String line;
            // readLine strips line breaks, so a multi-line reply is passed on joined together
            // without them.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }

            callback.onSuccess(result.toString());

        }catch (Exception e){
            // An exception thrown by a callback method inside the try also lands here, so onError
            // can follow onProgress or onSuccess.
            callback.onError(e);
            DevLogger.eTag(logTag,e,"uploadFile - Error");
        }finally {
            try {
                if (reader != null)
                    reader.close();
                if (fis != null)
                    fis.close();
                if (dos != null)
                    dos.close();
                if (conn != null)
                    conn.disconnect();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * All three methods are called on the thread that invoked uploadFile.
     */
    public interface UploadCallback{
        void onSuccess(String result);
        void onError(Exception e);
        void onProgress(int percent);
    }

}
