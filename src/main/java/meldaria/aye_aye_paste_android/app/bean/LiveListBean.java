/*
 * Holds a stream-list reply as plain nested data. The outer object keeps a code, a message and a
 * list of StreamdataBean entries. Each entry holds its own fields plus one HostsBean, and
 * HostsBean groups four small address holders named live, play, playback and publish. No method
 * computes anything: every getter returns its field unchanged and every setter overwrites it. A
 * field never set reads as null for objects and as 0 or false for the int and boolean fields. The
 * nested classes are static, so each can be created and filled without an instance of the class
 * around it.
 */
package meldaria.aye_aye_paste_android.app.bean;

import java.util.List;

/**
 * 直播列表
 */

public class LiveListBean {

    /**
     * code is a String here, unlike the int code in LoginBean and OrderMsgListBean, so comparing
     * it needs equals rather than ==, and an unset value is null rather than 0.
     */
    private String code;
    private String msg;
    /**
     * Stays null until setStreamdata runs, so an empty list and a missing list are two different
     * states a reader has to check for.
     */
    private List<StreamdataBean> streamdata;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing items through
     * the result changes this bean's contents.
     */
    public List<StreamdataBean> getStreamdata() {
        return streamdata;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStreamdata(List<StreamdataBean> streamdata) {
        this.streamdata = streamdata;
    }

    /**
     * One stream entry; as a static nested class it has no link to the LiveListBean that holds it,
     * and it carries no logic beyond its accessors.
     */
    public static class StreamdataBean {

        /**
         * createdAt, expireAt and updatedAt are kept as Strings with no parsing or date handling
         * here, so their format is whatever the setter received.
         */
        private String createdAt;
        /**
         * A primitive boolean, so it reads false until set; its getter is isDisabled rather than
         * getDisabled.
         */
        private boolean disabled;
        /**
         * Primitive int, 0 when never set, so an unset value cannot be told apart from a stored 0.
         */
        private int disabledTill;
        private String expireAt;
        /**
         * Stays null if never set, so a chain such as getHosts().getLive().getRtmp() needs a null
         * check at each level.
         */
        private HostsBean hosts;
        private String hub;
        private String id;
        /**
         * Also a primitive int that defaults to 0; no check limits its range.
         */
        private int nonce;
        /**
         * Typed as Object, so the getter gives no type information; a reader must check and cast
         * the returned value, and it is null when never set.
         */
        private Object nropEnable;
        private String publishKey;
        private String publishSecurity;
        private String title;
        private String updatedAt;

        public String getCreatedAt() {
            return createdAt;
        }

        public int getDisabledTill() {
            return disabledTill;
        }

        public String getExpireAt() {
            return expireAt;
        }

        public HostsBean getHosts() {
            return hosts;
        }

        public String getHub() {
            return hub;
        }

        public String getId() {
            return id;
        }

        public int getNonce() {
            return nonce;
        }

        public Object getNropEnable() {
            return nropEnable;
        }

        public String getPublishKey() {
            return publishKey;
        }

        public String getPublishSecurity() {
            return publishSecurity;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public boolean isDisabled() {
            return disabled;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDisabled(boolean disabled) {
            this.disabled = disabled;
        }

        public void setDisabledTill(int disabledTill) {
            this.disabledTill = disabledTill;
        }

        public void setExpireAt(String expireAt) {
            this.expireAt = expireAt;
        }

        public void setHosts(HostsBean hosts) {
            this.hosts = hosts;
        }

        public void setHub(String hub) {
            this.hub = hub;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNonce(int nonce) {
            this.nonce = nonce;
        }

        public void setNropEnable(Object nropEnable) {
            this.nropEnable = nropEnable;
        }

        public void setPublishKey(String publishKey) {
            this.publishKey = publishKey;
        }

        public void setPublishSecurity(String publishSecurity) {
            this.publishSecurity = publishSecurity;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        /**
         * Groups four address holders; each of the four may be null on its own, since nothing in
         * this class creates them.
         */
        public static class HostsBean {

            private LiveBean live;
            private PlayBean play;
            private PlaybackBean playback;
            private PublishBean publish;

            public LiveBean getLive() {
                return live;
            }

            public PlayBean getPlay() {
                return play;
            }

            public PlaybackBean getPlayback() {
                return playback;
            }

            public PublishBean getPublish() {
                return publish;
            }

            public void setLive(LiveBean live) {
                this.live = live;
            }

            public void setPlay(PlayBean play) {
                this.play = play;
            }

            public void setPlayback(PlaybackBean playback) {
                this.playback = playback;
            }

            public void setPublish(PublishBean publish) {
                this.publish = publish;
            }

            /**
             * Holds a single rtmp String, the smallest of the four holders.
             */
            public static class PublishBean {

                private String rtmp;

                public String getRtmp() {
                    return rtmp;
                }

                public void setRtmp(String rtmp) {
                    this.rtmp = rtmp;
                }
            }

            /**
             * Five String fields, the widest of the four holders and the only one with a snapshot
             * field.
             */
            public static class LiveBean {

                private String hdl;
                private String hls;
                private String http;
                private String rtmp;
                private String snapshot;

                public String getHdl() {
                    return hdl;
                }

                public String getHls() {
                    return hls;
                }

                public String getHttp() {
                    return http;
                }

                public String getRtmp() {
                    return rtmp;
                }

                public String getSnapshot() {
                    return snapshot;
                }

                public void setHdl(String hdl) {
                    this.hdl = hdl;
                }

                public void setHls(String hls) {
                    this.hls = hls;
                }

                public void setHttp(String http) {
                    this.http = http;
                }

                public void setRtmp(String rtmp) {
                    this.rtmp = rtmp;
                }

                public void setSnapshot(String snapshot) {
                    this.snapshot = snapshot;
                }
            }

            /**
             * Has hls and http fields like LiveBean, but the two are unrelated types, so setting
             * one never affects the other.
             */
            public static class PlaybackBean {

                private String hls;
                private String http;

                public String getHls() {
                    return hls;
                }

                public String getHttp() {
                    return http;
                }

                public void setHls(String hls) {
                    this.hls = hls;
                }

                public void setHttp(String http) {
                    this.http = http;
                }
            }

            /**
             * Holds http and rtmp; like the other holders, its getters return the fields as set
             * and null when unset.
             */
            public static class PlayBean {

                private String http;
                private String rtmp;

                public String getHttp() {
                    return http;
                }

                public String getRtmp() {
                    return rtmp;
                }

                public void setHttp(String http) {
                    this.http = http;
                }

                public void setRtmp(String rtmp) {
                    this.rtmp = rtmp;
                }
            }
        }
    }
}
