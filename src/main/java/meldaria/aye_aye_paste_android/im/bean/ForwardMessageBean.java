/*
 * Wraps one item to be forwarded in a chat and sorts it into a ForwardMessageEnum kind. A bean is
 * built from a stored Message (isNativeMsg true), from bare MessageContent, or from a type code
 * plus a data string. Each constructor sets the kind through converForwardMessageEnum or
 * getForwardEnum, and the Message and type-code paths also fill the preview path for images and
 * videos. getMessageContent prefers the bean's own content over the wrapped message's, and
 * setImgUrl can replace that content with an ImageMessage built from a local path. getForwardTitle
 * turns content and kind into one-line preview text.
 */
package meldaria.aye_aye_paste_android.im.bean;

import android.net.Uri;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.im.bean.item.MediaItem;
import meldaria.aye_aye_paste_android.im.bean.item.VideoInfoItem;
import meldaria.aye_aye_paste_android.im.utils.dev.ImDevTools;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;

import com.ixdetec.bqmmplugin.emoji.EmojiMessage;

import dev.utils.app.logger.DevLogger;
import dev.utils.common.DevCommonUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.Serializable;

/**
 * detail: 转发消息Bean
 */
public class ForwardMessageBean implements Serializable {

    private static final String TAG = "ForwardMessageBean";

    /**
     * Set in every constructor and never null afterwards, since both classifiers return a value on
     * every path.
     */
    private ForwardMessageEnum forwardMessageEnum;
    /**
     * Non-null only for beans built from a Message; the other two constructors leave it null, so
     * getMessage returns null for them.
     */
    private Message message = null; //通过本地的对象去获取
    private boolean isNativeMsg = false;    //是否是原生消息
    /**
     * Preview path, filled by the Message constructor for images and videos, by the type-and-data
     * constructor and by setImgUrl; null otherwise.
     */
    private String mImgUrl; //当前显示的图片地址
    /**
     * Assigned only by the type-and-data constructor, from the same data string as mImgUrl.
     */
    private String mOriImgUrl;  //原始的图片地址
    /**
     * Content passed in or built by the non-Message constructors or by setImgUrl.
     * getMessageContent falls back to message's content when this is null.
     */
    private MessageContent messageContent = null;

    /**
     * 分享的枚举类型
     */
    public enum ForwardMessageEnum {
        NONE,       //未知类型
        CARD,       //个人名片
        BAIKE,      //百科
        ACUPOINT,   //穴位
        PROBLEM,   //常见问题
        TEXT,       //文本
        FILE,       //文件
        IMAGE,      //图片
        VIDEO,      //视频
        LOCATION,   //位置
        EMOJI,      //表情信息
        VOICE, //语音
        JIAYI,//甲乙学院
        URL; //url链接

        /**
         * The null check is needed because switching on a null enum throws NullPointerException.
         * NONE and URL are not listed, so they also give "". getForwardTitle wraps the label in
         * brackets.
         */
        public static String getForwardMessageHint(ForwardMessageEnum forwardMessageEnum) {
            if (forwardMessageEnum == null) {
                return "";
            }
            String forwardHint = "";
            switch (forwardMessageEnum) {
                case CARD:
                    forwardHint = "名片";
                    break;
                case BAIKE:
                    forwardHint = "百科";
                    break;
                case ACUPOINT:
                    forwardHint = "穴位";
                    break;
                case PROBLEM:
                    forwardHint = "常见问题";
                    break;
                case TEXT:
                    forwardHint = "文本";
                    break;
                case FILE:
                    forwardHint = "文件";
                    break;
                case IMAGE:
                    forwardHint = "图片";
                    break;
                case VIDEO:
                    forwardHint = "视频";
                    break;
                case LOCATION:
                    forwardHint = "位置";
                    break;
                case EMOJI:
                    forwardHint = "表情";
                    break;
                case VOICE:
                    forwardHint = "语音";
                    break;
                case JIAYI:
                    forwardHint = "甲乙学院";
                    break;
            }
            return forwardHint;
        }
    }

    /**
     * 当前对象是本地对象
     * @param message
     */
    public ForwardMessageBean(Message message) {
        isNativeMsg = true;
        this.message = message;
        // A null message classifies as NONE, and the NONE case reads nothing, so construction
        // still succeeds and gives an empty bean marked native.
        forwardMessageEnum = converForwardMessageEnum(message);
        switch (forwardMessageEnum) {
            case NONE:
                break;
            case CARD:
                break;
            case BAIKE:
                break;
            case ACUPOINT:
                break;
            case JIAYI:
                break;
            case PROBLEM:
                break;
            case TEXT:
                break;
            case FILE:
                break;
            case IMAGE:
            case VIDEO:
                // The cast holds because converForwardMessageEnum returns IMAGE or VIDEO only for
                // ImageMessage content.
                ImageMessage imageMessage = (ImageMessage) message.getContent();
                String imgUrl = ImUtils.getMessageImgUrl(imageMessage);
                /**
                 * 需要判断是否是下载中的视频, 如果是需要显示为本地
                 */
                imgUrl = ImDevTools.getLocalPath(message, imgUrl);
                // 视频首帧
                if (forwardMessageEnum == ForwardMessageEnum.VIDEO) {
                    // For a video the preview is its cover frame. A remote URL is turned into a
                    // cover URL by convertUrl. A local path is looked up as a cover file keyed by
                    // the file name, and that cover is used only if the file exists; otherwise the
                    // video path itself stays as the preview.
                    if (MediaItem.isHttpRes(imgUrl)) {
                        imgUrl = ImDevTools.getInstance().convertUrl(ImDevTools.MediaType2.VIDEO_COVER, imgUrl);
                    } else {
                        // 找出MP4的地址
                        String localUrl = ImDevTools.getInstance().getCoverPath(new File(imgUrl).getName(), "");
                        if (new File(localUrl).exists()) {
                            imgUrl = localUrl;
                        }
                    }
                }
                mImgUrl = imgUrl;
                break;
            case LOCATION:
                break;
            case EMOJI:
                break;
            case VOICE:
                break;
        }
    }

    /**
     * 当前的对象是消息对象
     * @param messageContent
     */
    public ForwardMessageBean(MessageContent messageContent) {
        isNativeMsg = false;
        this.messageContent = messageContent;
        // The Message from Message.obtain(null, null, content) exists only so
        // converForwardMessageEnum can read the content. It is not kept, so message stays null and
        // mImgUrl is never filled on this path.
        forwardMessageEnum = converForwardMessageEnum(Message.obtain(null, null, messageContent));
    }

    /**
     * 转换为枚举类型
     * @param message
     * @return
     */
    public static ForwardMessageEnum converForwardMessageEnum(Message message) {
        // Null message or content gives NONE. The type checks run in order, and several cases also
        // end at NONE: content matching none of them, a RichContentMessage matching no rich check,
        // or an ImageMessage whose path lookup throws.
        if (message == null ) {
            return ForwardMessageEnum.NONE;
        }
        MessageContent messageContent = message.getContent();
        if (messageContent == null) {
            return ForwardMessageEnum.NONE;
        }
        if (messageContent instanceof TextMessage) {
            return ForwardMessageEnum.TEXT;
        } else if (messageContent instanceof ImageMessage) {
            // When the remote URI is null, the path comes from ImDevTools.getLocalPath instead of
            // the plain image URL. VideoInfoItem.isVideo on that path then splits VIDEO from
            // IMAGE.
            try {
                ImageMessage imageMessage = (ImageMessage) messageContent;
                String imgUrl = ImUtils.getMessageImgUrl(imageMessage);
                String realPath = imgUrl;
                // 这个链接有为空的情况, 需要特殊处理
                if (imageMessage.getRemoteUri() == null) {
                    realPath = ImDevTools.getLocalPath(message, imgUrl);
                }
                if (VideoInfoItem.isVideo(null, realPath)) {
                    return ForwardMessageEnum.VIDEO;
                } else {
                    return ForwardMessageEnum.IMAGE;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (messageContent instanceof LocationMessage) {
            return ForwardMessageEnum.LOCATION;
        } else if (messageContent instanceof FileMessage) {
            return ForwardMessageEnum.FILE;
        } else if (messageContent instanceof RichContentMessage) {
            // The rich checks run in a fixed order and the first match wins: college, then plain
            // link, then business card, then knowledge. A knowledge message whose image URL equals
            // the fixed acupoint picture is ACUPOINT. Otherwise a non-null extra of length at most
            // 7 is BAIKE, and a longer extra containing AHelpProblem or fangwei in any letter case
            // is PROBLEM. Every other case, a null extra included, is BAIKE.
            try {
                RichContentMessage richContentMessage = (RichContentMessage) messageContent;
                if (IMQuickUtils.isCollegeRichMessage(richContentMessage)) {
                    return ForwardMessageEnum.JIAYI;
                }
                if (IMQuickUtils.isPlainRichMessage(richContentMessage)) {
                    return ForwardMessageEnum.URL;
                }
                //名片消息
                if (IMQuickUtils.isBusinessCardMessage(richContentMessage)) {
                    return ForwardMessageEnum.CARD;
                }
                //条目消息
                if (IMQuickUtils.isKnowledgeRichMessage(richContentMessage)) {
                    //根据图片地址区分穴位
                    if (!DevCommonUtils.isEquals(richContentMessage.getImgUrl(), "http://img.app.example/APPFiles/Acupuncture_pic/acupoint_share.png")) {
                        //百科
                        if (richContentMessage.getExtra() != null
                                && DevCommonUtils.length(richContentMessage.getExtra()) <= 7) {
                            // This branch is reached only when the BarUtils.P check on the image URL is
                            // false; otherwise the result is ACUPOINT. An extra with BarUtils.w0 at
                            // most 7 is BAIKE.
                            return ForwardMessageEnum.BAIKE;
                        } else {
                            //根据Extra区分常见问题
                            if (richContentMessage.getExtra() != null
                                    && (richContentMessage.getExtra().toUpperCase().indexOf("AHelpProblem".toUpperCase()) != -1
                                    || richContentMessage.getExtra().toUpperCase().indexOf("fangwei".toUpperCase()) != -1)) {
                                // Example: extra "id_fangwei_12" has 13 characters, so it passes
                                // the length test, and upper-cased it contains FANGWEI, so it is
                                // PROBLEM. Extra "AB12" has 4 characters and stops at BAIKE.
                                return ForwardMessageEnum.PROBLEM;
                            } else {
                                return ForwardMessageEnum.BAIKE;
                            }
                        }
                    } else {
                        //穴位
                        return ForwardMessageEnum.ACUPOINT;
                    }
                }
            } catch (Exception e) {
                DevLogger.eTag(TAG, e, "converForwardMessageEnum");
            }
        } else if (messageContent instanceof EmojiMessage) {
            return ForwardMessageEnum.EMOJI;
        } else if (messageContent instanceof VoiceMessage) {
            return ForwardMessageEnum.VOICE;
        }
        return ForwardMessageEnum.NONE;
    }

    /**
     * 转发的类型
     * @param base64Type
     * @return
     */
    public static ForwardMessageEnum getForwardEnum(String base64Type, String data) {
        // An empty or null code means TEXT. Code "0" gives IMAGE, raised to VIDEO when
        // VideoInfoItem.isVideo accepts data; "3" gives FILE; "100" gives IMAGE without the video
        // test. "1" and any other code stay TEXT.
        ForwardMessageEnum forwardMessageEnum = ForwardMessageEnum.TEXT;
        if (!TextUtils.isEmpty(base64Type)) {
            switch (base64Type) {
                case "0":
                    // 这个是表示图片或者视频的
                    forwardMessageEnum = ForwardMessageEnum.IMAGE;
                    if (VideoInfoItem.isVideo(null, data)) {
                        forwardMessageEnum = ForwardMessageEnum.VIDEO;
                    }
                    break;
                case "3":
                    forwardMessageEnum = ForwardMessageEnum.FILE;
                    break;
                case "100":
                    forwardMessageEnum = ForwardMessageEnum.IMAGE;
                    break;
                case "1":
                default:
                    break;
            }
        }
        return forwardMessageEnum;
    }

    /**
     * 获取文本信息
     * @param forwardMessageEnum
     * @param messageContent
     * @return
     */
    public static String getForwardTitle(MessageContent messageContent, ForwardMessageEnum forwardMessageEnum) {
        // Each case casts the content to the type its kind implies. A failed cast is caught, and
        // the bare bracketed label, such as [文件], is returned instead.
        if (messageContent == null) {
            return null;
        }
        if (forwardMessageEnum == null) {
            return null;
        }
        String forwardHint = ForwardMessageEnum.getForwardMessageHint(forwardMessageEnum);
        switch (forwardMessageEnum) {
            case CARD:
                try {
                    RichContentMessage richContentMessage = (RichContentMessage) messageContent;
                    return "[个人名片] " + richContentMessage.getContent();
                } catch (Exception e) {}
                return "[个人名片]";
            case JIAYI:
            case BAIKE:
            case ACUPOINT:
            case PROBLEM:
                try {
                    // BAIKE is relabelled 艾百科. The label is then written into the title through
                    // setTitle, so this call changes the RichContentMessage passed in. Example:
                    // ACUPOINT with content 合谷 gets the title 穴位 and returns "[穴位] 合谷".
                    if (forwardMessageEnum == ForwardMessageEnum.BAIKE) {
                        forwardHint = "艾百科";
                    }
                    if (TextUtils.isEmpty(forwardHint)) {
                        forwardHint = "[艾百科] ";
                    } else {
                        RichContentMessage richContentMessage = (RichContentMessage) messageContent;
                        richContentMessage.setTitle(forwardHint);
                        forwardHint = "[" + forwardHint + "] ";
                    }
                    RichContentMessage richContentMessage = (RichContentMessage) messageContent;
                    forwardHint += richContentMessage.getContent();
                    return forwardHint;
                } catch (Exception e) {}
                return "[艾百科]";
            case TEXT:
                try {
                    // Text content is returned as it is, with no label.
                    TextMessage textMessage = (TextMessage) messageContent;
                    return textMessage.getContent();
                } catch (Exception e) {}
                return "[文本]";
            case FILE:
                forwardHint = "[" + forwardHint + "]";
                try {
                    FileMessage fileMessage = (FileMessage) messageContent;
                    forwardHint += " " + fileMessage.getName();
                    return forwardHint;
                } catch (Exception e) {}
                return "[文件]";
            case IMAGE:
            case VIDEO:
            case VOICE:
                // These kinds carry no text, so only the label is shown, such as [图片].
                return "[" + forwardHint + "]";
            case LOCATION:
                forwardHint = "[" + forwardHint + "]";
                try {
                    LocationMessage locationMessage = (LocationMessage) messageContent;
                    forwardHint += " " + locationMessage.getPoi();
                    return forwardHint;
                } catch (Exception e) {}
                return "[位置]";
            case EMOJI:
                forwardHint = "[" + forwardHint + "]";
                try {
                    // Keeps the text between the first [ and the last ] of the emoji content, so
                    // "[微笑]" becomes 微笑 and the result is "[表情] 微笑". Content without brackets is
                    // used whole. A null content throws here and is caught, giving [表情].
                    EmojiMessage emojiMessage = (EmojiMessage) messageContent;
                    String con = emojiMessage.getBqmmContent();
                    if (con.indexOf("[") != -1) {
                        con = con.substring(con.indexOf("[") + 1);
                    }
                    return forwardHint+ " " + (con.lastIndexOf("]") != -1 ? con.substring(0 , con.lastIndexOf("]")):con);
                } catch (Exception e1) {
                }
                return "[表情]";
            case URL:
                // URL needs its own label because getForwardMessageHint returns "" for it. The
                // body text also passes through DevCommonUtils.toCheckValue.
                String urlTitle = "链接";
                try {
                    RichContentMessage richContentMessage = (RichContentMessage) messageContent;
                    // The bracketed label comes from BarUtils.o1 applied to the default 链接 and the
                    // message title.
                    return "[" + DevCommonUtils.toCheckValue(urlTitle,richContentMessage.getTitle()) + "] " + DevCommonUtils.toCheckValue(richContentMessage.getContent());
                } catch (Exception e) {}
                return "[" + urlTitle+ "]";
        }
        // Reached only for NONE, the one kind with no case.
        return null;
    }

    public Message getMessage() {
        // Null unless the bean was built from a Message.
        return message;
    }

    public MessageContent getMessageContent() {
        // Prefers messageContent. A native bean has none unless setImgUrl has run, so its original
        // message content is used. A bean from a type and data that built none (a file) gives null.
        if (messageContent != null || message == null) {
            return messageContent;
        }
        return message.getContent();
    }

    public boolean isNativeMsg() {
        return isNativeMsg;
    }

    public ForwardMessageEnum getForwardMessageEnum() {
        return forwardMessageEnum;
    }

    /**
     * 如果是消息,还需要提供图片地址以及Bitmap地址
     * @return
     */
    public String getImgUrl() {
        return mImgUrl;
    }

    public String getOriImgUrl() {
        return mOriImgUrl;
    }

    /**
     * 设置图片地址
     */
    public void setImgUrl(String imgUrl) {
        mImgUrl = imgUrl;
        messageContent = ImageMessage.obtain(Uri.parse("file://" + mImgUrl), Uri.parse("file://" + mImgUrl));
    }

    public ForwardMessageBean(String base64type, String data) {
        isNativeMsg = false;
        forwardMessageEnum = getForwardEnum(base64type, data);
        switch (forwardMessageEnum) {
            case TEXT:
                messageContent = TextMessage.obtain(""+data);
                break;
            case IMAGE:
            case VIDEO:
                mImgUrl = data;
                mOriImgUrl = data;
                messageContent = ImageMessage.obtain(Uri.parse("file://" + data), Uri.parse("file://" + data));
                break;
        }
        // Code "100" was already classed as IMAGE above; here its content is rebuilt with
        // Uri.fromFile, which makes the URI from the File rather than by adding a prefix to the
        // string. data must be non-null here, since new File(null) throws NullPointerException.
        if ("100".equals(base64type)) {
            messageContent = ImageMessage.obtain(Uri.fromFile(new File(data)), Uri.fromFile(new File(data)));
        }
    }
}
